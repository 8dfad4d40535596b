/*
 * Handles the response to sending a tip. On success it digs the Satispay payment id out of
 * info.request.tip.satispay and keeps it as the charge id for the caller. The success callback
 * then fires whether or not the id was found. On failure, manageError picks the tip-expired
 * message for TIP_AFTER_MINUTES and a generic tip-sending message for any other code, sets FAIL,
 * and logs both.
 */
package it.talvelix.connection.handlers;

import android.content.Context;
import android.util.Log;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.DraleLiaErrorCodes;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;

import org.json.JSONObject;

/**
 * Handler for user tip sending
 */
public class SendTipHandler extends BasicJsonHandler
{

    /**
     * Satispay payment id from a success response. It is left unchanged when a response lacks one,
     * so it stays null on a fresh handler.
     */
    private String chargeId;

    public SendTipHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public SendTipHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public SendTipHandler(Context context, NetworkListener networkListener)
    {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccessCallback(statusCode, headers, response);

        // optJSONObject returns null for a missing or non-object value, so each level is checked
        // before descending, and any missing level just skips ahead to the callback.
        JSONObject requestInfo = response.optJSONObject("info");


        if (requestInfo != null)
        {
            JSONObject requestJSON = requestInfo.optJSONObject("request");

            if (requestJSON != null)
            {
                JSONObject tipJSON = requestJSON.optJSONObject("tip");

                if (tipJSON != null)
                {
                    JSONObject satispayObject = tipJSON.optJSONObject("satispay");

                    // The has check keeps a tip without a payment id from overwriting the charge
                    // id with the empty string that optString returns for a missing key.
                    if (satispayObject != null && satispayObject.has("payment_id"))
                    {
                        chargeId = satispayObject.optString("payment_id");
                    }
                }
            }

        }

        if (onSuccessResponse != null)
        {
            onSuccessResponse.onSuccessResponse(this, statusCode, response);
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
        // Only this one code gets a specific message; every other code, including unknown ones,
        // gets the generic tip-sending text.
        if(getErrorCode() == DraleLiaErrorCodes.TIP_AFTER_MINUTES){
            setMsg(context.getString(R.string.error_tip_expired));
        }else {
            setMsg(context.getString(R.string.error_sending_tip_2));
        }

        setState(ResponseState.FAIL);
        Log.e("ERROR", "ERROR "+getErrorCode()+" "+getMsg());
    }

    /**
     * The success callback receives this handler, so callers can read the charge id from inside
     * it.
     */
    public String getChargeId() {
        return chargeId;
    }
}
