/*
 * Turns a task-update broadcast into a call on the registered TaskUpdateServiceListener. The
 * status code in extra_param1 picks the path: 200 hands the EATask from extra_param2 to
 * manageTaskUpdate, and 500 reports error code "900". Other codes are ignored.
 */
package it.talvelix.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.net.HttpURLConnection;

import it.talvelix.models.EATask;

public class TaskUpdateReceiver extends BroadcastReceiver {

    public static final String LOG_TAG = TaskUpdateReceiver.class.getName();

    /**
     * Set through setListener. While it is null, every broadcast is dropped.
     */
    TaskUpdateServiceListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing code counts as 500, so the broadcast reaches the error path.
        int code = bundle.getInt("extra_param1", HttpURLConnection.HTTP_INTERNAL_ERROR);

        switch (code) {
            case HttpURLConnection.HTTP_OK: {
                EATask taskUpdate = (EATask)bundle.getSerializable("extra_param2");
                if(mListener != null) {
                    this.mListener.manageTaskUpdate(taskUpdate);
                }
                break;
            }

            case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                if(mListener != null) {
                    this.mListener.error("900");
                }
                break;
            }
        }
    }

    public void setListener(TaskUpdateServiceListener mListener) {
        this.mListener = mListener;
    }
}
