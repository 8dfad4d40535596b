/*
 * Lists ride states, each paired with a lower-case wire string. The enum has no parsing method,
 * and toString gives the upper-case form, which equals the constant's name.
 */
package it.talvelix.models.enums;

public enum RideStatusEnum {

    NONE("none"),
    ACCEPTED("accepted"),
    RUNNING("running"),
    CANCELLED("cancelled"),
    NOT_DONE("not_done"),
    ANOMALY("anomaly"),
    DONE("done"),
    TO_CANCEL ("to_cancel"),
    CLONE("clone");

    private final String value;

    RideStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Each value is the lower-cased constant name, so "to_cancel" gives "TO_CANCEL".
        return getValue().toUpperCase();
    }
}
