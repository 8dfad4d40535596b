package com.quaderio.android.model.entity.price;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped moving price entry; amount is in hundredths and divided by 100 by the readers in
 * Prices.
 */
public class Moving implements Serializable{

    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("fixed")
    @Expose
    private int fixed;
    /**
     * An empty offer marks a base price; a non-empty one marks an offer entry, and the Prices
     * lookups split on this.
     */
    @SerializedName("offer")
    @Expose
    private String offer;

    @SerializedName("customUnit")
    @Expose
    private CustomUnit customUnit;

    /**
     * 
     * @return
     *     The amount
     */
    public int getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The unit
     */
    public String getUnit() {
        return unit;
    }

    /**
     * 
     * @param unit
     *     The unit
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 
     * @return
     *     The fixed
     */
    public int getFixed() {
        return fixed;
    }

    /**
     * 
     * @param fixed
     *     The fixed
     */
    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    /**
     * 
     * @return
     *     The offer
     */
    public String getOffer() {
        return offer;
    }

    /**
     * 
     * @param offer
     *     The offer
     */
    public void setOffer(String offer) {
        this.offer = offer;
    }

    /**
     * 
     * @return
     *     The customUnit
     */
    public CustomUnit getCustomUnit() {
        return customUnit;
    }

    /**
     * 
     * @param customUnit
     *     The customUnit
     */
    public void setCustomUnit(CustomUnit customUnit) {
        this.customUnit = customUnit;
    }

}
