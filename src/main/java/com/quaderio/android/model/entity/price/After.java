/*
 * Holds one Gson-mapped price entry with JSON keys amount, unit and customUnit, and exposes the
 * integer amount as a double scaled down by 100.
 */
package com.quaderio.android.model.entity.price;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class After implements Serializable{

    /**
     * Kept as an Integer so an absent JSON value stays null, which getAmount turns into 0.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("customUnit")
    @Expose
    private CustomUnit customUnit;

    /**
     * 
     * @return
     *     The amount
     */
    public double getAmount() {
        // Divides in floating point, so a stored 250 returns 2.5.
        if(amount!=null)
            return (double)amount/100;
        else
        return 0;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public CustomUnit getCustomUnit() {
        return customUnit;
    }

    public void setCustomUnit(CustomUnit customUnit) {
        this.customUnit = customUnit;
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

}
