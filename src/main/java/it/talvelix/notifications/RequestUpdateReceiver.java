/*
 * Forwards a request-update local broadcast to the listener set through setListener. A status of
 * 200 passes the request UUID and the push code to manageRequestUpdate. A missing status defaults
 * to 500, which reports error("1000"). Other values are ignored, and with no listener set nothing
 * happens.
 */
package it.talvelix.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * BroadcastReceiver to receive push notification for request update.
 */
public class RequestUpdateReceiver extends BroadcastReceiver {
    public static final String LOG_TAG = RequestUpdateReceiver.class.getName();

    RequestUpdateServiceListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        int code = bundle.getInt("extra_param1", 500);
        switch(code) {
            case 200:
                // Both strings come from broadcastRequestUpdate's extra_param2 and extra_param3
                // and may be null if another sender omits them.
                String requestUUID = bundle.getString("extra_param2");
                String notificationType = bundle.getString("extra_param3");
                if (mListener != null) mListener.manageRequestUpdate(requestUUID, notificationType);
                break;
            case 500:
                if (mListener != null) mListener.error("1000");
                break;
        }
    }

    public void setListener(RequestUpdateServiceListener listener) {
        mListener = listener;
    }
}
