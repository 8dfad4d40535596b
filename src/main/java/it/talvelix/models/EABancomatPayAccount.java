/*
 * Mutable account model filled from a JSON object. createOrUpdate copies only the keys that are
 * present, so repeated calls merge new values over old ones instead of clearing them. reset wipes
 * the fields but keeps an empty profile list. Both the linked check and the bind/unbind label read
 * the profile-id list.
 */
package it.talvelix.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EABancomatPayAccount {
    private String mobile;
    private List<String> paymentProfileIds;
    private Boolean isActive;

    public EABancomatPayAccount() {}

    public EABancomatPayAccount(JSONObject bancomatAccountJSONObj) {
        createOrUpdate(bancomatAccountJSONObj);
    }

    public void createOrUpdate(JSONObject bancomatPayAccountJSONObj) {
        // A null object leaves every field unchanged.
        if (bancomatPayAccountJSONObj != null) {
            try {
                if (bancomatPayAccountJSONObj.has("phone_number")) {
                    setMobile(bancomatPayAccountJSONObj.getString("phone_number"));
                }
                if (bancomatPayAccountJSONObj.has("p_profile_id")) {
                    setPaymentProfileIds(bancomatPayAccountJSONObj.getJSONArray("p_profile_id"));
                }

                if (bancomatPayAccountJSONObj.has("is_active")) {
                    setActiveStatus(bancomatPayAccountJSONObj.getBoolean("is_active"));
                }
            } catch (JSONException e) {
                // A JSONException, such as a key holding the wrong type, skips the remaining keys.
                // Keys already applied above stay set.
                e.printStackTrace();
            }
        }
    }

    public void reset() {
        this.mobile = null;
        this.isActive = null;
        // After reset the list is empty rather than null, so getPaymentProfileIds returns a usable
        // list.
        if (this.paymentProfileIds == null) {
            this.paymentProfileIds = new ArrayList<>();
        } else {
            this.paymentProfileIds.clear();
        }
    }

    public boolean hasPaymentProfileLinked() {
        return this.paymentProfileIds != null && !this.paymentProfileIds.isEmpty();
    }

    public String togglePaymentProfileLinked() {
        // Returns the action to offer next: "unbind" when at least one profile id is linked,
        // otherwise "bind".
        return this.hasPaymentProfileLinked() ? "unbind" : "bind";
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<String> getPaymentProfileIds() {
        return this.paymentProfileIds;
    }

    public void setPaymentProfileIds(List<String> paymentProfileIds) {
        this.paymentProfileIds = paymentProfileIds;
    }

    public void setPaymentProfileIds(JSONArray profileIds) throws JSONException {
        // Refills the current list in place, so a reference obtained earlier from
        // getPaymentProfileIds sees the new contents. A null or empty array leaves the list empty.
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

    public Boolean getActiveStatus() {
        // A status that was never set reads as false, so such an account counts as inactive.
        return this.isActive != null ? this.isActive.booleanValue() : false;
    }

    public void setActiveStatus(Boolean active) {
        this.isActive = active;
    }
}
