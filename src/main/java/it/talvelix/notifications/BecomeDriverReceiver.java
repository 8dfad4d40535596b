/*
 * Turns a local become-driver broadcast into calls on the one listener set through setListener. An
 * int status of 200 in extra_param1, as NotificationUtils.broadcastBecomeDriver sends, passes the
 * boolean extra_param2 to manageBecomeDriver. A status of 500 reports error("900"). With no
 * listener set, the broadcast is dropped.
 */
package it.talvelix.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * BroadcastReceiver to receive push notification for became driver.
 */
public class BecomeDriverReceiver extends BroadcastReceiver {
    public static final String LOG_TAG = BecomeDriverReceiver.class.getName();

    BecomeDriverServiceListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing status reads as 500, the error path; any value other than 200 or 500 matches
        // no case and is ignored.
        int code = bundle.getInt("extra_param1", 500);
        switch (code) {
            case 200:
                boolean isDriver = bundle.getBoolean("extra_param2");
                if (mListener != null)
                    mListener.manageBecomeDriver(isDriver);
                break;
            case 500:
                if (mListener != null)
                    mListener.error("900");
                break;
        }
    }

    public void setListener(BecomeDriverServiceListener listener) {
        mListener = listener;
    }

}
