/*
 * Sends a ride's feedback to the backend in the background. releaseFeedback checks the ride ID and
 * the three scores, packs them into the intent and starts the service. onHandleIntent reads them
 * back, repeats the check and posts RestClientManager.sendFeedbackRide to the main looper. A
 * successful send is also reported to Firebase Analytics.
 */
package it.talvelix.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnSuccessResponse;
import it.talvelix.connection.handlers.ReleaseFeedbackRideHandler;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;

public class ReleaseFeedbackService extends IntentService {

    private static final String LOG_TAG = ReleaseFeedbackService.class.getName();

    public ReleaseFeedbackService() {
        super(LOG_TAG);
    }

    public static void releaseFeedback(final Context context, final String rideId, int rate, int earliness, int tip) {
        try {
            // All three scores must be positive. For example, rate 5, earliness 3 and tip 0 fails
            // the tip test, so no service starts and nothing is sent.
            if(Utils.isFieldValid(rideId) && rate > 0 && earliness > 0 && tip > 0) {
                Intent intent = new Intent(context, ReleaseFeedbackService.class);
                intent.putExtra("extra_param1", rideId);
                intent.putExtra("extra_param2", rate);
                intent.putExtra("extra_param3", earliness);
                intent.putExtra("extra_param4", tip);
                context.startService(intent);
            }
        } catch (IllegalStateException e) {
            LogUtils.traceEAlways("ERROR BACKGROUND SERVICE", "Cannot start background service: " + e.getMessage());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                String rideId = intent.getStringExtra("extra_param1");
                // Missing extras read as 0, which the check below then rejects.
                int rate = intent.getIntExtra("extra_param2", 0);
                int earliness = intent.getIntExtra("extra_param3", 0);
                int tip = intent.getIntExtra("extra_param4", 0);
                // Repeated so that an intent arriving without valid extras sends nothing.
                if(Utils.isFieldValid(rideId) && rate > 0 && earliness > 0 && tip > 0) {
                    RestClientManager.sendFeedbackRide(this, rideId, rate, earliness, tip, new ReleaseFeedbackRideHandler(this, onSuccess, onError));
                }
            } catch (Exception ex) {
                LogUtils.traceE(LOG_TAG, ex);
            }
        });
    }

    private final OnSuccessResponse onSuccess = (handler, code, response) -> {
        LogUtils.traceD(LOG_TAG, "Feedback released");
        // Reports the send as a feedback action named FEEDBACK_RELEASED.
        FirebaseAnalyticsUtils.sendActionFeedback("FEEDBACK_RELEASED");
    };

    private final OnErrorResponse onError = (mHandler, serviceAnswerCode) -> {
        // A failed send is only logged, and nothing is retried.
        LogUtils.traceD(LOG_TAG, "Feedback failed");
    };
}
