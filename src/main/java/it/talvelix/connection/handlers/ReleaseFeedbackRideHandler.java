/*
 * Passes the reply to a ride feedback release call through without parsing it. Any reply that
 * reaches onSuccessCallback goes to the success callback after the super call, with no isError()
 * check. HTTP failures set the generic message and FAIL before the error callback fires.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;

import org.json.JSONObject;

public class ReleaseFeedbackRideHandler extends BasicJsonHandler {
    public ReleaseFeedbackRideHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public ReleaseFeedbackRideHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public ReleaseFeedbackRideHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);
        // A reply body with an error code still ends here. A listener that needs to tell it apart
        // has to check isError() on the handler.
        if (onSuccessResponse != null) {
            onSuccessResponse.onSuccessResponse(this, statusCode, response);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // manageError runs first so the message and FAIL state are in place when the listener
        // reads this handler.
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
}
