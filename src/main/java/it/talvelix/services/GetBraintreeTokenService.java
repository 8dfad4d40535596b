/*
 * Requests a Braintree token in the background. callGetBraintreeToken starts the service, and
 * onHandleIntent posts RestClientManager.getBraintreeToken to the main looper with a
 * GetBraintreeTokenHandler. The two callbacks given to that handler only log the outcome.
 */
package it.talvelix.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetBraintreeTokenHandler;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnSuccessResponse;
import it.talvelix.utility.LogUtils;

public class GetBraintreeTokenService extends IntentService {

    private static final String LOG_TAG = GetBraintreeTokenService.class.getName();

    public GetBraintreeTokenService() {
        super(LOG_TAG);
    }

    public static void callGetBraintreeToken(final Context context) {
        try {
            context.startService(new Intent(context, GetBraintreeTokenService.class));
        } catch (IllegalStateException e) {
            LogUtils.traceEAlways("ERROR BACKGROUND SERVICE", "Cannot start background service: " + e.getMessage());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The worker thread returns right after posting. The request itself starts on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                RestClientManager.getBraintreeToken(this, new GetBraintreeTokenHandler(this, onSuccess, onError));
            } catch (Exception ex) {
                // Errors raised while starting the call are logged, with no retry.
                LogUtils.traceE(LOG_TAG, ex);
            }
        });
    }

    private final OnSuccessResponse onSuccess = (handler, code, response) -> {
        LogUtils.traceD(LOG_TAG, "Get Braintree token SUCCESS");
    };

    private final OnErrorResponse onError = (mHandler, serviceAnswerCode) -> {
        LogUtils.traceD(LOG_TAG, "Get Braintree token FAILED");
    };
}
