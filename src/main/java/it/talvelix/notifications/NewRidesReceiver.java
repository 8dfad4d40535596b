/*
 * Forwards a new-rides local broadcast to the listener set through setListener. An int status of
 * 200 calls manageNewRides. A missing status defaults to 500, which calls error("900"). Other
 * values are ignored, and nothing happens with no listener.
 */
package it.talvelix.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * BroadcastReceiver to receive push notification for new rides.
 */
public class NewRidesReceiver extends BroadcastReceiver {
    public static final String LOG_TAG = NewRidesReceiver.class.getName();

    NewRidesServiceListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // NotificationUtils.broadcastNewRidesUpdate puts only this int status, so the success path
        // carries no further data.
        int code = bundle.getInt("extra_param1", 500);
        switch (code) {
            case 200:
                if (mListener != null) mListener.manageNewRides();
                break;
            case 500:
                if (mListener != null) mListener.error("900");
                break;
        }
    }

    public void setListener(NewRidesServiceListener listener) {
        mListener = listener;
    }
}
