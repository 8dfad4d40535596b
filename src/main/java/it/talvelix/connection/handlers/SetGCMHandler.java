/*
 * Handles the response to registering the push token. On success, if info is present and the
 * shared user is valid, the returned registration id is saved on the user and in preferences, and
 * the last-update value on the user, before the success callback runs. A JSON error while reading
 * info, or any transport failure, sets the unknown-error message and FAIL before the error
 * callback.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EAUser;
import it.talvelix.utility.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Set GCM Handler
 */
public class SetGCMHandler extends BasicJsonHandler
{

    public SetGCMHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public SetGCMHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public SetGCMHandler(Context context, NetworkListener networkListener)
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
            // Without info nothing is stored, but the success callback still fires.
            if (response.has("info"))
            {
                // A non-object info value throws JSONException here and is reported as an error,
                // not a success.
                JSONObject info = response.getJSONObject("info");

                EAUser eaUser = EAUser.getInstance();

                // When the user isn't valid, the fields are skipped and the response still counts
                // as success.
                if (eaUser.isValid())
                {
                    if (info.has("gcm_reg_id"))
                    {
                        eaUser.setGcmRegId(info.getString("gcm_reg_id"));
                        // The id is written to both the user and preferences, so the two agree
                        // after a successful update.
                        Preferences.storeStringProperties("gcm_reg_id",info.getString("gcm_reg_id"));
                    }

                    if (info.has("last_update"))
                    {
                        eaUser.setLastUpdate(info.getString("last_update"));
                    }
                }
            }

            if(onSuccessResponse != null)
            {
                onSuccessResponse.onSuccessResponse(this, statusCode, response);
            }
        }
        catch (JSONException e)
        {
            // A JSON failure leads to the same unknown-error message and error callback as a
            // transport failure.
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
        // The error code is ignored, and every failure gets the same unknown-error message.
        setMsg(context.getString(R.string.unknown_error));

        setState(ResponseState.FAIL);
    }
}
