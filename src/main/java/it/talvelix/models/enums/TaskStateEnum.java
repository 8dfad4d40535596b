/*
 * Parses task state strings from the pending, working, completed and failed set into constants.
 * Matching ignores case, and NOPE is returned when the input is rejected or matches nothing.
 */
package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

import java.io.Serializable;

public enum TaskStateEnum implements Serializable {

    PENDING("pending"),
    WORKING("working"),
    COMPLETED("completed"),
    FAILED("failed"),
    NOPE("nope");

    private final String value;

    TaskStateEnum(String value) {
        this.value = value;
    }

    /**
     * Case-insensitive scan, so "Failed" gives FAILED; an unrecognized state becomes NOPE rather
     * than null.
     */
    public static TaskStateEnum toEnum(String value) {
        if (!Utils.isFieldValid(value)) return NOPE;
        for (TaskStateEnum status : values()) {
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
