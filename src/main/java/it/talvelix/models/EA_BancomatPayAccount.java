/*
 * Holds a BancomatPay account read from JSON: a phone number, an active flag and the
 * payment-profile ids bound to the account. createOrUpdate copies only the keys that are present,
 * so a partial payload leaves the other fields as they were. The profile list drives
 * hasPaymentProfileLinked, and that in turn picks the "bind" or "unbind" action returned by
 * togglePaymentProfileLinked.
 */
package it.talvelix.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EA_BancomatPayAccount {

    private Boolean isActive;
    private String mobile;
    private List<String> paymentProfileIds;

    public EA_BancomatPayAccount() {
    }

    public EA_BancomatPayAccount(JSONObject jsonData) {
        createOrUpdate(jsonData);
    }

    /**
     * Keys are read in the order phone, profiles, active. A JSONException on one key, for example
     * a non-boolean "is_active", skips the keys after it, while the earlier ones stay applied.
     */
    public void createOrUpdate(JSONObject jsonData) {

        if (jsonData != null) {
            try {

                if (jsonData.has("phone_number"))
                    setMobile(jsonData.getString("phone_number"));

                if (jsonData.has("p_profile_id"))
                    setPaymentProfileIds(jsonData.getJSONArray("p_profile_id"));

                if (jsonData.has("is_active"))
                    setActiveStatus(jsonData.getBoolean("is_active"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same list object is kept and cleared, so a caller holding it from getPaymentProfileIds
     * sees it empty.
     */
    public void reset() {
        mobile = null;
        isActive = null;
        if (paymentProfileIds == null) paymentProfileIds = new ArrayList<>();
        else paymentProfileIds.clear();
    }

    /**
     * @return if user has a paymentProfile for bank account registered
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
     * Rebuilds the list in place. A null or empty array leaves an empty list rather than null, so
     * hasPaymentProfileLinked then returns false.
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

    /**
     * An unset flag (null) reads as false.
     */
    public Boolean getActiveStatus() {
        return isActive != null ? isActive : false;
    }

    public void setActiveStatus(Boolean active) {
        isActive = active;
    }
}
