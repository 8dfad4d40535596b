/*
 * Response handler for loopj JSON calls that turns each outcome into fields callers can read
 * afterwards: a response state, an error code, a message, timeout and 401 flags, a tutorial and an
 * error dialog. Success goes through the final onSuccess, which runs onSuccessCallback via
 * Utils.run; that method parses the body's status fields, and subclasses extend it. Each failure
 * overload first marks the call FAIL with a generic message, then records the 401 and timeout
 * flags and invokes the error callback. The start, success and error callbacks are optional, come
 * from the constructors or a NetworkListener, and each is null-checked before use.
 */
package it.talvelix.connection;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

import it.talvelix.R;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnStartFunction;
import it.talvelix.connection.handlers.OnSuccessResponseGenerics;
import it.talvelix.data.model.InfoData;
import it.talvelix.utility.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicJsonHandler extends JsonHttpResponseHandler {

    /**
     * Parses the nested "tutorial" and "error_dialog" values in readStatus; getString hands it
     * their JSON text.
     */
    private final Gson gson = new Gson();

    protected Context context;

    protected String msg = null;

    /**
     * Every constructor starts this at ERROR, so a handler that has seen no response reports that
     * state until a "status" field or a failure replaces it.
     */
    protected ResponseState state;

    protected OnStartFunction onStartFunction = null;
    protected OnSuccessResponseGenerics onSuccessResponse = null;
    protected OnErrorResponse onErrorResponse = null;
    private ApiCallBundle apiCallBundle;

    /**
     * Stays 0 until a body carries "code", and readStatus never resets it, so a later response
     * without "code" keeps the earlier value.
     */
    private int errorCode = 0;

    /**
     * Set only by the failure overloads, and only when the throwable's cause is a
     * ConnectTimeoutException.
     */
    private boolean timeout = false;

    /**
     * When set, the JSONObject failure overload skips the error callback; the JSONArray and String
     * overloads ignore it. Every constructor clears it.
     */
    private boolean moreV2 = false;

    /**
     * Passed as the flag to Utils.run when onSuccess dispatches onSuccessCallback.
     */
    private boolean forceResponseOnMainThread = false;


    public BasicJsonHandler(final Context c) {
        super();
        this.context = c;
        state = ResponseState.ERROR;
        unsetMoreV2();
    }

    /**
     * A null listener leaves all three callbacks null, so only the status fields are recorded.
     */
    public BasicJsonHandler(final Context c, final NetworkListener listener) {
        super();
        this.context = c;
        state = ResponseState.ERROR;
        if (listener != null) {
            onSuccessResponse = listener.getOnSuccessResponse();
            onErrorResponse = listener.getOnErrorResponse();
            onStartFunction = listener.getOnStartFunction();
        }
        unsetMoreV2();
    }

    public BasicJsonHandler(final Context c, OnStartFunction onStartFunction, OnSuccessResponseGenerics onSuccessResponse) {
        super();
        this.context = c;
        state = ResponseState.ERROR;
        this.onSuccessResponse = onSuccessResponse;
        this.onStartFunction = onStartFunction;
        unsetMoreV2();
    }

    public BasicJsonHandler(final Context c, OnStartFunction onStartFunction, OnSuccessResponseGenerics onSuccessResponse, OnErrorResponse onErrorResponse) {
        super();
        this.context = c;
        state = ResponseState.ERROR;
        this.onSuccessResponse = onSuccessResponse;
        this.onErrorResponse = onErrorResponse;
        this.onStartFunction = onStartFunction;
        unsetMoreV2();
    }

    public BasicJsonHandler(final Context c, OnSuccessResponseGenerics onSuccessResponse) {
        super();
        this.context = c;
        state = ResponseState.ERROR;
        this.onSuccessResponse = onSuccessResponse;
        unsetMoreV2();
    }

    public BasicJsonHandler(final Context c, OnSuccessResponseGenerics onSuccessResponse, OnErrorResponse onErrorResponse) {
        super();
        this.context = c;
        state = ResponseState.ERROR;
        this.onSuccessResponse = onSuccessResponse;
        this.onErrorResponse = onErrorResponse;
        unsetMoreV2();
    }

    /**
     * Clears the error dialog first, so a response without "error_dialog" cannot leave an earlier
     * one in place; the tutorial gets no such reset. "code" is read before the "msg" check, so the
     * message is taken only when this body's code equals GENERIC_MESSAGE_ERROR; otherwise msg
     * keeps what it had, such as the generic text from manageError. A JSONException, for example a
     * non-integer "code", stops the keys after it from being read.
     */
    private void readStatus(JSONObject response) {
        setErrorDialog(null);
        if (response == null) {
            return;
        }
        try {
            if (response.has("status")) {
                setState(response.getString("status"));
            }
            if (response.has("code")) {
                setErrorCode(response.getInt("code"));
            }
            if (response.has("msg") && getErrorCode() == DraleLiaErrorCodes.GENERIC_MESSAGE_ERROR) {
                setMsg(response.getString("msg"));
            }
            if (response.has("tutorial")) {
                setTutorial(gson.fromJson(response.getString("tutorial"), InfoData.class));
            }
            if (response.has("error_dialog")) {
                setErrorDialog(gson.fromJson(response.getString("error_dialog"), ErrorDialog.class));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this so it can be chained onto the constructor before the handler is passed to a
     * call.
     */
    public BasicJsonHandler forceResponseOnMainThread() {
        forceResponseOnMainThread = true;
        return this;
    }

    public void setMoreV2() {
        this.moreV2 = true;
    }

    public void unsetMoreV2() {
        this.moreV2 = false;
    }

    private boolean isMoreV2() {
        return moreV2;
    }


    public Context getContext() {
        return context;
    }

    public boolean isError() {
        return ResponseState.isError(state);
    }

    public ResponseState getState() {
        return state;
    }

    public void setState(String state) {
        this.state = ResponseState.toEnum(state);
    }

    public void setState(ResponseState state) {
        this.state = state;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isMsgSet() {
        return Utils.isFieldValid(getMsg());
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout() {
        this.timeout = true;
    }

    public void unsetTimeout() {
        this.timeout = false;
    }

    public ApiCallBundle getApiCallBundle() {
        return apiCallBundle;
    }

    public void setApiCallBundle(ApiCallBundle apiCallBundle) {
        this.apiCallBundle = apiCallBundle;
    }

    /**
     * Written by each failure overload from its status code and not reset on success, so it
     * describes the last failure.
     */
    private boolean is401;

    public boolean is401() {
        return is401;
    }

    public void setIs401(boolean is401) {
        this.is401 = is401;
    }

    /**
     * Hands this handler to the callback, so it can read the fields above or the attached
     * ApiCallBundle.
     */
    @Override
    public void onStart() {
        if (onStartFunction != null) {
            onStartFunction.onStart(this);
        }
    }

    /**
     * readStatus fills this field from the body directly; the annotation only names the matching
     * key.
     */
    @SerializedName("tutorial")
    private InfoData tutorial;

    public InfoData getTutorial() {
        return tutorial;
    }

    public void setTutorial(InfoData tutorial) {
        this.tutorial = tutorial;
    }


    @SerializedName("error_dialog")
    private ErrorDialog errorDialog;

    public ErrorDialog getErrorDialog() {
        return errorDialog;
    }

    public void setErrorDialog(ErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    /**
     * Final so that subclasses customise onSuccessCallback instead; the work goes through
     * Utils.run with the forceResponseOnMainThread flag.
     */
    @Override
    public final void onSuccess(final int statusCode,
                                final Header[] headers,
                                final JSONObject response) {
        Utils.run(() -> onSuccessCallback(statusCode, headers, response), forceResponseOnMainThread);
    }

    /**
     * The base version only records the status fields. An override that does not call it leaves
     * state, code, message and dialog as they were.
     */
    public void onSuccessCallback(final int statusCode,
                                  final Header[] headers,
                                  final JSONObject response) {
        readStatus(response);
    }

    /**
     * The order matters: manageError sets FAIL and the generic message first, and readStatus may
     * then replace the state with the body's "status" and the message with its "msg". The timeout
     * flag is cleared before the check, so it reflects only this failure.
     */
    @Override
    public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
        is401 = statusCode == 401;
        manageError();
        readStatus(response);
        unsetTimeout();
        if (throwable != null && throwable.getCause() instanceof ConnectTimeoutException) {
            setTimeout();
        }
        if (!isMoreV2()) {
            if (onErrorResponse != null) {
                onErrorResponse.onErrorResponse(this, statusCode);
            }
        }
    }

    /**
     * A JSON array body is not parsed, so the state stays FAIL with the generic message, and the
     * error callback runs whether or not moreV2 is set.
     */
    @Override
    public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        is401 = statusCode == 401;
        manageError();
        unsetTimeout();
        if (throwable != null && throwable.getCause() instanceof ConnectTimeoutException) {
            setTimeout();
        }
        if (onErrorResponse != null) {
            onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    /**
     * The raw response string is not parsed. The throwable is logged, and the state stays FAIL
     * with the generic message.
     */
    @Override
    public void onFailure(final int statusCode, final Header[] headers, final String responseString,
                          final Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        is401 = statusCode == 401;
        manageError();
        unsetTimeout();
        Log.e("JsonHandler", "error " + throwable.getMessage(), throwable);
        if (throwable.getCause() instanceof ConnectTimeoutException) {
            setTimeout();
        }
        if (onErrorResponse != null) {
            onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    /**
     * Prefers info.ret_code and falls back to the stored code: {"info":{"ret_code":5}} gives 5,
     * while {"info":{}} or a null response gives getErrorCode(). A non-object "info" throws
     * JSONException to the caller.
     */
    protected int getErrorCodeFromInfoTask(final JSONObject response) throws JSONException {

        if (response != null && response.has("info")) {
            JSONObject jobj = response.getJSONObject("info");
            if (jobj.has("ret_code")) {
                return jobj.getInt("ret_code");
            }
        }
        return getErrorCode();
    }

    /**
     * Overridable first step of every failure overload. It reads a string resource, so the handler
     * needs a non-null context by the time a failure arrives.
     */
    protected void manageError() {
        setState(ResponseState.FAIL);
        setMsg(context.getString(R.string.unknown_error));
    }
}
