/*
 * Starts an analytics upload when EASession allows it. callForAnalytics checks the session gate,
 * records the call time and starts the service. onHandleIntent posts
 * RestClientManager.getAnalyticsToSend to the main looper with a GetAnalyticsToSendHandler built
 * without callbacks.
 */
package it.talvelix.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetAnalyticsToSendHandler;
import it.talvelix.models.EASession;
import it.talvelix.utility.LogUtils;

public class SendAnalyticsIntentService extends IntentService {

    private static final String LOG_TAG = SendAnalyticsIntentService.class.getName();

    public SendAnalyticsIntentService() {
        super(LOG_TAG);
    }

    public static void callForAnalytics(Context context){
        try {
            // When the session reports that no call is due, the service is not started.
            if(!EASession.getInstance().isToCallAnalytics()){
                return;
            }
            // The time is stored before startService, so it is set even if the start then throws.
            EASession.getInstance().setLastCallAnalyticsInms();
            context.startService(new Intent(context, SendAnalyticsIntentService.class));
        } catch (IllegalStateException e) {
            LogUtils.traceEAlways("ERROR BACKGROUND SERVICE", "Cannot start background service: " + e.getMessage());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    // Both callback arguments are null, so nothing in this class learns the
                    // outcome.
                    GetAnalyticsToSendHandler handler = new GetAnalyticsToSendHandler(this, null, null);
                    RestClientManager.getAnalyticsToSend(this, handler);
                } catch (Exception ex) {
                    LogUtils.traceE(LOG_TAG, "Analytics ERROR");
                }
            });
        } catch (Exception ex) {
            LogUtils.traceE(LOG_TAG, "Analytics ERROR");
        }
    }
}
