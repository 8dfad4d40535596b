/*
 * Checks whether a newer app version exists. After the superclass processes the reply, a non-error
 * "info" object supplies the server's version number and mandatory flag, and the installed
 * versionCode is read from the package manager for comparison. Callers then read isToShow and
 * isMandatory, typically from their success listener. Error statuses, type mismatches in "info"
 * and transport failures all go through manageError, which chooses a message from the error code,
 * and then to the error listener.
 */
package it.talvelix.connection.handlers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.DraleLiaErrorCodes;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVersionHandler extends BasicJsonHandler
{
	/**
	 * Both versions start at 0, so isToShow stays false until a reply with a larger server version
	 * is processed.
	 */
	private int currVersion = 0;
	private int serverVersion = 0;
	private boolean mandatory = false;
	
	/*CONSTRUCTS*/
	public GetVersionHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
		super(context, onSuccessResponse, onErrorResponse);
		setMoreV2();
	}

	public GetVersionHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) 
	{
		super(context, onStartFunction, onSuccessResponse, onErrorResponse);
		setMoreV2();
	}

	public GetVersionHandler(Context context, NetworkListener networkListener) {
		super(context, networkListener);
		setMoreV2();
	}
	
	/*FLAGS*/
	public boolean isToShow(){
		// For example, installed 41 and server 42 gives true, while equal numbers or an older
		// server number give false.
		return (currVersion < serverVersion);
	}
	
	public boolean isMandatory() {
		return mandatory;
	}


	/*CALLBACKS*/
	@Override
	public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) 
	{
		super.onSuccessCallback(statusCode, headers, response);

		// An error status that the superclass read (such as a version not found) is reported as a
		// failure, with its code's message.
		if(isError())
		{
			manageError();

			if(onErrorResponse != null)
				onErrorResponse.onErrorResponse(this, statusCode);
			return;
		}

		try 
		{
			if(response.has("info"))
			{
				JSONObject infoObj = response.getJSONObject("info");
				// This is read on every reply with "info". If "version" is absent, serverVersion
				// keeps its previous value, which is 0 on a fresh handler.
				this.currVersion = getAppVersion();
				
				//get version
				if(infoObj.has("version"))
					this.serverVersion = infoObj.getInt("version");
				
				//get mandatory
				this.mandatory = false;
				// The reset just above stops a flag from an earlier reply from surviving when this
				// reply omits "mandatory".
				if(infoObj.has("mandatory"))
					this.mandatory = infoObj.getBoolean("mandatory");
			}
			
			if(onSuccessResponse != null)
				onSuccessResponse.onSuccessResponse(this, statusCode, response);
		} 
		catch (JSONException e) 
		{
			manageError();

			if(onErrorResponse != null)
				onErrorResponse.onErrorResponse(this, statusCode);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) 
	{
		super.onFailure(statusCode, headers, e, errorResponse);

		manageError();

		if(onErrorResponse != null)
			onErrorResponse.onErrorResponse(this, statusCode);
	}

	@Override
	protected void manageError() 
	{
		// Only VERSION_NOT_PRESENT_ERR has its own message; every other code falls to the generic
		// one.
		switch(getErrorCode())
		{			
			case DraleLiaErrorCodes.VERSION_NOT_PRESENT_ERR:
				setMsg(context.getString(R.string.error_version_not_found));
				break;

			default:
				setMsg(context.getString(R.string.unknown_error));
				break;
		}

		setState(ResponseState.FAIL);
	}
	
	//retrieve App version
	private int getAppVersion(){
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed lookup yields Integer.MIN_VALUE, which is below any server version, so
			// isToShow turns true whenever the reply carries a version above that minimum.
			return Integer.MIN_VALUE;
		}
	}
}
