/*
 * Handles the server's answer to reporting an anomaly on a request. On success it reads the
 * request id from the anomaly object. If that request is held in the shared requests store, it
 * updates the request from the whole response before the success callback runs. Any failure gets
 * the same anomaly error message and FAIL state, whatever the error code.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.utility.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Send Anomaly handler
 */
public class SendAnomalyHandler extends BasicJsonHandler
{

    public SendAnomalyHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public SendAnomalyHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public SendAnomalyHandler(Context context, NetworkListener networkListener)
    {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccessCallback(statusCode, headers, response);

        // A null response fires neither callback, so the caller gets no answer for it.
        if(response != null)
        {
            try
            {
                //get request
                JSONObject anomalyObject = response.optJSONObject("anomaly");
                // optJSONObject returns null when "anomaly" is missing, in which case the
                // request id is left empty and the response is passed on untouched.
                String requestId = anomalyObject != null ? anomalyObject.optString("request") : "";

                // An empty or invalid id skips the store update but still reaches the success
                // callback.
                if(Utils.isFieldValid(requestId))
                {
                    EARequest request = EARequests.getInstance().getRequest(requestId);

                    // No request is created here. Only one already held in the store is updated,
                    // and it is given the whole response rather than just the anomaly object.
                    if(request != null)
                    {
                        //add anomaly
                        request.createOrUpdate(response, null);
                    }
                }

                if (onSuccessResponse != null)
                {
                    onSuccessResponse.onSuccessResponse(this, statusCode, response);
                }
            }
            catch (JSONException e)
            {
                // A JSON failure is reported with the same anomaly message and error callback as a
                // network failure.
                manageError();

                if(onErrorResponse != null)
                {
                    onErrorResponse.onErrorResponse(this, statusCode);
                }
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
        // The error code is not consulted; every failure gets the anomaly message.
        setMsg(context.getString(R.string.error_anomaly));
        setState(ResponseState.FAIL);
    }
}
