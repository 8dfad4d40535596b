/*
 * Parses the server's answer to a penalty check into two fields, then passes the handler itself to
 * the optional success or error callback, which reads hasPenalty() and getPenaltyAmount(). A
 * failure sets a generic message and the FAIL state before the error callback runs.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;

import org.json.JSONObject;

/**
 * Handles the penalty check made before a ride is cancelled: whether cancelling now costs a
 * penalty, and its amount (cents).
 */
public class CheckPenaltyHandler extends BasicJsonHandler {

    private boolean hasPenalty;
    private int penaltyAmount;

    public CheckPenaltyHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);
        // Both fields are set before the callback below, so it reads the new values; a missing or
        // non-matching field yields false and 0.
        hasPenalty = response.optBoolean("has_penalty", false);
        penaltyAmount = response.optInt("penalty_amount", 0);
        if (onSuccessResponse != null) {
            onSuccessResponse.onSuccessResponse(this, statusCode, response);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // The server's errorResponse is not read here, and the penalty fields keep whatever they
        // held before.
        manageError();
        if (onErrorResponse != null) {
            onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    @Override
    protected void manageError() {
        setMsg(context.getString(R.string.unknown_error));
        setState(ResponseState.FAIL);
    }

    public boolean hasPenalty() {
        return hasPenalty;
    }

    public int getPenaltyAmount() {
        return penaltyAmount;
    }
}
