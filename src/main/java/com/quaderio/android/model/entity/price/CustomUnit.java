/*
 * Gson model pairing a minutes count with a nested After price. Because After can itself hold a
 * CustomUnit, the two types can nest recursively.
 */
package com.quaderio.android.model.entity.price;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomUnit implements Serializable{

    /**
     * An Integer, so a missing JSON value leaves it null rather than 0, and callers must check
     * before unboxing.
     */
    @SerializedName("minutes")
    @Expose
    private Integer minutes;
    @SerializedName("after")
    @Expose
    private After after;

    /**
     * 
     * @return
     *     The after
     */
    public After getAfter() {
        return after;
    }

    /**
     * 
     * @param after
     *     The after
     */
    public void setAfter(After after) {
        this.after = after;
    }

    /**
     * 
     * @return
     *     The minutes
     */
    public Integer getMinutes() {
        return minutes;
    }

    /**
     * 
     * @param minutes
     *     The minutes
     */
    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

}
