/*
 * Fetches the user's active requests in the background. callGetActiveRequests starts the service.
 * onHandleIntent only posts the RestClientManager call to the main looper and returns, so the
 * worker thread does not wait for the response. Both callbacks only log.
 */
package it.talvelix.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetRequestsHandler;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnSuccessResponse;
import it.talvelix.utility.LogUtils;

public class GetActiveRequestService extends IntentService {

    private static final String LOG_TAG = GetActiveRequestService.class.getName();

    public GetActiveRequestService() {
        super(LOG_TAG);
    }

    public static void callGetActiveRequests(final Context context) {
        try {
            context.startService(new Intent(context, GetActiveRequestService.class));
        } catch (IllegalStateException e) {
            LogUtils.traceEAlways("ERROR BACKGROUND SERVICE", "Cannot start background service: " + e.getMessage());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // The long string is the comma-separated field list, passed unchanged to
                // getActiveRequests. Adding or removing a field means editing it here.
                RestClientManager.getActiveRequests(this, "simple_id,external_id,state,creation,repeat,location,start_pt,end_pt,pickup_point,request_date,due_date,due_date_r,flag,passenger,promo,ride,ride_flag,payment,reason,receipt_url,invoice_url,product,last_update,sharing,shared,extra,anomaly,tip,position_state,voucher_code,time_cancellable,time_accepted,goods_delivery,wayPoints,mode,can_always_cancel,penalityAmount,state_title,state_subtitles,timezone,promotion_name,no_taxi,not_done,comment_enabled,comment_left,company,pickup_point,time_arrived,waiting_time,term_condition_text,term_condition_url,reasonUserCancellation, service_dialog, show_back_button", new GetRequestsHandler(this, onSuccess, onError));
            } catch (Exception ex) {
                // Exceptions raised while issuing the call are logged and not retried.
                LogUtils.traceE(LOG_TAG, ex);
            }
        });
    }

    private final OnSuccessResponse onSuccess = (handler, code, response) -> {
        LogUtils.traceD(LOG_TAG, "Get active request SUCCESS");
    };

    /**
     * Receives the service answer code but ignores it.
     */
    private final OnErrorResponse onError = (mHandler, serviceAnswerCode) -> {
        LogUtils.traceD(LOG_TAG, "Get active request FAILED");
    };
}
