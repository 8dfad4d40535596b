/*
 * Handles the response to verifying a voucher and records the outcome in Firebase analytics. A
 * clean success goes to the success callback and is logged as a verification OK event. An error
 * flagged in the body, or any exception on the way, goes through manageError, which sets the
 * unknown-error message and FAIL and logs a FAIL event, and then to the error callback.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;

import org.json.JSONObject;

/**
 * Verify voucher handler
 */
public class VerifyVoucherHandler extends BasicJsonHandler
{

    public VerifyVoucherHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public VerifyVoucherHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public VerifyVoucherHandler(Context context, NetworkListener networkListener)
    {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccessCallback(statusCode, headers, response);

        try
        {
            // When the body flags an error, the error callback fires instead and the OK event is not sent.
            if(!isError())
            {
                response.has("info");

                if (onSuccessResponse != null)
                {
                    onSuccessResponse.onSuccessResponse(this, statusCode, response);
                }

                // The OK event is sent after the success callback. If that callback throws, the
                // catch below logs a FAIL event and calls the error callback as well.
                FirebaseAnalyticsUtils.sendActionPayment("VOUCHER_VERIFICATION_OK");

            }
            else
            {
                manageError();

                if(onErrorResponse != null)
                {
                    onErrorResponse.onErrorResponse(this, statusCode);
                }
            }

        }
        catch (Exception e)
        {
            // Any exception lands here, including one thrown by the success callback, so both
            // callbacks can run for the same response.
            manageError();

            if(onErrorResponse != null)
            {
                onErrorResponse.onErrorResponse(this, statusCode);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response)
    {
        super.onFailure(statusCode, headers, throwable, response);

        manageError();

        if(onErrorResponse != null)
        {
            onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    @Override
    protected void manageError()
    {

        // Every failure gets the same message, whatever its code, and each call here also sends
        // the FAIL analytics event.
        setMsg(context.getString(R.string.unknown_error));
        setState(ResponseState.FAIL);
        FirebaseAnalyticsUtils.sendActionPayment("VOUCHER_VERIFICATION_FAIL");


    }
}
