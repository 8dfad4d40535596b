/*
 * Requests an enterprise payment profile and wraps the response's "vies_validation" object in a
 * PaymentProfile, which callers read through getPaymentProfile once the success listener fires. A
 * successful response also logs a Firebase payment event. Base-handler errors and transport
 * failures both go through manageError, which turns the error code into a message and sets FAIL,
 * and then reach the error listener.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.PaymentProfile;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;

import org.json.JSONObject;

public class GetEnterpriseHandler extends BasicJsonHandler {

    /**
     * Stays null until a successful response that contains "vies_validation", and keeps its value
     * across later responses that lack it.
     */
    private PaymentProfile paymentProfile;

    public GetEnterpriseHandler(Context context, OnSuccessResponse onSuccessResponse,
                                OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public GetEnterpriseHandler(final Context context, OnStartFunction onStartFunction,
                                OnSuccessResponse onSuccessResponse,
                                OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public GetEnterpriseHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        // A response the base handler marks as an error is routed to the error callback.
        super.onSuccessCallback(statusCode, headers, response);

        if(isError()) {
            manageError();

            if(onErrorResponse != null)
                onErrorResponse.onErrorResponse(this, statusCode);
            return;
        }

        if(response.has("vies_validation")) {
            // optJSONObject returns null when the value is not an object, and that null is passed
            // to the PaymentProfile constructor.
            JSONObject viesValidation = response.optJSONObject("vies_validation");

            paymentProfile = new PaymentProfile(viesValidation);
        }

        // Sent on every successful response that is not an error, even when no "vies_validation"
        // object was present.
        FirebaseAnalyticsUtils.sendActionPayment("PAYMENT_PROFILE_ENTERPRISE_FOUND");

        if(onSuccessResponse != null)
            onSuccessResponse.onSuccessResponse(this, statusCode, response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
        super.onFailure(statusCode, headers, error, response);

        manageError();

        if(onErrorResponse != null)
            onErrorResponse.onErrorResponse(this, statusCode);
    }

    @Override
    protected void manageError() {
        // Codes 0, 2 and 3 get their own messages. Any other code, for example 1, falls to
        // unknown_error.
        switch (getErrorCode()) {
            case 0:
                setMsg(context.getString(R.string.error_db_connection));
                break;

            case 2:
                setMsg(context.getString(R.string.error_payment_credit_card));
                break;

            case 3:
                setMsg(context.getString(R.string.error_already_have_credit_card));
                break;

            default:
                setMsg(context.getString(R.string.unknown_error));
                break;
        }

        setState(ResponseState.FAIL);
    }

    public PaymentProfile getPaymentProfile() {
        return paymentProfile;
    }
}
