/*
 * Handles the reply to a token refresh by storing the new access and refresh tokens. A non-error
 * reply must carry a "tokens" object. The tokens are stored only when both "access" and "refresh"
 * are present and non-null, and the success callback fires either way. Error replies, a missing or
 * malformed "tokens" object and HTTP failures all go to the private manageError(int). That sets
 * the generic message and FAIL, then fires the error callback.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.utility.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshTokenHandler extends BasicJsonHandler {


    public RefreshTokenHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public RefreshTokenHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public RefreshTokenHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);
        try {
            if (!isError()) {
                // getJSONObject throws JSONException when "tokens" is absent, which sends the call
                // to the error path instead of success.
                JSONObject tokenObject = response.getJSONObject("tokens");
                // Both keys are checked together so one token is never stored without the other.
                if(tokenObject.has("access") && !tokenObject.isNull("access") &&
                  tokenObject.has("refresh") && !tokenObject.isNull("refresh")){
                    String newToken = tokenObject.getString("access");
                    String refreshToken = tokenObject.getString("refresh");
                    Utils.storeToken(newToken);
                    Utils.storeRefreshToken(refreshToken);
                }
                if (onSuccessResponse != null) {
                    onSuccessResponse.onSuccessResponse(this, statusCode, response);
                }
            } else {
                manageError(statusCode);
            }
        } catch (JSONException  e) {
            manageError(statusCode);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        manageError(statusCode);
    }

    @Override
    protected void manageError() {
        setMsg(context.getString(R.string.unknown_error));
        setState(ResponseState.FAIL);
    }

    /**
     * Combines the shared message and state step with the error callback, so all three failure
     * paths behave alike.
     */
    private void manageError(int statusCode){
        manageError();
        if(onErrorResponse != null){
            onErrorResponse.onErrorResponse(this,statusCode);
        }
    }
}
