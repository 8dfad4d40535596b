/*
 * Refreshes the user's active ride requests and outstanding debts from info.result and info.debts.
 * Before replacing the requests it snapshots the current active set. Each incoming request's
 * status is compared with its previous one, and a notification is raised only on a change. Debts
 * are reset and rebuilt on every response that has info. Callers read the number of returned
 * requests through getSizeRequest, and can keep existing requests by calling
 * setResetSingleton(false) before the response arrives.
 */
package it.talvelix.connection.handlers;

import android.content.Context;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.activities_debt.DebtModel;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EADebts;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.models.enums.RequestsStatusEnum;
import it.talvelix.notifications.MessagingServiceListener;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetRequestsHandler extends BasicJsonHandler {

	/**
	 * Zeroed at the start of each success callback; it stays 0 when info or info.result is
	 * missing.
	 */
	private int sizeRequest = 0;
	/**
	 * When true, active requests are removed before the new ones are stored.
	 */
	private boolean clear = true;

	public GetRequestsHandler(Context context, NetworkListener caller) {
		super(context, caller);
		setMoreV2();
	}

	public GetRequestsHandler(Context context, OnStartFunction start, OnSuccessResponse success, OnErrorResponse error) {
		super(context, start, success, error);
		setMoreV2();
	}

	public GetRequestsHandler(Context context, OnSuccessResponse success, OnErrorResponse error) {
		super(context, success, error);
		setMoreV2();
	}

	@Override
	public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccessCallback(statusCode, headers, response);

		try {
			sizeRequest = 0;
			JSONObject info = response.optJSONObject("info");

			if (info != null) {
				JSONArray requestsJsonArray = info.optJSONArray("result");
				if (requestsJsonArray != null) {
					LogUtils.traceD("GetRequests response", requestsJsonArray.toString());

					sizeRequest = requestsJsonArray.length();
					//making a copy
					Set<EARequest> oldArray = new HashSet<>(EARequests.getInstance().getActiveRequests());

					// The snapshot above must be taken before this removal, otherwise every
					// request would look new and trigger a notification.
					if (clear) {
						EARequests.getInstance().removeActiveRequests();
					}

					if (requestsJsonArray.length() > 0) {
						for (int i = 0; i < requestsJsonArray.length(); i++) {
							JSONObject request = requestsJsonArray.getJSONObject(i);
							manageRequestNotification(oldArray, request);
						}
					}
				}

				// The reset sits outside the result check, so debts are cleared whenever info is
				// present, even if result is absent.
				EADebts.reset();
				JSONArray jsonArray = info.optJSONArray("debts");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						DebtModel debtModel = DebtModel.fromJson(jsonArray.optJSONObject(i));
						if (debtModel != null) {
							EADebts.getInstance().add(debtModel);
						}
					}
				}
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

	public int getSizeRequest() {
		return sizeRequest;
	}

	/**
	 * Looks up the previous status by id in the snapshot and defaults to NONE for an unseen
	 * request, so a new request notifies unless its status is NONE. Exceptions are only printed,
	 * so one bad entry does not stop the loop in the caller.
	 */
	private void manageRequestNotification(Set<EARequest> oldArray, JSONObject jsonObject) {
		try {
			final String id = EARequests.getInstance().getIdFromJson(jsonObject);

			if (Utils.isFieldValid(id)) {
				//retrieving old status if available
				RequestsStatusEnum oldStatus = RequestsStatusEnum.NONE;
				Optional<EARequest> any = Stream.of(oldArray).filter(r -> r != null && r.getId().equals(id)).findFirst();
				if (any.isPresent()) {
					oldStatus = any.get().getStatus();
				}

				// Stores the request in the singleton and returns it. A null result sends no
				// notification.
				final EARequest request = EARequests.getInstance().setRequest(jsonObject);
				Log.d("request", "request <-- " + request);
				Log.d("request", "request json <-- " + jsonObject);

				//send notification only if old status is different from new status
				if (request != null && oldStatus != request.getStatus()) {
					new MessagingServiceListener().requestUpdateNotification(getContext(), request, true);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setResetSingleton(boolean clear) {
		this.clear = clear;
	}
}
