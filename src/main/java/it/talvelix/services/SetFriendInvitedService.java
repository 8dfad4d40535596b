/*
 * Tells the backend that the current user invited a friend. callFriendInvited starts the service.
 * onHandleIntent posts RestClientManager.setFriendInvited to the main looper with the user ID from
 * EAUser and a GetUserHandler whose callbacks only log.
 */
package it.talvelix.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetUserHandler;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnSuccessResponse;
import it.talvelix.models.EAUser;
import it.talvelix.utility.LogUtils;

public class SetFriendInvitedService extends IntentService {

    private static final String LOG_TAG = SetFriendInvitedService.class.getName();

    public SetFriendInvitedService() {
        super(LOG_TAG);
    }

    public static void callFriendInvited(final Context context) {
        try {
            context.startService(new Intent(context, SetFriendInvitedService.class));
        } catch (IllegalStateException e) {
            LogUtils.traceEAlways("ERROR BACKGROUND SERVICE", "Cannot start background service: " + e.getMessage());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // The user ID is read when the posted task runs on the main thread, not when the
                // service was started.
                RestClientManager.setFriendInvited(this, EAUser.getInstance().getId(), new GetUserHandler(this, onSuccess, onError));
            } catch (Exception ex) {
                // Errors from issuing the call are logged and not retried.
                LogUtils.traceE(LOG_TAG, ex);
            }
        });
    }

    private final OnSuccessResponse onSuccess = (handler, code, response) -> {
        LogUtils.traceD(LOG_TAG, "SetFriendInvitedService SUCCESS");
    };

    private final OnErrorResponse onError = (mHandler, serviceAnswerCode) -> {
        LogUtils.traceD(LOG_TAG, "SetFriendInvitedService FAILED");
    };
}
