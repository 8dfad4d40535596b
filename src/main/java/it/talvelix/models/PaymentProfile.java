/*
 * Holds a billing or payment profile read from a backend JSON object, and its fields can be edited
 * afterwards through setters. The constructor reads only the keys that are present, and it stops
 * early when "valid" is false. Most string getters turn null into an empty string so views can
 * bind them directly, while the fiscal code, email_admin and payment account id are returned as
 * stored. An empty id marks a profile that still has to be confirmed.
 */
package it.talvelix.models;

import android.text.TextUtils;

import it.talvelix.models.enums.PaymentMethodTypeEnum;

import java.io.Serializable;

import org.json.JSONObject;

public class PaymentProfile implements Serializable {

    private String id;
    private boolean validated;
    private boolean disableEdit;
    private String companyName;
    private String vatNumber;
    private String fiscalCode;
    private String address;
    private String town;
    private String province;
    private String zipCode;
    private String country;
    private String email;
    private String sdi;
    private String paymentAccountId;
    /**
     * This is never read from JSON; it is set only through setPaymentAccountType.
     */
    private PaymentMethodTypeEnum paymentAccountType;
    private boolean electronicBilling;
    private String email_admin;

    /**
     * A null JSON object leaves every field at its default: null strings and false flags.
     */
    public PaymentProfile(final JSONObject json) {

        if (json != null) {
            // optString returns an empty string when "_id" is missing, so isToConfirm then returns
            // true.
            this.id = json.optString("_id");

            if (json.has("valid")) {
                this.validated = json.optBoolean("valid");
                // An invalid profile keeps only id and validated. For example,
                // {"_id":"a","valid":false} leaves companyName null, which getCompanyName returns
                // as "".
                if (!validated) return;
            }

            // When "valid" is true, a "validated" key can still override it.
            if (json.has("validated")) this.validated = json.optBoolean("validated");

            if (json.has("electronic_billing")) this.electronicBilling = json.optBoolean("electronic_billing");

            if (json.has("disable_edit")) this.disableEdit = json.optBoolean("disable_edit");

            if (json.has("name")) this.companyName = json.optString("name");

            // If both keys are present, business_name wins because it is read second.
            if (json.has("business_name")) this.companyName = json.optString("business_name");

            if (json.has("vat_number")) this.vatNumber = json.optString("vat_number");

            if (json.has("email")) this.email = json.optString("email");

            if (json.has("email_admin")) this.email_admin = json.optString("email_admin");

            if (json.has("sdi")) this.sdi = json.optString("sdi");

            // These two keys are read even when absent, and then become "" rather than null.
            this.fiscalCode = json.optString("social_number");

            this.paymentAccountId = json.optString("paid");

            JSONObject addressObj = json.optJSONObject("address");
            if (addressObj != null) {
                this.address = addressObj.optString("address");
                this.town = addressObj.optString("town");
                this.province = addressObj.optString("province");
                this.zipCode = addressObj.optString("zip_code");
                this.country = addressObj.optString("country");
            }

            // A billing_address replaces all five address fields read from "address", and keys
            // missing from it become "".
            JSONObject billingAddressObj = json.optJSONObject("billing_address");
            if (billingAddressObj != null) {
                this.address = billingAddressObj.optString("address");
                this.town = billingAddressObj.optString("town");
                this.province = billingAddressObj.optString("province");
                this.zipCode = billingAddressObj.optString("zip_code");
                this.country = billingAddressObj.optString("country");
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isToConfirm() {
        // Returns true for a null id as well as an empty one.
        return TextUtils.isEmpty(getId());
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getVatNumber() {
        return vatNumber == null ? "" : vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public String getFiscalCode() {
        return fiscalCode;
    }

    public void setFiscalCode(String fiscalCode) {
        this.fiscalCode = fiscalCode;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTown() {
        return town == null ? "" : town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getZipCode() {
        return zipCode == null ? "" : zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getEmail_admin() {
        return email_admin;
    }

    public String getSdi() {
        return sdi == null ? "" : sdi;
    }

    public String getPaymentAccountId() {
        return paymentAccountId;
    }

    public void setPaymentAccountId(String paymentAccountId) {
        this.paymentAccountId = paymentAccountId;
    }

    public PaymentMethodTypeEnum getPaymentAccountType() {
        return paymentAccountType;
    }

    public void setPaymentAccountType(PaymentMethodTypeEnum paymentAccountType) {
        this.paymentAccountType = paymentAccountType;
    }

    public boolean isValidated() {
        return validated;
    }

    public boolean isElectronicBilling() {
        return electronicBilling;
    }

    public void setElectronicBilling(boolean electronicBilling) {
        this.electronicBilling = electronicBilling;
    }

    /**
     * The primitive is boxed, so this never returns null.
     */
    public Boolean getIsDisableEdit() {
        return disableEdit;
    }
}
