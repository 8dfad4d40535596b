/*
 * Parses task type strings into constants. Matching ignores case, and NOPE is returned for input
 * that is rejected or unknown, so parsing never yields null.
 */
package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

public enum TaskObjectEnum {
    NEW_REQUEST("new_request"),
    STRIPE_PAYMENT("stripe_payment"),
    NOPE("nope");

    private final String value;

    TaskObjectEnum(String value) {
        this.value = value;
    }

    /**
     * Linear scan over values(); "STRIPE_PAYMENT" and "stripe_payment" both give STRIPE_PAYMENT.
     */
    public static TaskObjectEnum toEnum(String value) {
        if (!Utils.isFieldValid(value)) return NOPE;
        for (TaskObjectEnum status : values()) {
            if (status.getValue().equalsIgnoreCase(value)) {
                return status;
            }
        }
        return NOPE;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue().toUpperCase();
    }
}
