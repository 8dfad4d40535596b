/*
 * Fetches a Braintree client token and stores it in a global field after a successful response,
 * then notifies the success listener. A JSONException while reading the response or invoking the
 * listener, or any transport failure, sets a generic error message and FAIL state and calls the
 * error listener.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the Braintree client token and stores it in the global DraleLia.PAYPAL_TOKEN for later
 * use.
 */
public class GetBraintreeTokenHandler extends BasicJsonHandler {

    public GetBraintreeTokenHandler(Context context, OnSuccessResponse onSuccessResponse,
                                    OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public GetBraintreeTokenHandler(Context context, OnStartFunction onStartFunction,
                                    OnSuccessResponse onSuccessResponse,
                                    OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public GetBraintreeTokenHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);

        try {
            // When the base handler flags an error, no listener is called from here.
            if(!isError()) {

                // The has check means a response without "info" leaves the previous token
                // untouched and still reports success.
                if (response.has("info"))
                    DraleLia.PAYPAL_TOKEN = response.getString("info");

                if(onSuccessResponse != null) {
                    onSuccessResponse.onSuccessResponse(this, statusCode, response);
                }
            }
        } catch (JSONException e) {
            // Reaching this point skips the success callback, and the response is reported through
            // the error listener instead.
            manageError();

            if(onErrorResponse != null) {
                onErrorResponse.onErrorResponse(this, statusCode);
            }
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
        super.onFailure(statusCode, headers, error, response);

        manageError();

        if(onErrorResponse != null) {
            onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    @Override
    protected void manageError() {
        // Uses the same unknown_error message whatever the error code is.
        setMsg(context.getString(R.string.unknown_error));
        setState(ResponseState.FAIL);
    }
}
