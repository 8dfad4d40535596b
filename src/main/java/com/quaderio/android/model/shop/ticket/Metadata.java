/*
 * Holds the details of a shop ticket product as a Gson-mapped data object: price, display texts,
 * image references, sale and renewal flags, and tariff identifiers. Each field marked @Expose is
 * bound to the JSON key named in its @SerializedName. The insurance, credit and renewal amounts
 * carry no annotation. A Gson instance that excludes un-exposed fields leaves those at their
 * defaults until a setter runs. Every accessor reads or writes its field directly, with no checks
 * or conversions, so any range or null rule must be enforced by callers.
 */
package com.quaderio.android.model.shop.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Extends JsonInfoAbstract and implements Serializable. No serialVersionUID is declared, so the
 * JVM computes one from the class structure. Adding, removing or retyping a field changes that
 * value, and forms serialized by the older class shape then fail to deserialize.
 */
public class Metadata extends JsonInfoAbstract implements Serializable {
    /**
     * A missing "price" key leaves the default 0.0, which is the same value as an explicit zero.
     */
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("text")
    private String text;
    /**
     * Gson binds this to a Type constant by exact name, for example "SMS" or "WALLET_RECHARGE". A
     * string that matches no constant, or a missing key, leaves null, so callers that switch on
     * getType() must handle null.
     */
    @Expose
    @SerializedName("type")
    private Type type;
    @Expose
    @SerializedName("number")
    private String number;
    /**
     * An absent key leaves 0, so a zero here cannot be told apart from a missing subscription id.
     */
    @Expose
    @SerializedName("subscriptionId")
    private int subscriptionId;
    @Expose
    @SerializedName("style")
    private Style style;
    @Expose
    @SerializedName("area")
    private String area;
    @Expose
    @SerializedName("beforePurchaseText")
    private String beforePurchaseText;
    @Expose
    @SerializedName("confirmationText")
    private String confirmationText;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * This and the other boolean flags below it (flat, canSell, canRenew) default to false when
     * their keys are absent from the JSON.
     */
    @Expose
    @SerializedName("redeemable")
    private boolean redeemable;
    @Expose
    @SerializedName("nameText")
    private String nameText;
    @Expose
    @SerializedName("descriptionText")
    private String descriptionText;
    @Expose
    @SerializedName("purchasedText")
    private String purchasedText;
    @Expose
    @SerializedName("flat")
    private boolean flat;
    @Expose
    @SerializedName("canSell")
    private boolean canSell;
    @Expose
    @SerializedName("canRenew")
    private boolean canRenew;
    private double insurancePrice;
    private boolean insuranceIncluded;
    private double minActivationCredit;
    private double maxActivationCredit;
    private double renewPrice;
    private double renewInsurancePrice;
    private boolean validInMultipleCities;
    private double creditIncluded;
    private boolean canAddInsurance;
    private boolean renewInsuranceIncluded;
    private double renewCreditIncluded;
    /**
     * These two flags are independent: nothing in this class ties isRealRenew to isRenew, so each
     * one has to be set on its own.
     */
    private boolean isRenew;
    private boolean isRealRenew;
    private double renewMinActivationCredit;
    private double renewMaxActivationCredit;

    @Expose
    @SerializedName("TariffId")
    private int tariffId;

    @Expose
    @SerializedName("ProviderId")
    private int providerId;

    @Expose
    @SerializedName("BackImageVTID")
    private String backImageVTID;

    /**
     * This and BackImageVTID are held as strings, so they keep whatever text the JSON supplies,
     * and they are null when the key is missing.
     */
    @Expose
    @SerializedName("FrontImageVTID")
    private String frontImageVTID;

    @Expose
    @SerializedName("TariffFamilyId")
    private int tariffFamilyId;

    @Expose
    @SerializedName("TariffDescription")
    private String tariffDescription;

    @Expose
    @SerializedName("ContractTypeDescription")
    private String contractTypeDescription;

    @Expose
    @SerializedName("ContractDurationDescription")
    private String contractDurationDescription;

    @Expose
    @SerializedName("footerText")
    private String footerText;

    @Expose
    @SerializedName("voucherDetailText")
    private String voucherDetailText;

    /**
     * The value is only read from JSON or set through setErrorMessage; it is null when neither
     * happens.
     */
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;

    @Expose
    @SerializedName("validityText")
    private String validityText;


    @Expose
    @SerializedName("areaText")
    private String areaText;

    /**
     * This and the other display texts in this class are optional strings that default to null, so
     * any UI that shows them needs a null check.
     */
    @Expose
    @SerializedName("privacyText")
    private String privacyText;

    @Expose
    @SerializedName("priceLevelText")
    private String priceLevelText;

    /**
     * The accessors below are plain field reads and writes. Setters accept any value, including
     * negative amounts and null. Getters return the stored value or reference unchanged.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * This returns null whenever the JSON "type" was absent or unrecognised; see the field's note.
     */
    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBeforePurchaseText() {
        return beforePurchaseText;
    }

    public void setBeforePurchaseText(String beforePurchaseText) {
        this.beforePurchaseText = beforePurchaseText;
    }

    public String getConfirmationText() {
        return confirmationText;
    }

