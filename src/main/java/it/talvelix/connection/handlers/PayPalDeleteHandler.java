/*
 * Handles the server's reply to removing the user's linked account of this kind, then picks a new
 * payment method. onSuccessCallback lets BasicJsonHandler parse the reply first. If the reply
 * carries an error, it maps the code to a message and fires the error callback. Otherwise it
 * updates the EAUser singleton and fires the success callback. The new method follows a priority
 * order: main default, then NONE when credit is available, then CREDIT_CARD or SATISPAY when set.
 * The choice is stored on the user and in preferences. onFailure uses manageError, whose code
 * table differs from the one used for error replies.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.DraleLiaErrorCodes;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EAPaymentCard;
import it.talvelix.models.EAUser;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.models.enums.PaymentMethodTypeEnum;
import it.talvelix.utility.Utils;

import org.json.JSONObject;

public class PayPalDeleteHandler extends BasicJsonHandler {

    public PayPalDeleteHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
    }

    public PayPalDeleteHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
    }

    public PayPalDeleteHandler(Context context, NetworkListener listener) {
        super(context, listener);
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);
        // isError() and getErrorCode() read state set by the super call above, so that call must
        // come first.
        if (isError()) {
            // Codes 1 and 2 share the server-error text here, while manageError gives code 2 its
            // own card message.
            switch (getErrorCode()) {
                case 1:
                case 2:
                    setMsg(context.getString(R.string.error_server));
                    break;
                case 4:
                    setMsg(context.getString(R.string.error_pending_payments));
                    break;
                default:
                    setMsg(context.getString(R.string.unknown_error));
            }
            // FAIL is set for every code on this path, unlike manageError, which sets it only in
            // its default branch.
            setState(ResponseState.FAIL);
            if (onErrorResponse != null) {
                onErrorResponse.onErrorResponse(this, statusCode);
            }
        } else {
            EAUser eaUser = EAUser.getInstance();
            if(eaUser != null) {
                // optJSONObject yields null when "info" is missing or not an object, so the
                // customer id is only overwritten when the reply carries one.
                JSONObject info = response.optJSONObject("info");
                if(info != null) {
                    eaUser.setBraintreeCustomerId(info.optString("customer_id"));
                }
                // The account is cleared before the method choice, so the checks below see the
                // user without it.
                eaUser.setPayPalAccount(null);

                PaymentMethodTypeEnum types = PaymentMethodTypeEnum.getMainDefaultPaymentMethod();
                // Later checks override earlier ones. A user with available credit and a saved
                // card ends on CREDIT_CARD, while credit alone gives NONE.
                if(eaUser.hasAvailableCredit()) {
                    types = PaymentMethodTypeEnum.NONE;
                }
                if(eaUser.isCreditCardSet()) {
                    types = PaymentMethodTypeEnum.CREDIT_CARD;
                    EAPaymentCard card = null;
                    // A valid stored card id is looked up; otherwise the first saved card is
                    // taken. Either way the chosen id is written to the user and to preferences so
                    // both agree.
                    if(Utils.isFieldValid(eaUser.getSelectedPaymentCardId())) {
                        card = eaUser.getPaymentCardById(eaUser.getSelectedPaymentCardId());
                    } else {
                        card = eaUser.getPaymentCards().get(0);
                    }

                    if(card != null) {
                        eaUser.setSelectedPaymentCardId(card.getId());
                        PreferencesCodes.addPreferredPaymentCardId(card.getId());
                    }
                } else if(eaUser.isSatispaySet()) {
                    types = PaymentMethodTypeEnum.SATISPAY;
                }
                // The chosen type is set on the user, persisted through updateUser, and mirrored
                // in preferences as its toString value.
                eaUser.setSelectedPaymentMethod(types);
                eaUser.updateUser();
                PreferencesCodes.addPreferredPaymentMethod(types.toString());
            }

            if (onSuccessResponse != null) {
                onSuccessResponse.onSuccessResponse(this, statusCode, response);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // The message is set before the error callback so the listener can read it from this
        // handler.
        manageError();
        if (onErrorResponse != null) {
            onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    @Override
    protected void manageError() {
        // Code 4 and the two pending-request codes share one message. Only unknown codes set FAIL
        // here, so known codes keep the state the super call left.
        switch (getErrorCode()) {
            case 1:
                setMsg(context.getString(R.string.error_server));
                break;
            case 2:
                setMsg(context.getString(R.string.error_payment_credit_card));
                break;
            case 4:
            case DraleLiaErrorCodes.PENDING_REQUESTS_CREDIT_CARD_ERROR:
            case DraleLiaErrorCodes.PENDING_REQUESTS_PAYPAL_ERROR:
                setMsg(context.getString(R.string.error_pending_payments));
                break;
            default:
                setMsg(context.getString(R.string.unknown_error));
                setState(ResponseState.FAIL);
                break;
        }
    }
}
