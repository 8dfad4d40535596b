/*
 * Handles the reply to removing a favourite address. A non-error reply with a non-empty "info"
 * object refreshes the current user, sends a FAVORITE_REMOVED analytics event and fires the
 * success callback. A JSON parse failure or an HTTP failure sets the generic message and FAIL
 * before the error callback. The caller can attach an ImageView and a point type to this handler
 * and read them back in its callbacks, which receive the handler itself.
 */
package it.talvelix.connection.handlers;

import android.content.Context;
import android.widget.ImageView;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.activities_requests.TaxiDetailActivity;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveAddressHandler extends BasicJsonHandler {

    /**
     * Set only through setView and read only through getView; the callbacks here never touch it.
     */
    ImageView view;
    TaxiDetailActivity.PointType type;

    public RemoveAddressHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public RemoveAddressHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public RemoveAddressHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);
        // Replies that carry an error code go to the error callback; success and analytics are skipped.
        try {
                // This path calls no manageError, so the message and state are whatever the super
                // call left.
                if (isError()) {
                    if (onErrorResponse != null) {
                        onErrorResponse.onErrorResponse(this, statusCode);
                    }
                    return;
                }
                if (response.has("info")) {
                        // getJSONObject throws JSONException when "info" is not an object, and the
                        // catch below then takes the error path.
                        JSONObject jsonInfo = response.getJSONObject("info");
                        if (jsonInfo.length() > 0) {
                            DraleLia.getCurrentUser().setUser(jsonInfo);
                        }
                }
                FirebaseAnalyticsUtils.sendActionAddresses("FAVORITE_REMOVED");
                if (onSuccessResponse != null) {
                    onSuccessResponse.onSuccessResponse(this, statusCode, response);
                }

        } catch (JSONException e) {
            manageError();
            if (onErrorResponse != null) {
                onErrorResponse.onErrorResponse(this, statusCode);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        manageError();
        if (onErrorResponse != null) {
            onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    @Override
    protected void manageError() {
        // No error code is inspected, so every failure that reaches here shows the same generic
        // text.
        setMsg(context.getString(R.string.unknown_error));
        setState(ResponseState.FAIL);
    }

    public ImageView getView() {
        return view;
    }

    public void setView(ImageView view) {
        this.view = view;
    }

    public TaxiDetailActivity.PointType getType() {
        return type;
    }

    public void setType(TaxiDetailActivity.PointType type) {
        this.type = type;
    }
}
