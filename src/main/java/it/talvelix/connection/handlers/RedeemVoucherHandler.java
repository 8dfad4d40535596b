/*
 * Handles the reply to a voucher redemption. After the super call parses the reply, a non-error
 * reply with a non-empty "info" object refreshes the current user, and then the success callback
 * fires. An error reply, a thrown exception or an HTTP failure each go through manageError and
 * then the error callback. Every constructor calls setMoreV2 after the super constructor.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.DraleLiaErrorCodes;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;

import org.json.JSONObject;

public class RedeemVoucherHandler extends BasicJsonHandler {

    public RedeemVoucherHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public RedeemVoucherHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public RedeemVoucherHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);
        // Any exception, including a null user from getCurrentUser(), turns into the error callback.
        try {
            // When isError() is true the error callback fires instead of the success callback.
            if (!isError()) {
                // An "info" that is present but empty leaves the user untouched. getJSONObject
                // throws when "info" is not an object, which lands in the catch below.
                if (response.has("info")) {
                        JSONObject jsonInfo = response.getJSONObject("info");
                        if (jsonInfo.length() > 0) {
                            DraleLia.getCurrentUser().setUser(jsonInfo);
                        }
                }
                if (onSuccessResponse != null) {
                    onSuccessResponse.onSuccessResponse(this, statusCode, response);
                }
            } else {
                manageError();
                if (onErrorResponse != null) {
                    onErrorResponse.onErrorResponse(this, statusCode);
                }
            }
        } catch (Exception e) {
            manageError();
            if (onErrorResponse != null) {
                onErrorResponse.onErrorResponse(this, statusCode);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        manageError();
        if (onErrorResponse != null) {
            onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    @Override
    protected void manageError() {
        // Only the already-used code gets its own text. Every other code, including those left by
        // network failures, shows the generic message.
        if(getErrorCode() == DraleLiaErrorCodes.VOUCHER_ALREADY_USED){
            setMsg(context.getString(R.string.error_voucher_already_used));
        } else{
            setMsg(context.getString(R.string.unknown_error));
        }

        // Every error path passes through here, so each of them ends in FAIL.
        setState(ResponseState.FAIL);
    }
}
