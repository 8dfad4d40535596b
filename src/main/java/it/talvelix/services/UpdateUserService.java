/*
 * Starts a background update of the user's SMS and push preferences and wheelchair option, and
 * sends it to the server. callUpdateUser packs the SMS flag, push flag and wheelchair enum into an
 * intent under extra_param1 to extra_param3 and starts the service. onHandleIntent reads them
 * back, falling back to false, false and NONE, and posts a RestClientManager.completeUserProfile
 * call to the main thread with a GetUserHandler of type UPDATE. Success and failure are only
 * logged.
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
import it.talvelix.models.enums.ExtrasWheelchairEnum;
import it.talvelix.utility.LogUtils;

/**
 * Wrapper service for background user update
 */
public class UpdateUserService extends IntentService {

    private static final String LOG_TAG = UpdateUserService.class.getName();

    /**
     * Only logs; the response is not read here.
     */
    private final OnSuccessResponse onSuccess = (handler, responseCode, response) -> {
        LogUtils.traceD(LOG_TAG, "Update user SUCCESS");
    };

    private final OnErrorResponse onError = (handler, responseCode) -> {
        LogUtils.traceD(LOG_TAG, "Update user FAILED");
    };

    public UpdateUserService() {
        // IntentService uses this name for its worker thread.
        super(LOG_TAG);
    }

    /**
     * Modify User complete profile information
     */
    public static void callUpdateUser(Context context, boolean receiveSMS, boolean receivePN, ExtrasWheelchairEnum extrasWheelchair) {

        // startService can throw IllegalStateException when the app may not start background
        // services; the request is then dropped after logging.
        try {
            Intent intent = new Intent(context, UpdateUserService.class);
            intent.putExtra("extra_param1", receiveSMS);
            intent.putExtra("extra_param2", receivePN);
            intent.putExtra("extra_param3", extrasWheelchair);
            context.startService(intent);
        } catch (IllegalStateException e) {
            LogUtils.traceEAlways("ERROR BACKGROUND SERVICE", "Cannot start background service: " + e.getMessage());
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // onHandleIntent runs on the worker thread; the update is posted to the main thread, so
        // this method returns before the request is built.
        new Handler(Looper.getMainLooper()).post(() -> {

            try {
                final ExtrasWheelchairEnum PARAM3_EXTRA_DEFAULT = ExtrasWheelchairEnum.NONE;

                boolean setReceiveSMS = false, setReceivePN = false;
                ExtrasWheelchairEnum extrasWheelchair = PARAM3_EXTRA_DEFAULT;

                // Each extra overrides its default only when present, so a missing flag sends
                // false.
                if (intent.hasExtra("extra_param1")) {
                    setReceiveSMS = intent.getBooleanExtra("extra_param1", false);
                }

                if (intent.hasExtra("extra_param2")) {
                    setReceivePN = intent.getBooleanExtra("extra_param2", false);
                }

                if (intent.hasExtra("extra_param3")) {
                    extrasWheelchair = (ExtrasWheelchairEnum) intent.getSerializableExtra("extra_param3");
                }

                GetUserHandler getUserHandler = new GetUserHandler(this, onSuccess, onError);
                getUserHandler.setType(GetUserHandler.GetUserHandlerType.UPDATE);

                RestClientManager.completeUserProfile(this, null, null, null, setReceiveSMS, setReceivePN, extrasWheelchair, getUserHandler);

            } catch (Exception e) {
                LogUtils.traceE(LOG_TAG, e);
            }

        });

    }

}
