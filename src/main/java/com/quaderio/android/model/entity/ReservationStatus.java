/*
 * Lists reservation states with the lowercase text codes used for them, and converts such a code
 * back to a state by case-insensitive match, defaulting to NOT_DEFINED.
 */
package com.quaderio.android.model.entity;

public enum ReservationStatus {
    NOT_DEFINED ("notdefined"),
    REQUESTED ("requested"),
    RESERVED ("reserved"),
    RUNNING ("running"),
    PARKED ("parked"),
    FINISHED ("finished"),
    CANCELLED ("cancelled"),
    CANCELLING ("cancelling"),
    ERROR ("error"),
    DISPATCHING ("dispatching"),
    CONFIRMED ("confirmed"),
    UNAVAILABLE ("unavailable"),
    UNKNOWN ("unknown"),
    PRICE_REJECTED ("price_rejected"),
    WAY ("way"),
    WAITING ("waiting"),
    WAITING_FOR_PIN ("waiting_for_pin"),
    WAITING_PRICE_CONFIRMATION ("waiting_price_confirmation"),
    WAITING_FOR_STATUS_CHANGE ("waiting_for_status_change"),

    /**
     * These codes contain no underscore, unlike the constant names, so "driver_no_show" maps to
     * NOT_DEFINED.
     */
    DRIVER_NO_SHOW("drivernoshow"),
    PASSENGER_NO_SHOW("passengernoshow"),

    PAYMENT_FAILED ("payment_failed"),

    HANDLED_EXTERNALLY ("handled_externally");

    private String mStatus;

    ReservationStatus(String status){
        mStatus = status;
    }

    public String getStatus(){
        return mStatus;
    }

    /**
     * Scans values() in declaration order and stops at the first match; "RUNNING" gives RUNNING,
     * but " running" with a space gives NOT_DEFINED because input is not trimmed.
     */
    public static ReservationStatus getReservationStatus(String status){
        // Unmatched input yields NOT_DEFINED, not UNKNOWN; UNKNOWN is reached only by the code
        // "unknown".
        ReservationStatus result  = NOT_DEFINED;

        // Null and empty strings skip the scan; a blank string is scanned but matches nothing.
        if(status != null && !status.isEmpty()){
            ReservationStatus[] statuses = ReservationStatus.values();
            for (ReservationStatus st : statuses)
                if (st.getStatus().equalsIgnoreCase(status)) {
                    result = st;
                    break;
                }
        }

        return result;
    }

}
