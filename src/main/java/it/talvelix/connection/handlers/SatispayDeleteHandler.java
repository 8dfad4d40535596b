/*
 * Handles the server's answer to removing the user's Satispay account. If a success response's
 * body flags an error, the error code is mapped to a message and reported through the error
 * callback. A clean success clears the Satispay account from the shared user singleton, picks a
 * replacement payment method, and stores it on the user and in preferences before the success
 * callback runs. A transport failure goes through manageError, which maps the error code to a user
 * message, and then to the error callback.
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

/**
 * Satispay delete Account
 */
public class SatispayDeleteHandler extends BasicJsonHandler
{

    public SatispayDeleteHandler(Context context, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onSuccessResponse, onErrorResponse);
    }

    public SatispayDeleteHandler(Context context, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse)
    {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
    }

    public SatispayDeleteHandler(Context context, NetworkListener networkListener)
    {
        super(context, networkListener);
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response)
    {
        // The error flag and code are read below only after the base class has processed this
        // response.
        super.onSuccessCallback(statusCode, headers, response);

        if(isError())
        {
            // Codes 1 and 2 share the server-error message here, while manageError gives code 2
            // the credit-card message. Code 4 means pending payments, and any other code falls
            // back to the unknown-error text.
            switch (getErrorCode())
            {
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

            // Unlike manageError, this path sets FAIL for every error code, not just unrecognized
            // ones.
            setState(ResponseState.FAIL);

            if (onErrorResponse != null)
            {
                onErrorResponse.onErrorResponse(this, statusCode);
            }

        }
        else
        {
            //remove the satispay account from the user and pick a new payment method
            EAUser eaUser = EAUser.getInstance();

            // With no user singleton, nothing is cleared or saved, yet the success callback below
            // still fires.
            if (eaUser != null)
            {
                eaUser.setSatispayAccount(null);

                // Later checks override this starting value in order: available credit gives NONE,
                // a stored credit card gives CREDIT_CARD whatever the credit, and PayPal gives
                // PAYPAL only when there is no card. For example, a user with credit and PayPal
                // but no card ends on PAYPAL, a user with only credit ends on NONE, and a user
                // with none of these keeps the main default.
                PaymentMethodTypeEnum newPaymentMethodSelected = PaymentMethodTypeEnum.getMainDefaultPaymentMethod();

                if (eaUser.hasAvailableCredit())
                {
                    newPaymentMethodSelected = PaymentMethodTypeEnum.NONE;
                }

                if (eaUser.isCreditCardSet())
                {
                    newPaymentMethodSelected = PaymentMethodTypeEnum.CREDIT_CARD;

                    EAPaymentCard defaultCard;

                    // The previously selected card is kept when its id is valid; otherwise the
                    // first stored card becomes the default.
                    if (Utils.isFieldValid(eaUser.getSelectedPaymentCardId()))
                    {
                        defaultCard = eaUser.getPaymentCardById(eaUser.getSelectedPaymentCardId());
                    }
                    else
                    {
                        defaultCard = eaUser.getPaymentCards().get(0);
                    }

                    // When no card is found, no card preference is written, but the method stays
                    // CREDIT_CARD.
                    if(defaultCard != null)
                    {
                        //set preferred payment card id
                        eaUser.setSelectedPaymentCardId(defaultCard.getId());

                        PreferencesCodes.addPreferredPaymentCardId(defaultCard.getId());
                    }
                }
                else if (eaUser.isPayPalSet())
                {
                    newPaymentMethodSelected = PaymentMethodTypeEnum.PAYPAL;
                }

                // The chosen method is set on the user and the user is updated, then the same
                // value is stored as the preferred method through its enum string.
                eaUser.setSelectedPaymentMethod(newPaymentMethodSelected);
                eaUser.updateUser();

                //set preferred payment method
                PreferencesCodes.addPreferredPaymentMethod(newPaymentMethodSelected.toString());
            }

            if (onSuccessResponse != null)
            {
                onSuccessResponse.onSuccessResponse(this, statusCode, response);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response)
    {
        super.onFailure(statusCode, headers, throwable, response);

        // On this path code 2 maps to the credit-card message, not the server message used for
        // body errors.
        manageError();

        if(onErrorResponse != null)
        {
            onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    @Override
    protected void manageError() {
        // Only the default branch sets FAIL. For codes 1, 2, 4 and the two pending-request codes,
        // this method changes only the message.
        switch (getErrorCode()) {
            case 4:
            case DraleLiaErrorCodes.PENDING_REQUESTS_CREDIT_CARD_ERROR:
            case DraleLiaErrorCodes.PENDING_REQUESTS_PAYPAL_ERROR:
                setMsg(context.getString(R.string.error_pending_payments));
                break;
            case 2:
                setMsg(context.getString(R.string.error_payment_credit_card));
                break;
            case 1:
                setMsg(context.getString(R.string.error_server));
                break;
            default:
                setMsg(context.getString(R.string.unknown_error));
                setState(ResponseState.FAIL);
                break;
        }
    }
}
