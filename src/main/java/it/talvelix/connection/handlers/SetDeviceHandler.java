/*
 * Handles the response to registering the device. A success is passed straight to the success
 * callback without reading the body. Any failure sets the unknown-error message and FAIL state
 * before the error callback runs.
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
 * Set Device
 */
public class SetDeviceHandler extends BasicJsonHandler
{

    public SetDeviceHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public SetDeviceHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public SetDeviceHandler(Context context, NetworkListener networkListener)
    {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccessCallback(statusCode, headers, response);

        // The body is not read here; the response goes to the callback as received.
        if(onSuccessResponse != null)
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
        // The error code is ignored, and every failure gets the same unknown-error message.
        setMsg(context.getString(R.string.unknown_error));

        setState(ResponseState.FAIL);
    }
}
