/*
 * Handles the logout reply. Only a non-error reply clears the stored login and preference files
 * and the saved "gcm_reg_id" string, and then calls the success listener. An error reply returns
 * without calling either listener. A transport failure goes through manageError to the error
 * listener with a generic message.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.utility.Preferences;

import org.json.JSONObject;

public class LogoutHandler extends BasicJsonHandler
{
	public LogoutHandler(Context context, OnStartFunction startFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
		super (context, startFunction, onSuccessResponse, onErrorResponse);
		setMoreV2();
	}

	public LogoutHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) 
	{
		super(context, onSuccessResponse, onErrorResponse);
		setMoreV2();
	}
	public LogoutHandler(Context context, NetworkListener networkListener){
		super(context, networkListener);
	}

	/*CALLBACKS*/
	@Override
	public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) 
	{
		super.onSuccessCallback(statusCode, headers, response);

		if(!isError()) {
			// Local data is cleared before the listener runs, so the success callback already sees
			// the cleared preferences.
			Preferences.clearLoginFile();
			Preferences.clearPrefsFile();
			Preferences.cancelStringProperties("gcm_reg_id");

			if(onSuccessResponse != null)
				onSuccessResponse.onSuccessResponse(this, statusCode, response);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, e, errorResponse);

		manageError();

		if(onErrorResponse != null)
			onErrorResponse.onErrorResponse(this, statusCode);
	}


	@Override
	protected void manageError() {
		// The error code is ignored here, so every failure gets the generic message.
		setMsg(context.getString(R.string.unknown_error));
		setState(ResponseState.FAIL);
	}

}
