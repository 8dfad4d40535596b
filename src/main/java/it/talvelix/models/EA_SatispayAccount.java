/*
 * Holds a payment account's identifiers, phone number, linked payment profile ids and
 * pre-authorization details. createOrUpdate fills it from JSON and reset clears it. Validity needs
 * both the customer id and the mobile number, and the profile-id list drives the bind/unbind
 * choice.
 */
package it.talvelix.models;

import it.talvelix.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EA_SatispayAccount {

    private String id;
    private String customerId;
    private String mobile;
    private List<String> paymentProfileIds;
    private String preAuthorizationStatus;
    private String preAuthorizedPaymentsToken;

    public EA_SatispayAccount() {

    }

    public EA_SatispayAccount(JSONObject data) {
        createOrUpdate(data);
    }

    /**
     * Accounts with a valid customer id hash by that id; all others fall back to identity hashing.
     */
    @Override
    public int hashCode() {
        if(Utils.isFieldValid(customerId)) {
            return customerId.hashCode();
        }

        return super.hashCode();
    }

    /**
     * Only keys present in data overwrite fields, so a partial payload keeps earlier values. A
     * JSONException is caught and printed, which leaves the fields set before the failing key
     * updated and the rest unchanged.
     */
    public void createOrUpdate(JSONObject data) {

        if (data != null) {
            try {
                if (data.has("id")) {
                    setId(data.getString("id"));
                }
                if (data.has("customer_id")) {
                    setCustomerId(data.getString("customer_id"));
                }
                if (data.has("phone_number")) {
                    setMobile(data.getString("phone_number"));
                }
                if (data.has("p_profile_id")) {
                    setPaymentProfileIds(data.getJSONArray("p_profile_id"));
                }
                if (data.has("pre_authorization_status")) {
                    setPreAuthorizationStatus(data.getString("pre_authorization_status"));
                }
                if (data.has("pre_authorized_payments_token")) {
                    setPreAuthorizedPaymentsToken(data.getString("pre_authorized_payments_token"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clears the profile list in place instead of nulling it, so the list stays non-null and
     * anyone holding getPaymentProfileIds sees it empty.
     */
    public void reset() {
        this.id = null;
        this.customerId = null;
        this.mobile = null;
        this.preAuthorizationStatus = null;
        this.preAuthorizedPaymentsToken = null;
        if (paymentProfileIds == null) {
            paymentProfileIds = new ArrayList<>();
        } else {
            paymentProfileIds.clear();
        }
    }

    /**
     * The id, profile ids and pre-authorization fields play no part in validity.
     */
    public boolean isValid() {
        return Utils.isFieldValid(customerId) && Utils.isFieldValid(mobile);
    }

    public boolean hasPaymentProfileLinked() {
        return paymentProfileIds != null && !paymentProfileIds.isEmpty();
    }

    /**
     * Gives the action to offer next: "unbind" when at least one profile is linked, otherwise
     * "bind".
     */
    public String togglePaymentProfileLinked(){
        return hasPaymentProfileLinked() ? "unbind" : "bind";
    }

    /**
     * Returns false for an empty list or an invalid id before contains is ever checked.
     */
    public boolean hasPaymentProfileLinked(String paymentProfileId) {
        return hasPaymentProfileLinked() && Utils.isFieldValid(paymentProfileId) && paymentProfileIds.contains(paymentProfileId);
    }

    //region GETTERS SETTERS
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<String> getPaymentProfileIds() {
        return paymentProfileIds;
    }


    public void setPaymentProfileIds(List<String> paymentProfileIds) {
        this.paymentProfileIds = paymentProfileIds;
    }

    /**
     * Reuses the existing list after clearing it, so a null or empty array leaves no profiles
     * linked; e.g. ["a","b"] yields [a, b] in array order.
     */
    public void setPaymentProfileIds(JSONArray data) throws JSONException {
        if (paymentProfileIds == null) {
            paymentProfileIds = new ArrayList<>();
        } else {
            paymentProfileIds.clear();
        }

        if (data != null && data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                paymentProfileIds.add(data.getString(i));
            }
        }
    }

    public String getPreAuthorizationStatus() {
        return preAuthorizationStatus;
    }

    public void setPreAuthorizationStatus(String preAuthorizationStatus) {
        this.preAuthorizationStatus = preAuthorizationStatus;
    }

    public String getPreAuthorizedPaymentsToken() {
        return preAuthorizedPaymentsToken;
    }

    public void setPreAuthorizedPaymentsToken(String preAuthorizedPaymentsToken) {
        this.preAuthorizedPaymentsToken = preAuthorizedPaymentsToken;
    }
    //endregion
}
