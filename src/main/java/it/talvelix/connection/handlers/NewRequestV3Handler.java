/*
 * Handles the reply to a new ride request. A successful reply may carry a task, stored through the
 * shared EATasks instance, and a request, stored through EARequests. The request's id, its
 * business and booking flags and its shared flag choose one analytics event, and the success
 * listener then runs. A JSON failure reply may still carry a task: a completed task counts as a
 * success, and otherwise the error code comes from getErrorCodeFromInfoTask and manageError sets a
 * message. The EAUUID singleton gets a new request UUID on the success path and on most failure
 * paths, and getTask and getRequestId expose what the last reply set.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.DraleLiaErrorCodes;
import it.talvelix.connection.ErrorDialog;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.models.EATask;
import it.talvelix.models.EATasks;
import it.talvelix.models.EAUUID;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewRequestV3Handler extends BasicJsonHandler
{
	private EATask task;
	private String rid;

	/*CONSTRUCTORS*/
	public NewRequestV3Handler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
		super(context, onSuccessResponse, onErrorResponse);
		setMoreV2();
	}

	public NewRequestV3Handler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
		super(context, onStartFunction, onSuccessResponse, onErrorResponse);
		setMoreV2();
	}

	public NewRequestV3Handler(Context context, NetworkListener networkListener){
		super(context, networkListener);
		setMoreV2();
	}


	/*METHODS*/
	@Override
	public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response)
	{
		super.onSuccessCallback(statusCode, headers, response);

		// Both values are cleared first, so a reused handler never returns the task or id of an
		// earlier reply when this reply lacks them.
		this.rid  = null;
		this.task = null;
		try 
		{
			boolean isBusinessTrip = false;
			boolean isBooking = false;
			boolean isShared = false;
			// An explicit JSON null "info" is treated like a missing one, so nothing is stored and
			// the analytics event falls back to TAXI_CALLED.
			if(response.has("info") && !response.isNull("info"))
			{
				JSONObject infoObj = response.getJSONObject("info");

				//get task
				if(infoObj.has("task")){
					JSONObject taskObj = infoObj.getJSONObject("task");
					this.task = EATasks.getInstance().setTask(taskObj);
				}

				//get request
				if(infoObj.has("request")){
					JSONObject requestObj = infoObj.getJSONObject("request");
					// The request is stored first and then looked up again by its "_id", so the
					// business and booking flags are read from the stored model.
					EARequests.getInstance().setRequestFromNotification(requestObj);

					LogUtils.traceD("NewRequestV3Handler: response", requestObj.toString());

					if(requestObj.has("_id")) {
						this.rid = requestObj.getString("_id");
						EARequest request = EARequests.getInstance().getRequest(this.rid);
						isBusinessTrip = request.isBusinessTrip();
						isBooking = request.isBookedInAdvance();
					}

					if(requestObj.has("shared")){
						isShared = requestObj.getBoolean("shared");
					}
				}
			}

			// This runs only after parsing succeeds; a JSONException above skips it and goes to
			// the error listener.
			EAUUID.getInstance().newUUIDNewRequest();


			//send firebase track
			if(isShared) {
				FirebaseAnalyticsUtils.sendActionTaxi("TAXI_SHARING_CALLED");
			} else if(isBusinessTrip){
				FirebaseAnalyticsUtils.sendActionTaxi("TAXI_BUSINESS");
			} else {
				if (isBooking) {
					FirebaseAnalyticsUtils.sendActionTaxi("TAXI_BOOKED");
				} else {
					FirebaseAnalyticsUtils.sendActionTaxi("TAXI_CALLED");
				}
			}

			if(onSuccessResponse != null)
				onSuccessResponse.onSuccessResponse(this, statusCode, response);
		}
		catch (JSONException e) {
			manageError();
			if(onErrorResponse != null)
				onErrorResponse.onErrorResponse(this, statusCode);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) 
	{
		super.onFailure(statusCode, headers, e, response);

		try 
		{
			// The task is reset so that a failure without a task never keeps one from an earlier
			// reply.
			this.task = null;
			if(response != null && response.has("info") && !response.isNull("info"))
			{
				JSONObject taskObj = response.getJSONObject("info");
				this.task = EATasks.getInstance().setTask(taskObj);
			}

			//if there is a pending task
			if(this.task != null)
			{
				EAUUID.getInstance().newUUIDNewRequest();
				// A completed task turns this failure into a success, and the success listener
				// receives the failure body.
				if(this.task.isCompleted())
				{
					if(onSuccessResponse != null)
						onSuccessResponse.onSuccessResponse(this, statusCode, response);
				}
				else
				{
					setErrorCode(getErrorCodeFromInfoTask(response));
					manageError();
					if(onErrorResponse != null)
						onErrorResponse.onErrorResponse(this, statusCode);
				}
			}
			else
			{
				// manageError runs before the server fields below are read, so a non-null "msg" in
				// the body replaces the default message it chose.
				setErrorCode(getErrorCodeFromInfoTask(response));
				manageError();

				// Any dialog from an earlier failure is cleared first, so it does not stay
				// attached when this body has none.
				setErrorDialog(null);
				if(response != null) {
					if (response.has("msg") && !response.isNull("msg"))
						setMsg(response.getString("msg"));

					// The "error_dialog" value is turned back into text and parsed by Gson into an
					// ErrorDialog.
					if (response.has("error_dialog"))
						setErrorDialog(new Gson().fromJson(response.get("error_dialog").toString(), ErrorDialog.class));
				}

				if(onErrorResponse != null)
					onErrorResponse.onErrorResponse(this, statusCode);
			}
		} catch (JSONException e1) {
			// A getJSONObject or getString mismatch in the body lands here, and manageError maps
			// whatever error code is set at that point.
			e1.printStackTrace();
			manageError();
			if(onErrorResponse != null)
				onErrorResponse.onErrorResponse(this, statusCode);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) 
	{
		super.onFailure(statusCode, headers, responseString, e);
		// A 503 without a JSON body is mapped to REQUEST_SYSTEM_DOWN, so manageError picks the
		// booking-system-down message; other statuses keep the current code.
		if(statusCode == 503)
			setErrorCode(DraleLiaErrorCodes.REQUEST_SYSTEM_DOWN);
		EAUUID.getInstance().newUUIDNewRequest();

		manageError();

		if(onErrorResponse != null)
			onErrorResponse.onErrorResponse(this, statusCode);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray errorResponse) 
	{
		super.onFailure(statusCode, headers, e, errorResponse);

		EAUUID.getInstance().newUUIDNewRequest();
		manageError();

		if(onErrorResponse != null)
			onErrorResponse.onErrorResponse(this, statusCode);
	}


	@Override
	protected void manageError() 
	{
		// The default label sits in the middle of the switch but only catches codes that match no
		// case, so its position does not change which message is chosen.
		switch(getErrorCode())
		{
			case DraleLiaErrorCodes.REQUEST_SHARED_WRONG_TIME_RANGE: setMsg("Wrong time range");break;
			case DraleLiaErrorCodes.REQUEST_TOO_MANY_CASH: setMsg("Too many request paying cash");break;
			case DraleLiaErrorCodes.REQUEST_TWO_REQ_TOO_CLOSE: setMsg("Two request too close");break;
			// 3010 has its own message.
			case DraleLiaErrorCodes.REQUEST_AREA_NOT_COVERED: setMsg("Area not covered");break;
			default: setMsg(context.getString(R.string.unknown_error)); break;
			case DraleLiaErrorCodes.REQUEST_SYSTEM_DOWN:setMsg("Booking system down");break;
			case DraleLiaErrorCodes.REQUEST_SYSTEM_DISABLED_BY_TAXI:setMsg("Booking system disabled by taxi company");break;
		}
		setState(ResponseState.FAIL);
	}


	/*SET/GET*/
	public EATask getTask() {
		return task;
	}
	public void setTask(EATask task) {
		this.task = task;
	}
	public String getRequestId() {
		return rid;
	}
}
