/*
 * Transmission kinds, each with a name matched against backend strings and a string resource for
 * display. Both lookups ignore case and fall back to NOT_SET.
 */
package com.quaderio.android.model.entity.vehicle;

import android.text.TextUtils;

import com.quaderio.android.model.R;
import com.quaderio.android.model.entity.GeneralType;

public enum TypeTransmission implements GeneralType {

    AUTOMATIC(TypeTransmission.TRASMISSION_AUTOMATIC, R.string.TRANSMISSION_A),
    MANUAL(TypeTransmission.TRASMISSION_MANUAL, R.string.TRANSMISSION_M),
    NOT_SET("-", R.string.TRANSMISSION_NS);

    public static final String TRASMISSION_MANUAL = "manual";
    public static final String TRASMISSION_AUTOMATIC = "automatic";

    private String transimssionName;
    private int resource;


    TypeTransmission(String transimssionName, int res) {
        this.transimssionName = transimssionName;
        this.resource = res;
    }

    /**
     * Null-safe, because TextUtils.isEmpty sends null or "" straight to NOT_SET. For example,
     * "Manual" gives MANUAL and "cvt" gives NOT_SET.
     */
    public static TypeTransmission getTypeTransmissionFromName(String transmission) {

        TypeTransmission base = TypeTransmission.NOT_SET;
        TypeTransmission[] list = TypeTransmission.values();

        if (TextUtils.isEmpty(transmission))
            return base;

        for (int i = 0; i < list.length; i++) {
            TypeTransmission currentValue = list[i];
            if (currentValue.getTransimssionName().equalsIgnoreCase(transmission))
                return currentValue;
        }
        return base;
    }


    public String getTransimssionName() {
        return transimssionName;
    }

    public int getResource() {
        return resource;
    }

    /**
     * Gives the same answers as getTypeTransmissionFromName for non-null input. Because it calls
     * equalsIgnoreCase on the argument, null throws NullPointerException, so callers must pass a
     * value.
     */
    public static TypeTransmission getTrasmissionByName(String transimssion) {

        if (transimssion.equalsIgnoreCase(MANUAL.getTransimssionName()))
            return MANUAL;

        if (transimssion.equalsIgnoreCase(AUTOMATIC.getTransimssionName()))
            return AUTOMATIC;

        return NOT_SET;
    }
}
