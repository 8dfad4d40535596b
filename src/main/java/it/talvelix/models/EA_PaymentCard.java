/*
 * Represents a stored payment card: a server id, a card id, the last four digits, a type
 * description, a data string, a company flag and the linked payment-profile ids. createOrUpdate
 * fills fields from JSON only for the keys present. A card is valid with either its last digits or
 * its card id. Its profile list tells whether it is bound at all and whether a given profile is
 * among those bound.
 */
package it.talvelix.models;

import android.content.Context;

import it.talvelix.R;
import it.talvelix.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EA_PaymentCard implements Serializable {

    private String id;
    private String last4Digits;
    private String cardId;
    private String type;
    private String data;
    private boolean byCompany;
    private List<String> paymentProfileIds;

    public EA_PaymentCard() {
    }

    public EA_PaymentCard(JSONObject jsonData) {
        createOrUpdate(jsonData);
    }

    /**
     * Cards with the same non-empty cardId hash alike; any other card uses the inherited hash.
     */
    @Override
    public int hashCode() {
        if (Utils.isFieldValid(cardId))
            return cardId.hashCode();

        return super.hashCode();
    }

    /**
     * Keys are applied in the order id, card_id, card, description, data, p_profile_id, byCompany,
     * and a JSONException on one skips the rest. Note that "card" fills last4Digits and
     * "description" fills the type.
     */
    public void createOrUpdate(JSONObject jsonData) {

        if (jsonData != null) {
            try {

                if (jsonData.has("id"))
                    setId(jsonData.getString("id"));

                if (jsonData.has("card_id"))
                    setCardId(jsonData.getString("card_id"));

                if (jsonData.has("card"))
                    setLast4Digits(jsonData.getString("card"));

                if (jsonData.has("description"))
                    setType(jsonData.getString("description"));

                if (jsonData.has("data"))
                    setData(jsonData.getString("data"));

                if (jsonData.has("p_profile_id"))
                    setPaymentProfileIds(jsonData.getJSONArray("p_profile_id"));

                if (jsonData.has("byCompany"))
                    setByCompany(jsonData.getBoolean("byCompany"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears every field except byCompany, and empties the profile list in place rather than
     * setting it to null.
     */
    public void reset() {
        id = null;
        cardId = null;
        last4Digits = null;
        type = null;
        data = null;
        if (paymentProfileIds == null) paymentProfileIds = new ArrayList<>();
        else paymentProfileIds.clear();
    }

    public boolean isValid() {
        return Utils.isFieldValid(getLast4Digits()) || Utils.isFieldValid(getCardId());
    }

    /**
     * There are three outcomes. With no last digits, the generic pay-by-card string is used. With
     * a known type, the result is type plus digits, such as "Visa 4242". Otherwise, the
     * hidden-card string is used with its "YYYY" placeholder replaced by the digits.
     */
    public String getReadableCreditCard(Context context) {

        if (Utils.isFieldValid(getLast4Digits())) {
            if (!isCardTypeKnown()) {
                return context.getString(R.string.hidden_credit_card).replace("YYYY", getLast4Digits());
            } else {
                return getType() + " " + getLast4Digits();
            }
        } else {
            return context.getString(R.string.pay_creditcard_method);
        }
    }

    /**
     * A missing or invalid type counts as unknown, as does the exact, case-sensitive value
     * "Unknown".
     */
    public boolean isCardTypeKnown() {
        return Utils.isFieldValid(getType()) && !getType().equals("Unknown");
    }

    /**
     * @return if this card has a paymentProfile registered
     */
    public boolean hasPaymentProfileLinked() {
        return paymentProfileIds != null && !paymentProfileIds.isEmpty();
    }

    /**
     * @return the value to assign to the profile when a user want to change its binding state
     */
    public String togglePaymentProfileLinked() {
        return hasPaymentProfileLinked() ? "unbind" : "bind";
    }

    /**
     * False when there are no profiles or the given id is not a valid field; otherwise it is a
     * plain list membership test.
     */
    public boolean hasPaymentProfileLinked(String p_profile_id) {
        return hasPaymentProfileLinked() && Utils.isFieldValid(p_profile_id) &&
                paymentProfileIds.contains(p_profile_id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<String> getPaymentProfileIds() {
        return paymentProfileIds;
    }

    public void setPaymentProfileIds(List<String> paymentProfileIds) {
        this.paymentProfileIds = paymentProfileIds;
    }

    /**
     * Replaces the list with a new one-element list holding the given id, even when that id is
     * null.
     */
    public void setPaymentProfileId(String p_profile_id) {
        List<String> paymentProfileItems = new LinkedList<>();
        paymentProfileItems.add(p_profile_id);
        setPaymentProfileIds(paymentProfileItems);
    }

    /**
     * Rebuilds the list in place. A null or empty array leaves an empty list rather than null.
     */
    public void setPaymentProfileIds(JSONArray paymentProfileIdsArray) throws JSONException {
        if (paymentProfileIds == null) paymentProfileIds = new ArrayList<>();
        else paymentProfileIds.clear();
        if (paymentProfileIdsArray == null || paymentProfileIdsArray.length() <= 0) return;
        for (int i = 0; i < paymentProfileIdsArray.length(); i++) {
            String paymentProfileItem = paymentProfileIdsArray.getString(i);
            paymentProfileIds.add(paymentProfileItem);
        }
    }

    public boolean isByCompany() {
        return byCompany;
    }

    public void setByCompany(boolean byCompany) {
        this.byCompany = byCompany;
    }
}
