/*
 * Wraps push events into intents sent through LocalBroadcastManager, so they reach only receivers
 * inside this app process. The task, become-driver, request-update, new-rides and generic
 * broadcasts put an int status of 200 under extra_param1; the receivers treat that as success and
 * a missing value as 500. The low-priority, data and Braze broadcasts use EXTRA_NOTIFICATION_*
 * keys instead. Two further methods store push-registration flags on the EASession singleton.
 */
package it.talvelix.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.talvelix.models.EASession;
import it.talvelix.models.EATask;

public class NotificationUtils {

    public static void setGCMRegisteredFlag(boolean registered) {
        EASession session = EASession.getInstance();
        // With no session instance the flag is silently not recorded.
        if (null != session)
            session.setGCMRegistered(registered);
    }

    public static void setFCMRegisteredFlag(boolean registered) {
        EASession session = EASession.getInstance();
        // Same rule as the GCM flag: no session means no update.
        if (null != session)
            session.setFCMRegistered(registered);
    }

    static void broadcastTaskStateChanged(Context ctx, EATask task) {
        Intent i = new Intent("BROADCAST_TASK_STATE_CHANGED");
        i.putExtra("extra_param1", 200);
        i.putExtra("extra_param2", task);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
    }

    static void broadcastBecomeDriver(Context ctx, boolean isDriver) {
        Intent i = new Intent("BROADCAST_BECOME_DRIVER");
        i.putExtra("extra_param1", 200);
        i.putExtra("extra_param2", isDriver);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
    }

    static void broadcastRequestUpdate(Context ctx, String requestUUID, String code) {
        Intent i = new Intent("BROADCAST_REQUEST_UPDATED");
        i.putExtra("extra_param1", 200);
        // The receiver reads this as the request UUID and extra_param3 as the push code that
        // caused the update.
        i.putExtra("extra_param2", requestUUID);
        i.putExtra("extra_param3", code);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
    }

    static void broadcastNewRidesUpdate(Context ctx) {
        Intent i = new Intent("BROADCAST_NEW_RIDES");
        i.putExtra("extra_param1", 200);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
    }

    static void broadcastLowPriorityNotification(Context ctx, Intent intent) {
        Intent i = new Intent("BROADCAST_LOW_PRIORITY_NOTIFICATION");
        // putExtras copies every extra of the HomeActivity intent, so the UI gets the same code,
        // title, message and JSON data that a system notification would carry.
        i.putExtras(intent);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
    }

    static void broadcastDataNotification(Context ctx, String type, String title, String message, Parcelable data) {
        Intent i = new Intent("BROADCAST_DATA_NOTIFICATION");
        i.putExtra("EXTRA_NOTIFICATION_CODE", type);
        i.putExtra("EXTRA_NOTIFICATION_MSG", message);
        i.putExtra("EXTRA_NOTIFICATION_TITLE", title);
        // The payload travels as a Parcelable, so each model passed here must be Parcelable.
        i.putExtra("EXTRA_NOTIFICATION_DATA", data);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
    }

    static void broadcastGenericNotification(Context ctx, String title, String message, String target, String url) {
        Intent i = new Intent("GENERIC_NOTIFICATION");
        i.putExtra("extra_param1", 200);
        i.putExtra("extra_param2", message);
        i.putExtra("extra_param3", target);
        i.putExtra("extra_param4", url);
        i.putExtra("extra_param5", title);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
    }

    static void broadcastBrazeNotificationDialog(Context ctx, String notificationCode, Bundle extra) {
        Intent i = new Intent("broadcast_braze_notification");
        i.putExtra("EXTRA_NOTIFICATION_CODE", notificationCode);
        // The Braze extras are merged after the code, so a key EXTRA_NOTIFICATION_CODE inside the
        // bundle would overwrite it.
        i.putExtras(extra);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
    }

}
