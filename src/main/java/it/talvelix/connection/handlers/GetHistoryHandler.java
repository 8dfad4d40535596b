/*
 * Loads a page of ride history: it reads "skip" and the "result" array from the response's info
 * object and replaces the history entries in EARequests with the received requests. The new skip
 * and the page size are kept for the caller to request the next page. Any exception, including one
 * from a null response, sets the unknown-error message and FAIL state and calls onErrorResponse.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EARequests;
import it.talvelix.utility.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetHistoryHandler extends BasicJsonHandler {

    /**
     * Both start at 0 and keep their previous values when the response lacks the matching keys.
     */
    private int updatedSkip, sizeRequest;

    public GetHistoryHandler(Context context, OnSuccessResponse onSuccessResponse,
                             OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        this.setMoreV2();
    }

    public GetHistoryHandler(Context context, OnStartFunction onButtonStartLoading,
                             OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onButtonStartLoading, onSuccessResponse, onErrorResponse);
        this.setMoreV2();
    }

    public GetHistoryHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        this.setMoreV2();
    }


    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);

        try {
            if (response.has("info")) {
                JSONObject info = response.getJSONObject("info");
                if (info.has("skip")) {
                    updatedSkip = info.getInt("skip");
                }
                if (info.has("result")) {
                    JSONArray requests = info.getJSONArray("result");

                    if (requests != null) {
                        LogUtils.traceD("GetHistory response", requests.toString());
                        sizeRequest = requests.length();
                        // History is cleared before the loop even for an empty array, so an empty
                        // page leaves no history entries.
                        EARequests.getInstance().removeHistoryRequests();
                        if (requests.length() > 0) {
                            for (int j = 0; j < requests.length(); j++) {
                                JSONObject request = requests.getJSONObject(j);
                                EARequests.getInstance().setRequest(request);

                            }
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
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
        manageError();
        if (onErrorResponse != null)
            onErrorResponse.onErrorResponse(this, statusCode);
    }

    @Override
    protected void manageError() {
        // Does not call the base manageError; it sets the message and FAIL state itself.
        setMsg(context.getString(R.string.unknown_error));
        this.setState(ResponseState.FAIL);
    }

    public int getUpdatedSkip() {
        return updatedSkip;
    }


    public int getSizeRequest() {
        return sizeRequest;
    }
}
