/*
 * Handles a response that carries a request on success or a task on failure. On success, the
 * request in the info object replaces its entry in the shared requests store. If its status
 * differs from the status held before, a status-change notification is raised. On failure, an info
 * task is stored in the shared tasks store and a new delete UUID is created; a completed task is
 * reported as success, and an unfinished one as an error whose code comes from the task info.
 * Without a task, the failure goes straight to manageError, which always sets FAIL and logs the
 * code.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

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
import it.talvelix.notifications.MessagingServiceListener;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Send Message handler
 */
public class SendMessageHandler extends BasicJsonHandler
{
    /**
     * Task from the latest failure response; it is reset to null at the start of both callbacks,
     * so it never outlives the response that set it.
     */
    private EATask task;

    /**
     * Number of keys in the latest success response's info object; it is reset to 0 on every
     * success before parsing.
     */
    private int sizeRequest = 0;

    public SendMessageHandler(Context context, NetworkListener networkListener)
    {
        super(context, networkListener);
        setMoreV2();
    }

    public SendMessageHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public SendMessageHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }


    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccessCallback(statusCode, headers, response);

        // Clearing the task here keeps getTask from returning one left over from an earlier
        // failure.
        task = null;
        JSONObject requestsJSON;
        Set<EARequest> activeRequests;

        try
        {
            sizeRequest = 0;

            // A missing info object skips the store update but still fires the success callback. A
            // null response throws on this call and lands in the catch below, which reports an
            // error.
            if(response.has("info"))
            {
                requestsJSON = response.getJSONObject("info");

                if (requestsJSON != null)
                {
                    LogUtils.traceD("GetRequests response", requestsJSON.toString());

                    sizeRequest = requestsJSON.length();

                    // The active set is copied before the answered request is replaced, so the old
                    // statuses stay available for comparison below.
                    activeRequests = new HashSet<>(EARequests.getInstance().getActiveRequests());

                    // Errors inside this call are caught and printed there, so they never stop the
                    // success callback.
                    manageRequestNotification(activeRequests, requestsJSON);
                }
            }

            if (onSuccessResponse != null)
            {
                onSuccessResponse.onSuccessResponse(this, statusCode, response);
            }
        }
        catch (Exception e)
        {
            manageError();

            if(onErrorResponse != null)
            {
                onErrorResponse.onErrorResponse(this, statusCode);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response)
    {
        super.onFailure(statusCode, headers, throwable, response);

        task = null;

        try
        {
            // isNull guards against an explicit JSON null, on which getJSONObject would throw.
            if(response != null && response.has("info") && !response.isNull("info"))
            {
                JSONObject taskJSON = response.getJSONObject("info");

                task = EATasks.getInstance().setTask(taskJSON);
            }

            // With a task, this failure gets a definite outcome and the method returns. Without
            // one, control falls through to the generic error report at the end.
            if(task != null)
            {
                //create new UUID delete
                EAUUID.getInstance().newUUIDDeleteRequest();

                // A task that is already completed counts as success, even though the HTTP call
                // failed.
                if(task.isCompleted())
                {
                    if (onSuccessResponse != null)
                    {
                        onSuccessResponse.onSuccessResponse(this, statusCode, response);
                    }
                }
                else
                {
                    // The task info supplies the error code, so manageError can pick the
                    // removal-specific messages.
                    setErrorCode(getErrorCodeFromInfoTask(response));

                    manageError();

                    if(onErrorResponse != null)
                    {
                        onErrorResponse.onErrorResponse(this, statusCode);
                    }
                }

                return;
            }
        }
        catch (JSONException e)
        {
            // A malformed task is only printed, and the generic error report below still runs.
            e.printStackTrace();
        }

        manageError();

        if(onErrorResponse != null)
        {
            onErrorResponse.onErrorResponse(this, statusCode);
        }

    }

    @Override
    protected void manageError()
    {
        // Any code other than the two removal codes gets the unknown-error message. FAIL is set in
        // every case.
        switch (getErrorCode())
        {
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

    public EATask getTask()
    {
        return task;
    }

    public void setTask(EATask task)
    {
        this.task = task;
    }

    /**
     * Manage request notification
     *
     * @param activeRequests active requests already in memory
     * @param oldRequest request JSON object from the response
     */
    private void manageRequestNotification(Set<EARequest> activeRequests, JSONObject oldRequest)
    {
        try
        {
            // An id that isn't valid leaves the store untouched and raises no notification.
            String idRequest = EARequests.getInstance().getIdFromJson(oldRequest);

            if(Utils.isFieldValid(idRequest))
            {
                //find old request
                Optional<EARequest> foundRequest = Stream.of(activeRequests)
                        .filter(activeRequest ->
                                activeRequest != null && activeRequest.getId().equals(idRequest))
                        .findFirst();

                RequestsStatusEnum requestsStatusEnum;

                // A request not held before counts as NONE. For example, a new request arriving
                // with any status other than NONE is notified, while a known request whose status
                // is unchanged is not.
                if (foundRequest.isPresent())
                {
                    //get old status
                    requestsStatusEnum = foundRequest.get().getStatus();
                }
                else
                {
                    requestsStatusEnum = RequestsStatusEnum.NONE;
                }

                //set new request & get new status; the user's other active requests stay
                EARequests.getInstance().removeActiveRequest(idRequest);
                EARequest request = EARequests.getInstance().setRequest(oldRequest);

                if(request != null && requestsStatusEnum != request.getStatus())
                {
                    new MessagingServiceListener().requestUpdateNotification(getContext(), request, true);
                }

            }
        }
        catch (Exception e) {
            // Failures here are swallowed, so the success callback in onSuccessCallback still
            // runs.
            e.printStackTrace();
        }
    }
}
