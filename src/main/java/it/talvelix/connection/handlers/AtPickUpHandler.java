/*
 * Handles a response that returns a request or, on failure, possibly a task. On success, it
 * snapshots the locally active requests, clears them, and stores the request found in "info". When
 * that request's status differs from its status in the snapshot, it raises a request-update
 * notification. Any exception along that path makes the response an error. On failure, a task
 * parsed from "info" decides the outcome: a completed task counts as success, while an incomplete
 * one supplies the error code that manageError maps to a message. The task field is reset at the
 * start of each callback and is read through getTask.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.connection.DraleLiaErrorCodes;
import it.talvelix.models.EARequest;
import it.talvelix.models.EARequests;
import it.talvelix.models.EATask;
import it.talvelix.models.EATasks;
import it.talvelix.models.EAUUID;
import it.talvelix.models.enums.RequestsStatusEnum;
import it.talvelix.notifications.MessagingServiceListener;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AtPickUpHandler extends BasicJsonHandler {

    /**
     * Task parsed from a failure body. It is null after any success callback and whenever the
     * failure body has no usable info.
     */
    private EATask task;
    /**
     * Set to the key count of the returned info object, and reset to 0 at the start of each
     * success callback.
     */
    private int sizeRequest=0;

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Costruttori
	 * -------------------------------------------------------------------------------------------------------------
	 */

    public AtPickUpHandler(Context c, NetworkListener netL) {
        super(c, netL);
        this.setMoreV2();
    }

    public AtPickUpHandler(Context c, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(c, onStartFunction, onSuccessResponse, onErrorResponse);
        this.setMoreV2();
    }

    public AtPickUpHandler(Context c, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(c, onSuccessResponse, onErrorResponse);
        this.setMoreV2();
    }

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Quando metodo ritorna json corretto
	 * -------------------------------------------------------------------------------------------------------------
	 */

    @Override
    public void onSuccessCallback(final int statusCode, final Header[] headers, final JSONObject json) {
        super.onSuccessCallback(statusCode, headers, json);

        this.task = null;
        try {
            JSONObject info;
            sizeRequest = 0;

            if (json.has("info")) {
                info = json.getJSONObject("info");
                if (info != null) {
                    LogUtils.traceD("GetRequests response", info.toString());
                    sizeRequest = info.length();
                    // Copied into a new set before removeActiveRequests runs, so the earlier
                    // entries stay available for the status comparison after the clear.
                    Set<EARequest> activeRequests = new HashSet<>(EARequests.getInstance().getActiveRequests());
                    EARequests.getInstance().removeActiveRequests();
                    // Failures here are passed on, so they turn the response into an error.
                    manageRequestNotification(activeRequests, info);
                }
            }
            // Also reached when the body has no info key, so such a response is still a success.
            if (this.onSuccessResponse != null)
                this.onSuccessResponse.onSuccessResponse(this, statusCode, json);
        } catch (Exception e) {
            // Catches any exception, including the RuntimeException rethrown by
            // manageRequestNotification. The message then comes from manageError using the current
            // error code.
            this.manageError();
            if (this.onErrorResponse != null)
                this.onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Quando metodo ritorna un errore
	 * -------------------------------------------------------------------------------------------------------------
	 */

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject json) {
        super.onFailure(statusCode, headers, e, json);

        this.task = null;
        try {
            // A null body, a missing key or an explicit JSON null all leave task null and lead to
            // the plain error branch.
            if (json != null && json.has("info") && !json.isNull("info")) {
                JSONObject info = json.getJSONObject("info");
                this.task = EATasks.getInstance().setTask(info);
            }

            if (this.task != null) {
                // newUUIDDeleteRequest runs whenever a task was parsed, whether the task then
                // counts as success or as error.
                EAUUID.getInstance().newUUIDDeleteRequest();
                // A completed task turns a failed HTTP call into a success, and the success
                // callback receives the failure body.
                if (task.isCompleted()) {
                    if (this.onSuccessResponse != null)
                        this.onSuccessResponse.onSuccessResponse(this, statusCode, json);
                } else {
                    // The code must be set before manageError, which switches on it. For example,
                    // 3009 selects the already-removed message.
                    this.setErrorCode(this.getErrorCodeFromInfoTask(json));
                    this.manageError();
                    if (this.onErrorResponse != null)
                        this.onErrorResponse.onErrorResponse(this, statusCode);
                }
            } else {
                this.manageError();
                if (this.onErrorResponse != null)
                    this.onErrorResponse.onErrorResponse(this, statusCode);
            }
        } catch (JSONException eJson) {
            eJson.printStackTrace();
            this.manageError();
            if (this.onErrorResponse != null)
                this.onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Override del metodo astratto che gestisce gli errori
	 * -------------------------------------------------------------------------------------------------------------
	 */

    @Override
    protected void manageError() {
        // Any code other than 3008 or 3009 gets the unknown-error message. The state is set to
        // FAIL in every case and the code is logged.
        switch (this.getErrorCode()) {
            case DraleLiaErrorCodes.REQUEST_NOT_REMOVABLE:
                this.setMsg(this.getContext().getString(R.string.error_request_not_removable));
                break;
            case DraleLiaErrorCodes.REQUEST_ALREADY_REMOVED:
                this.setMsg(this.getContext().getString(R.string.error_remove_request_already_removed));
                break;
            default:
                this.setMsg(context.getString(R.string.unknown_error));
                break;
        }
        this.setState(ResponseState.FAIL);
        LogUtils.traceE("REMOVE REQUEST call", "ERROR with code: " + this.getErrorCode());
    }

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Getters
	 * -------------------------------------------------------------------------------------------------------------
	 */

    public EATask getTask() {
        return task;
    }

    public void setTask(EATask task) {
        this.task = task;
    }

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Altro
	 * -------------------------------------------------------------------------------------------------------------
	 */

    private void manageRequestNotification(Set<EARequest> activeRequests, JSONObject requestOld) {

        try {
            // Nothing is stored or notified unless a valid id can be read from the info object.
            String idRequest = EARequests.getInstance().getIdFromJson(requestOld);

            if (Utils.isFieldValid(idRequest)) {

                Optional<EARequest> optRequestOld = Stream.of(activeRequests)
                        .filter(request -> request != null && request.getId().equals(idRequest))
                        .findFirst();
                // A request missing from the snapshot counts as NONE. A newly seen request
                // therefore triggers a notification unless setRequest returns it with status NONE.
                RequestsStatusEnum oldStatus = optRequestOld.isPresent() ? optRequestOld.get().getStatus() : RequestsStatusEnum.NONE;

                EARequest requestNew = EARequests.getInstance().setRequest(requestOld);
                // No notification is raised when setRequest returns null or the status is
                // unchanged. For example, a snapshot status equal to the new status gives no
                // notification.
                if (requestNew != null && oldStatus != requestNew.getStatus()) {

                    MessagingServiceListener messagingServiceListener = new MessagingServiceListener();
                    messagingServiceListener.requestUpdateNotification(getContext(), requestNew, true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping in RuntimeException lets checked exceptions leave this method without a
            // throws clause.
            throw new RuntimeException(e);
        }

    }
}
