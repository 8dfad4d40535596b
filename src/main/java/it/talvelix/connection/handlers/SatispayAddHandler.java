/*
 * Handles the reply to adding the SATISPAY payment method to the user. After the super call parses
 * the reply, an error code sets a message, sets FAIL and fires the error callback. Code 0 gives
 * the database connection text and any other code the generic one. Otherwise a non-empty reply
 * updates the current user through createOrUpdate and logs SATISPAY_ADDED before the success
 * callback. A JSONException from that update sets FAIL and fires the error callback without
 * setting a message.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EAUser;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SatispayAddHandler extends BasicJsonHandler {
    public SatispayAddHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
    }

    public SatispayAddHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
    }

    public SatispayAddHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);
        try {
            if(isError()) {
                switch (getErrorCode()){
                    case 0:
                        setMsg(context.getString(R.string.error_db_connection));
                        break;
                    default:
                        setMsg(context.getString(R.string.unknown_error));
                }
                setState(ResponseState.FAIL);
                if (onErrorResponse != null) {
                    onErrorResponse.onErrorResponse(this, statusCode);
                }
            } else {
                // A null or empty reply still reaches the success callback, only without updating
                // the user or logging.
                if(response != null && response.length() > 0){
                    EAUser eaUser = DraleLia.getCurrentUser();
                    if(eaUser != null) {
                        eaUser.createOrUpdate(response);
                        // The event is sent only when a current user exists, and only after
                        // createOrUpdate finishes without throwing.
                        FirebaseAnalyticsUtils.sendActionPayment("SATISPAY_ADDED");
                    }
                }
                if (onSuccessResponse != null) {
                    onSuccessResponse.onSuccessResponse(this, statusCode, response);
                }
            }
        } catch (JSONException e) {
            setState(ResponseState.FAIL);
            if (onErrorResponse != null) {
                onErrorResponse.onErrorResponse(this, statusCode);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // On HTTP failure only the super call runs; this override fires no callback of its own.
        super.onFailure(statusCode, headers, throwable, errorResponse);
        //TODO: manage error
    }
}
