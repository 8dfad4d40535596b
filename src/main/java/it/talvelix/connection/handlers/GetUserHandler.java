/*
 * Handles the JSON reply to a user fetch. After the superclass has processed the response, an
 * error status or a malformed body ends in manageError and the error listener. A usable body
 * stores its non-empty "user" object on the shared current user and then calls the success
 * listener. Transport failures go through onFailure to the same error path. A GetUserHandlerType
 * tag, fixed by a constructor or by setType, lets callers tell which kind of fetch a reply belongs
 * to through isUser, isDriver and isUpdate.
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

public class GetUserHandler extends BasicJsonHandler
{
	/**
	 * Defaults to 3 and is only read and written through its accessors in this class.
	 */
	private int operationAfterLogin = 3;
	/**
	 * Starts as USER in the constructors that take no type; the constructors with a type argument
	 * store whatever type is passed.
	 */
	private GetUserHandlerType getUserHandlerType;

	/*CONSTRUCTS*/
	public GetUserHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
		super(context, onSuccessResponse, onErrorResponse);
		setMoreV2();
		getUserHandlerType = GetUserHandlerType.USER;
	}
	public GetUserHandler(Context context, OnStartFunction startFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
		this(context, startFunction, onSuccessResponse, onErrorResponse, GetUserHandlerType.USER);
		setMoreV2();
	}
	public GetUserHandler(Context context, OnStartFunction startFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse, GetUserHandlerType getUserHandlerType) {
		super(context, startFunction, onSuccessResponse, onErrorResponse);
		setMoreV2();
		this.getUserHandlerType = getUserHandlerType;
	}
	public GetUserHandler(Context context, NetworkListener listener) {
		this(context, listener, GetUserHandlerType.USER);
		setMoreV2();
	}
	public GetUserHandler(Context context, NetworkListener listener, GetUserHandlerType getUserHandlerType) {
		super(context, listener);
		setMoreV2();
		this.getUserHandlerType = getUserHandlerType;
	}


	/*CALLBACKS*/
	@Override
	public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) 
	{
		super.onSuccessCallback(statusCode, headers, response);

		// An error status that the superclass read is reported as a failure, not as a user.
		if(isError())
		{
			manageError();

			if(onErrorResponse != null)
				onErrorResponse.onErrorResponse(this, statusCode);
			return;
		}

		try 
		{
			/*GET USER DETAILS */
			if(response.has("user"))
			{
				JSONObject userObj = response.getJSONObject("user");
				// An empty "user" object is skipped, so the stored user is left unchanged, yet the
				// success listener below still runs.
				if(userObj.length() > 0)
					//set user
					DraleLia.getCurrentUser().setUser(userObj);
			}			

			if(onSuccessResponse != null)
				onSuccessResponse.onSuccessResponse(this, statusCode, response);
		} 
		catch (JSONException e) 
		{
			// Reached when "user" exists but is not a JSON object, or when parsing throws; the
			// caller then gets the error listener instead of the success one.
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
		// The error code is not consulted here, so every failure gets the same generic message.
		setMsg	( context.getString(R.string.unknown_error) );
		setState(ResponseState.FAIL);
	}



	/*SET/GET*/
	public void setType(GetUserHandlerType type){
		this.getUserHandlerType = type;
	}
	public GetUserHandlerType getUserHandlerType() {
		return getUserHandlerType;
	}

	/**
	 * The three flags compare against the current tag, so at most one of them is true, and none is
	 * if the tag was set to null.
	 */
	public boolean isUpdate() {
		return (getUserHandlerType() == GetUserHandlerType.UPDATE);
	}
	public boolean isUser(){
		return (getUserHandlerType() == GetUserHandlerType.USER);
	}
	public boolean isDriver(){
		return (getUserHandlerType() == GetUserHandlerType.DRIVER);
	}




	/*SET/GET*/
	public int getOperationAfterLogin() {
		return operationAfterLogin;
	}

	public void setOperationAfterLogin(int operationAfterLogin) {
		this.operationAfterLogin = operationAfterLogin;
	}




	/*ENUMS*/
	public enum GetUserHandlerType {
		USER, DRIVER, UPDATE;
	}
}
