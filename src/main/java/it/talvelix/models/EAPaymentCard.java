/*
 * Serializable payment-card model filled from JSON, where "card" holds the last digits and
 * "description" the card type. createOrUpdate overwrites only the fields whose keys are present,
 * and reset clears them. The profile-id list answers whether, and to which payment profiles, the
 * card is linked. getReadableCreditCard builds a display label from the same fields.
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

public class EAPaymentCard implements Serializable {
    private String id;
    private String cardId;
    private String last4Digits;
    private String type;
    private String data;
    private boolean byCompany;
    private List<String> paymentProfileIds;

    public EAPaymentCard() {}

    public EAPaymentCard(JSONObject cardJSONObj) {
        createOrUpdate(cardJSONObj);
    }

    @Override
    public int hashCode() {
        // Cards with the same non-empty cardId hash alike. Any other card falls back to the
        // identity hash.
        if (Utils.isFieldValid(this.cardId)) {
            return this.cardId.hashCode();
        } else {
            return super.hashCode();
        }
    }

    public void createOrUpdate(JSONObject cardJSONObj) {
        // A null object changes nothing. A JSONException on one key skips the keys after it, while
        // keys already applied stay set.
        if (cardJSONObj != null) {
            try {
                if (cardJSONObj.has("id")) {
                    setId(cardJSONObj.getString("id"));
                }
                if (cardJSONObj.has("card_id")) {
                    setCardId(cardJSONObj.getString("card_id"));
                }
                if (cardJSONObj.has("card")) {
                    setLast4Digits(cardJSONObj.getString("card"));
                }
                if (cardJSONObj.has("description")) {
                    setType(cardJSONObj.getString("description"));
                }
                if (cardJSONObj.has("data")) {
                    setData(cardJSONObj.getString("data"));
                }
                if (cardJSONObj.has("p_profile_id")) {
                    setPaymentProfileIds(cardJSONObj.getJSONArray("p_profile_id"));
                }
                if (cardJSONObj.has("byCompany")) {
                    setByCompany(cardJSONObj.getBoolean("byCompany"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void reset() {
        // Clears identity and display fields but leaves byCompany as it is. The profile list is
        // emptied rather than set to null.
        this.id = null;
        this.cardId = null;
        this.last4Digits = null;
        this.type = null;
        this.data = null;
        if (this.paymentProfileIds == null) {
            this.paymentProfileIds = new ArrayList<>();
        } else {
            this.paymentProfileIds.clear();
        }
    }

    public boolean isValid() {
        // Either the last digits or the card id is enough to make a card valid.
        return Utils.isFieldValid(getLast4Digits()) || Utils.isFieldValid(getCardId());
    }

    public String getReadableCreditCard(Context context) {
        // Example: type "Visa" with digits "1234" gives "Visa 1234". An empty type or "Unknown"
        // uses the hidden-card string with "YYYY" replaced by "1234". With no digits the generic
        // pay-by-card string is returned.
        if (Utils.isFieldValid(getLast4Digits())) {
            if (!isCardTypeKnown()) {
                return context.getString(R.string.hidden_credit_card).replace("YYYY", getLast4Digits());
            }
            return getType() + " " + getLast4Digits();
        }
        return context.getString(R.string.pay_credit_card_method);
    }

    public boolean isCardTypeKnown() {
        // The literal "Unknown" is treated the same as a missing type.
        return Utils.isFieldValid(getType()) && !getType().equals("Unknown");
    }

    public boolean hasPaymentProfileLinked() {
        return this.paymentProfileIds != null && !this.paymentProfileIds.isEmpty();
    }

    public String togglePaymentProfileLinked() {
        return this.hasPaymentProfileLinked() ? "unbind" : "bind";
    }

    public boolean hasPaymentProfileLinked(String profileId) {
        // Example: list ["p1"] with profileId "p1" gives true. An empty list, or a null or empty
        // id, gives false.
        return this.hasPaymentProfileLinked() && Utils.isFieldValid(profileId) ? this.paymentProfileIds.contains(profileId) : false;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLast4Digits() {
        return this.last4Digits;
    }

    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }

    public String getCardId() {
        return this.cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<String> getPaymentProfileIds() {
        return this.paymentProfileIds;
    }

    public void setPaymentProfileIds(List<String> paymentProfileIds) {
        this.paymentProfileIds = paymentProfileIds;
    }

    public void setPaymentProfileIds(JSONArray profileIds) throws JSONException {
        // Refills the existing list in place. A null or empty array leaves it empty.
        if (this.paymentProfileIds == null) {
            this.paymentProfileIds = new ArrayList<>();
        } else {
            this.paymentProfileIds.clear();
        }

        if (profileIds != null && profileIds.length() > 0) {
            for (int i = 0; i < profileIds.length(); i++) {
                this.paymentProfileIds.add(profileIds.getString(i));
            }
        }
    }

    public void setPaymentProfileId(String profileId) {
        // Installs a new one-element list and leaves the previous list untouched. A null id gives
        // [null], which hasPaymentProfileLinked() then reports as linked.
        List<String> profileIds = new LinkedList<>();
        profileIds.add(profileId);
        this.paymentProfileIds = profileIds;
    }

    public boolean isByCompany() {
        return byCompany;
    }

    public void setByCompany(boolean byCompany) {
        this.byCompany = byCompany;
    }
}
