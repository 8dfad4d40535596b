/*
 * Refreshes the current user's profile in the background. callGetUser starts the service, and
 * onHandleIntent posts RestClientManager.getUser to the main looper with GetUserHandler and a
 * fixed field list. Success only logs, while a 401 answer wipes the locally stored data through
 * Utils.deleteCurrentData.
 */
package it.talvelix.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;

import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetUserHandler;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnSuccessResponse;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;

public class GetUserService extends IntentService {

    private static final String LOG_TAG = GetUserService.class.getName();

    public GetUserService() {
        super(LOG_TAG);
    }

    public static void callGetUser(final Context context) {
        try {
            context.startService(new Intent(context, GetUserService.class));
        } catch (IllegalStateException e) {
            LogUtils.traceEAlways("ERROR BACKGROUND SERVICE", "Cannot start background service: " + e.getMessage());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // The string lists the comma-separated user fields. The last argument is passed as
                // null.
                RestClientManager.getUser(this, new GetUserHandler(this, onSuccess, onError), "simple_id,creation,state,name,surname,birth_date,email,mobile,profile_img.thumbnail,profile_img.url,profile_img.url_or,profile_img.url_thumb,address,fav_addresses,recents,preferences,wallet,gcm_reg_id,qr_code,pin,contact_list,request_list,fav_req_list,fav_dest_list,ticket_list,promo_list,feedback_list,stats,rating,statistics,payment_account,driver,last_update,agreement_codes,payment_profile,disability,calling,referralCode,referral_code,referral_message", null);
            } catch (Exception ex) {
                LogUtils.traceE(LOG_TAG, ex);
            }
        });
    }

    private final OnSuccessResponse onSuccess = (handler, code, response) -> {
        LogUtils.traceD(LOG_TAG, "Get user SUCCESS");
    };

    private final OnErrorResponse onError = (mHandler, serviceAnswerCode) -> {
        LogUtils.traceD(LOG_TAG, "Get user FAILED");
        // Only HTTP 401 clears local data. Any other failure code, such as 500, just logs and
        // leaves the stored data in place.
        if(serviceAnswerCode == HttpURLConnection.HTTP_UNAUTHORIZED){
            Utils.deleteCurrentData();
        }
    };
}
