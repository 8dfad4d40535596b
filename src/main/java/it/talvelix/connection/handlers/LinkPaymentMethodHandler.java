/*
 * Handles the reply to linking a payment method. After the superclass processes it, an "info"
 * object is merged into the shared current user with createOrUpdate, updateUser follows, and then
 * the success listener runs. A JSONException from that step, or any transport failure, leads to
 * manageError, which maps the error code to a message, and then to the error listener.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.PaymentProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkPaymentMethodHandler extends BasicJsonHandler
{
	private PaymentProfile paymentProfile;
	private boolean bindMode = true;

	/*CONSTRUCTOR*/
	public LinkPaymentMethodHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
		super(context, onSuccessResponse, onErrorResponse);
		setMoreV2();
	}

	public LinkPaymentMethodHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
		super(context, onStartFunction, onSuccessResponse, onErrorResponse);
		setMoreV2();
	}

	public LinkPaymentMethodHandler(Context context, NetworkListener networkListener){
		super(context, networkListener);
		setMoreV2();
	}


	/*CALLBACKS*/
	@Override
	public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) 
	{
		super.onSuccessCallback(statusCode, headers, response);

		try 
		{
			if(response.has("info"))
			{
				// optJSONObject yields null when "info" is not an object, so createOrUpdate
				// receives null in that case.
				DraleLia.getCurrentUser().createOrUpdate(response.optJSONObject("info"));
				DraleLia.getCurrentUser().updateUser();
			}

			// No isError check comes before this, so the success listener runs after any reply
			// that gets through the block above without a JSONException.
			if(onSuccessResponse != null)
				onSuccessResponse.onSuccessResponse(this, statusCode, response);
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();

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
	protected void manageError() {
		// Codes 0, 2 and 3 pick the database-connection, credit-card and already-has-card strings;
		// any other code gets the generic message.
		switch(getErrorCode()){
			case 0:
				setMsg(context.getString(R.string.error_db_connection));
				break;

			case 2:
				setMsg(context.getString(R.string.error_payment_credit_card));
				break;

			case 3:
				setMsg(context.getString(R.string.error_already_have_credit_card));
				break;

			default: setMsg(context.getString(R.string.unknown_error)); break;
		}

		setState(ResponseState.FAIL);
	}



	/*GET/SET*/
	public PaymentProfile getPaymentProfile() {
		return paymentProfile;
	}
	public void setBindMode(boolean bindMode) {
		this.bindMode = bindMode;
	}
}
