package com.quaderio.android.model.shop.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped "style" object of a ticket's Metadata (the colours the ticket is drawn with).
 */
public class Style implements Serializable {

    @Expose
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @Expose
    @SerializedName("textColor")
    private String textColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