    public void setConfirmationText(String confirmationText) {
        this.confirmationText = confirmationText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    public void setRedeemable(boolean redeemable) {
        this.redeemable = redeemable;
    }

    public String getNameText() {
        return nameText;
    }

    public void setNameText(String nameText) {
        this.nameText = nameText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getPurchasedText() {
        return purchasedText;
    }

    public void setPurchasedText(String purchasedText) {
        this.purchasedText = purchasedText;
    }

    /**
     * This returns 0 both for an explicit zero and for an absent "subscriptionId".
     */
    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public boolean isCanSell() {
        return canSell;
    }

    public void setCanSell(boolean canSell) {
        this.canSell = canSell;
    }

    public boolean isCanRenew() {
        return canRenew;
    }

    public void setCanRenew(boolean canRenew) {
        this.canRenew = canRenew;
    }

    /**
     * The un-exposed amounts, from here through renewMaxActivationCredit, can only be relied on
     * after their setters run when Gson skips un-exposed fields.
     */
    public double getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(double insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public boolean isInsuranceIncluded() {
        return insuranceIncluded;
    }

    public void setInsuranceIncluded(boolean insuranceIncluded) {
        this.insuranceIncluded = insuranceIncluded;
    }

    public double getMinActivationCredit() {
        return minActivationCredit;
    }

    public void setMinActivationCredit(double minActivationCredit) {
        this.minActivationCredit = minActivationCredit;
    }

    public double getMaxActivationCredit() {
        return maxActivationCredit;
    }

    public void setMaxActivationCredit(double maxActivationCredit) {
        this.maxActivationCredit = maxActivationCredit;
    }

    public double getRenewPrice() {
        return renewPrice;
    }

    public void setRenewPrice(double renewPrice) {
        this.renewPrice = renewPrice;
    }

    public double getRenewInsurancePrice() {
        return renewInsurancePrice;
    }

    public void setRenewInsurancePrice(double renewInsurancePrice) {
        this.renewInsurancePrice = renewInsurancePrice;
    }

    public boolean isValidInMultipleCities() {
        return validInMultipleCities;
    }

    public void setValidInMultipleCities(boolean validInMultipleCities) {
        this.validInMultipleCities = validInMultipleCities;
    }

    public double getCreditIncluded() {
        return creditIncluded;
    }

    public void setCreditIncluded(double creditIncluded) {
        this.creditIncluded = creditIncluded;
    }

    public boolean isCanAddInsurance() {
        return canAddInsurance;
    }

    public void setCanAddInsurance(boolean canAddInsurance) {
        this.canAddInsurance = canAddInsurance;
    }

    public boolean isRenewInsuranceIncluded() {
        return renewInsuranceIncluded;
    }

    public void setRenewInsuranceIncluded(boolean renewInsuranceIncluded) {
        this.renewInsuranceIncluded = renewInsuranceIncluded;
    }

    public double getRenewCreditIncluded() {
        return renewCreditIncluded;
    }

    public void setRenewCreditIncluded(double renewCreditIncluded) {
        this.renewCreditIncluded = renewCreditIncluded;
    }

    /**
     * The boolean field is itself named isRenew, so this accessor and setRenew form the bean
     * property "renew". The same pattern applies to isRealRenew and setRealRenew.
     */
    public boolean isRenew() {
        return isRenew;
    }

    /**
     * This assigns without "this." because the parameter name renew does not shadow the field
     * isRenew.
     */
    public void setRenew(boolean renew) {
        isRenew = renew;
    }

    public boolean isRealRenew() {
        return isRealRenew;
    }

    public void setRealRenew(boolean realRenew) {
        isRealRenew = realRenew;
    }

    public double getRenewMinActivationCredit() {
        return renewMinActivationCredit;
    }

    public void setRenewMinActivationCredit(double renewMinActivationCredit) {
        this.renewMinActivationCredit = renewMinActivationCredit;
    }

    public double getRenewMaxActivationCredit() {
        return renewMaxActivationCredit;
    }

    public void setRenewMaxActivationCredit(double renewMaxActivationCredit) {
        this.renewMaxActivationCredit = renewMaxActivationCredit;
    }

    /**
     * This returns 0 when the JSON had no key spelled exactly "TariffId".
     */
    public int getTariffId() {
        return tariffId;
    }

    public void setTariffId(int tariffId) {
        this.tariffId = tariffId;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public String getBackImageVTID() {
        return backImageVTID;
    }

    public void setBackImageVTID(String backImageVTID) {
        this.backImageVTID = backImageVTID;
    }

    public String getFrontImageVTID() {
        return frontImageVTID;
    }

    public void setFrontImageVTID(String frontImageVTID) {
        this.frontImageVTID = frontImageVTID;
    }

    public int getTariffFamilyId() {
        return tariffFamilyId;
    }

    public void setTariffFamilyId(int tariffFamilyId) {
        this.tariffFamilyId = tariffFamilyId;
    }

    public String getTariffDescription() {
        return tariffDescription;
    }

    public void setTariffDescription(String tariffDescription) {
        this.tariffDescription = tariffDescription;
    }

    public String getContractTypeDescription() {
        return contractTypeDescription;
    }

    public void setContractTypeDescription(String contractTypeDescription) {
        this.contractTypeDescription = contractTypeDescription;
    }

    public String getContractDurationDescription() {
        return contractDurationDescription;
    }

    public void setContractDurationDescription(String contractDurationDescription) {
        this.contractDurationDescription = contractDurationDescription;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public String getVoucherDetailText() {
        return voucherDetailText;
    }

    public void setVoucherDetailText(String voucherDetailText) {
        this.voucherDetailText = voucherDetailText;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getValidityText() {
        return validityText;
    }

    public void setValidityText(String validityText) {
        this.validityText = validityText;
    }

    public String getAreaText() {
        return areaText;
    }

    public void setAreaText(String areaText) {
        this.areaText = areaText;
    }

    public String getPrivacyText() {
        return privacyText;
    }

    public void setPrivacyText(String privacyText) {
        this.privacyText = privacyText;
    }

    public String getPriceLevelText() {
        return priceLevelText;
    }

    public void setPriceLevelText(String priceLevelText) {
        this.priceLevelText = priceLevelText;
    }
}
