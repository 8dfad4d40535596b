/*
 * Handles the reply to cancelling the ride request given by rid, and updates the shared request
 * and task stores. On success it stores any "info" as an EATask and calls newUUIDDeleteRequest. It
 * then marks the cached EARequest cancelled, copies penalty, reason, terms and localized state
 * texts onto it, drops it from the active requests and logs an analytics event. On failure it also
 * reads "info": a completed task is reported as success, and otherwise the task's error code
 * drives manageError.
 */
package it.talvelix.connection.handlers;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.DraleLiaErrorCodes;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.models.EATask;
import it.talvelix.models.EATasks;
import it.talvelix.models.EAUUID;
import it.talvelix.models.enums.RequestsStatusEnum;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveRequestHandler extends BasicJsonHandler {

    private final static String TAG = "RemoveRequestHandler";
    /**
     * When rid fails Utils.isFieldValid, the cached request is left alone but the success path
     * still runs.
     */
    private final String rid;
    /**
     * Reset to null at the start of each callback so a task from an earlier reply never carries
     * into this one.
     */
    private EATask task;

    public RemoveRequestHandler(Context context, String rid, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
        this.rid = rid;
    }

    public RemoveRequestHandler(Context context, String rid, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
        this.rid = rid;
    }

    public RemoveRequestHandler(Context context, String rid, NetworkListener networkListener) {
        super(context, networkListener);
        setMoreV2();
        this.rid = rid;
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);
        task = null;
        try {
            Log.d(TAG, response.toString());
            if (response.has("info") && !response.isNull("info")) {
                JSONObject info = response.getJSONObject("info");
                task = EATasks.getInstance().setTask(info);
            }
            // Called on every successful reply, whether or not the request is found locally.
            EAUUID.getInstance().newUUIDDeleteRequest();

            boolean sharingRide = false;
            if (Utils.isFieldValid(rid)) {
                EARequest request = EARequests.getInstance().getRequest(rid);
                // An already cancelled request is skipped, so a repeated reply neither overwrites
                // its penalty data nor removes it again, and sharingRide stays false.
                if (request != null && !request.isCancelled()) {
                    sharingRide = request.isRequestShared();
                    request.setState(RequestsStatusEnum.CANCELLED.toString());

                    // Each field is copied only when its key exists. A wrongly typed value makes
                    // getBoolean, getInt or getString throw JSONException, which ends in the error
                    // callback.
                    if (response.has("has_penalty")) {
                        request.setHasPenalty(response.getBoolean("has_penalty"));
                    }

                    if (response.has("penalty_amount")) {
                        request.setPenaltyAmount(response.getInt("penalty_amount"));
                    }

                    if (response.has("reason")) {
                        request.setReason(response.getString("reason"));
                    }

                    if (response.has("terms_conditions_text")) {
                        request.setTermsConditionsText(response.getString("terms_conditions_text"));
                    }

                    if (response.has("terms_conditions_url")) {
                        request.setTermsConditionsUrl(response.getString("terms_conditions_url"));
                    }

                    if (response.has("state_title")) {
                        JSONObject title = response.getJSONObject("state_title");
                        // Only the app language's text is kept: Italian uses "it" and anything
                        // else "en". A missing entry leaves the previous title.
                        if (Utils.isAppLanguageItalian()) {
                            if (title.has("it")) {
                                request.setStateTitle(title.getString("it"));
                            }
                        } else {
                            if (title.has("en")) {
                                request.setStateTitle(title.getString("en"));
                            }
                        }
                    }

                    if (response.has("state_subtitles")) {
                        JSONObject subtitles = response.getJSONObject("state_subtitles");
                        if (Utils.isAppLanguageItalian()) {
                            if (subtitles.has("it")) {
                                // The language entry must be a JSON array of strings, which Gson
                                // turns into String[].
                                request.setStateMessages(new Gson().fromJson(subtitles.getJSONArray("it").toString(),
                                        String[].class));
                            }
                        } else {
                            if (subtitles.has("en")) {
                                request.setStateMessages(new Gson().fromJson(subtitles.getJSONArray("en").toString(),
                                        String[].class));
                            }
                        }
                    }
                    EARequests.getInstance().removeActiveRequest(rid);
                }
            }
            // Example: cancelling a shared request logs TAXI_SHARING_CANCELLED, while an invalid
            // rid logs TAXI_CANCELLED.
            FirebaseAnalyticsUtils.sendActionTaxi(sharingRide?"TAXI_SHARING_CANCELLED":"TAXI_CANCELLED");

            LogUtils.traceD("REMOVE REQUEST call", "SUCCESS with code: " + statusCode);
            if (onSuccessResponse != null) {
                onSuccessResponse.onSuccessResponse(this, statusCode, response);
            }
        } catch (JSONException e) {
            // No message is set on this path, unlike manageError.
            setState(ResponseState.FAIL);
            if (onErrorResponse != null) {
                onErrorResponse.onErrorResponse(this, statusCode);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        task = null;
        try {
            // A null errorResponse skips the task lookup and goes straight to manageError with the
            // super call's error code.
            if (errorResponse != null && errorResponse.has("info") && !errorResponse.isNull("info")) {
                JSONObject info = errorResponse.getJSONObject("info");
                task = EATasks.getInstance().setTask(info);
            }
            if (task != null) {
                EAUUID.getInstance().newUUIDDeleteRequest();
                // A completed task counts as success: the success callback receives errorResponse,
                // and the error path is skipped.
                if (task.isCompleted()) {
                    if (onSuccessResponse != null) {
                        onSuccessResponse.onSuccessResponse(this, statusCode, errorResponse);
                    }
                    return;
                } else {
                    // The code from the task info replaces the one the super call set, so
                    // manageError picks its message from it.
                    setErrorCode(getErrorCodeFromInfoTask(errorResponse));
                }
            }
        } catch (JSONException e) {
            // A parse failure is only printed, and the error path below still runs.
            e.printStackTrace();
        }
        manageError();
        if (onErrorResponse != null) {
            onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    @Override
    protected void manageError() {
        // Two codes get their own text and every other code the generic one. FAIL is set and the
        // code is logged in every case.
        switch (getErrorCode()) {
            case DraleLiaErrorCodes.REQUEST_NOT_REMOVABLE:
                setMsg(getContext().getString(R.string.error_request_not_removable));
                break;
            case DraleLiaErrorCodes.REQUEST_ALREADY_REMOVED:
                setMsg(getContext().getString(R.string.error_remove_request_already_removed));
                break;
            default:
                setMsg(context.getString(R.string.unknown_error));
                break;
        }
        setState(ResponseState.FAIL);
        LogUtils.traceE("REMOVE REQUEST call", "ERROR with code: " + getErrorCode());
    }

    public EATask getTask() {
        return task;
    }

    public void setTask(EATask task) {
        this.task = task;
    }
}
