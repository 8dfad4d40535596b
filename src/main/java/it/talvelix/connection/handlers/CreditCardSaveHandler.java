/*
 * Handles the response after a credit card is saved. The caller passes the new card's last four
 * digits to setLast4Digits beforehand. On success, the user is refreshed from "info" and credit
 * card becomes the selected payment method. The card whose digits match is then selected, stored
 * as the preferred card and exposed through getNewCardId. HTTP failures map small numeric codes to
 * messages through manageError and set FAIL.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import com.annimon.stream.Stream;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EAPaymentCard;
import it.talvelix.models.EAUser;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.models.enums.PaymentMethodTypeEnum;
import it.talvelix.utility.Utils;

import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardSaveHandler extends BasicJsonHandler {

    /**
     * Must be set before the response arrives. If it is not a valid field, card selection is
     * skipped and only the payment method type is updated.
     */
    private String last4Digits;
    /**
     * Set only when exactly one card matches last4Digits. It stays null when the first-card
     * fallback is used.
     */
    private String newCardId;

	/*
     * -------------------------------------------------------------------------------------------------------------
	 * Costruttori
	 * -------------------------------------------------------------------------------------------------------------
	 */

    public CreditCardSaveHandler(Context c, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(c, onSuccessResponse, onErrorResponse);
        this.setMoreV2();
    }

    public CreditCardSaveHandler(Context c, OnStartFunction onStartFunction, OnSuccessResponse onSuccessResponse, OnErrorResponse onErrorResponse) {
        super(c, onStartFunction, onSuccessResponse, onErrorResponse);
        this.setMoreV2();
    }

    public CreditCardSaveHandler(Context c, NetworkListener netL) {
        super(c, netL);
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
        try {
            if (json.has("info")) {
                JSONObject info = json.getJSONObject("info");
                EAUser user = DraleLia.getCurrentUser();
                if (user != null) {
                    user.createOrUpdate(info);
                    // Credit card becomes the selected method before the card lookup, even when no
                    // matching card is found.
                    user.setSelectedPaymentMethod(PaymentMethodTypeEnum.CREDIT_CARD);

                    if (user.isCreditCardSet() && Utils.isFieldValid(last4Digits)) {
                        EAPaymentCard card = null;
                        try {
                            // single() requires exactly one match: none throws
                            // NoSuchElementException, and two or more throw IllegalStateException,
                            // for example two cards ending in the same four digits.
                            card = Stream.of(user.getPaymentCards())
                                    .filter(c -> Utils.isFieldValid(c.getLast4Digits()) && c.getLast4Digits().equals(last4Digits))
                                    .single();
                            if (card != null) {
                                newCardId = card.getId();
                            }
                        } catch (NoSuchElementException | IllegalStateException e) {
                            e.printStackTrace();
                            // In either case the first card in the user's list is selected
                            // instead, and newCardId is not set.
                            card = user.getPaymentCards().get(0);
                        }
                        // The chosen card's id is written both to the user and to the
                        // preferred-card preference.
                        if (card != null) {
                            user.setSelectedPaymentCardId(card.getId());
                            PreferencesCodes.addPreferredPaymentCardId(card.getId());
                        }
                    }
                    // updateUser and the preferred-method preference run whenever a current user
                    // exists, whether or not a card was matched.
                    user.updateUser();
                    PreferencesCodes.addPreferredPaymentMethod(PaymentMethodTypeEnum.CREDIT_CARD.toString());
                }
            }

            // Also reached when the body has no info or there is no current user, in which case
            // user data is left as it was.
            if (this.onSuccessResponse != null)
                this.onSuccessResponse.onSuccessResponse(this, statusCode, json);
        } catch (JSONException e) {
            // This JSON-error path sets FAIL without calling manageError, so no message is set
            // here.
            this.setState(ResponseState.FAIL);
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

        // The message depends on whatever error code is current after super.onFailure.
        this.manageError();
        if (this.onErrorResponse != null)
            this.onErrorResponse.onErrorResponse(this, statusCode);
    }

	/*
     * -------------------------------------------------------------------------------------------------------------
	 * Override del metodo astratto che gestisce gli errori
	 * -------------------------------------------------------------------------------------------------------------
	 */

    @Override
    protected void manageError() {
        // Compares against small raw codes 0, 2 and 3 rather than DraleLiaErrorCodes values; 0 gives
        // the database-connection message.
        switch (this.getErrorCode()) {
            case 0:
                this.setMsg(context.getString(R.string.error_db_connection));
                break;

            case 2:
                this.setMsg(context.getString(R.string.error_payment_credit_card));
                break;
            case 3:
                this.setMsg(context.getString(R.string.error_already_have_credit_card));
                break;
            default:
                this.setMsg(context.getString(R.string.unknown_error));
                break;
        }
        this.setState(ResponseState.FAIL);
    }

    public String getNewCardId() {
        return newCardId;
    }

    /**
     * The value is compared with each card's getLast4Digits using equals, so it must match the
     * server's formatting exactly.
     */
    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }
}
