/*
 * Handles the reply to an account removal. After the super call parses the reply, an error code
 * picks a message, sets FAIL and fires the error callback. Code 1 means user not found; any other
 * code gives the database connection text. Otherwise an ACCOUNT_DISABLED analytics event is sent
 * and the success callback fires. HTTP failures go to the inherited onFailure.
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

public class RemoveAccountHandler extends BasicJsonHandler {

    public RemoveAccountHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public RemoveAccountHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public RemoveAccountHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);
        if (isError()) {
            switch (getErrorCode()) {
                case 1:
                    setMsg(context.getString(R.string.error_user_not_found));
                    break;
                default:
                    setMsg(context.getString(R.string.error_db_connection));
                    break;
            }
            setState(ResponseState.FAIL);
            if(onErrorResponse!=null){
                onErrorResponse.onErrorResponse(this, statusCode);
            }
        } else {
            // The analytics event is sent before the success callback, and only for a reply
            // without an error code.
            FirebaseAnalyticsUtils.sendActionAccount("ACCOUNT_DISABLED");
            if (onSuccessResponse != null) {
                onSuccessResponse.onSuccessResponse(this, statusCode, response);
            }
        }
    }
}
