/*
 * Handles the response of a voucher request fetch. When the response holds a request key, the
 * whole response is handed to the EARequests singleton, and then the success callback fires. An
 * exception during that update, or any network failure, becomes the generic error state followed
 * by the error callback.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EARequests;

import org.json.JSONObject;

public class GetRequestVoucherHandler extends BasicJsonHandler {

	public GetRequestVoucherHandler(Context context, OnSuccessResponse success, OnErrorResponse error) {
		super(context, success, error);
		setMoreV2();
	}

	public GetRequestVoucherHandler(Context context, OnStartFunction start, OnSuccessResponse success, OnErrorResponse error) {
		super(context, start, success, error);
		setMoreV2();
	}

	public GetRequestVoucherHandler(Context context, NetworkListener caller) {
		super(context, caller);
		setMoreV2();
	}

	@Override
	public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccessCallback(statusCode, headers, response);

		// isError() is not checked here, and success is reported even when no request key is
		// present.
		try {
			if (response.has("request")) {
				EARequests requests = EARequests.getInstance();
				// setRequest receives the full response object, not the nested request value.
				requests.setRequest(response);
			}

			if (onSuccessResponse != null)
				onSuccessResponse.onSuccessResponse(this, statusCode, response);

		} catch (Exception e) {
			manageError();

			if (onErrorResponse != null)
				onErrorResponse.onErrorResponse(this, statusCode);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject bundle) {
		super.onFailure(statusCode, headers, throwable, bundle);

		manageError();

		if (onErrorResponse != null)
			onErrorResponse.onErrorResponse(this, statusCode);
	}

	@Override
	protected void manageError() {
		setMsg(context.getString(R.string.unknown_error));
		setState(ResponseState.FAIL);
	}
}
