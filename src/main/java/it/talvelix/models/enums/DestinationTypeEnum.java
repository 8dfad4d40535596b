package it.talvelix.models.enums;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * This enum contains all the possible destination types.
 */
public enum DestinationTypeEnum implements Serializable {
    /**
     * Values are lower case, but getEnum matches on the constant names, not on these values.
     */
    EVENT("event"),
    POI("poi"),
    TOUR("tour"),
    ADDRESS("address"),
    USER_LOCATION("user_location"),
    NO_TYPE("no_type");

    private final String value;

    DestinationTypeEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given name.
     *
     * @param value The name of one of the enums.
     * @return The enum related to the given name.
     */
    public static DestinationTypeEnum getEnum(String value) {
        // Null or empty input returns NO_TYPE instead of reaching valueOf.
        if (TextUtils.isEmpty(value)) {
            return NO_TYPE;
        }
        // valueOf is case sensitive and uses constant names, so "POI" works while "poi" throws
        // IllegalArgumentException.
        return DestinationTypeEnum.valueOf(value);
    }

    /**
     * Gets the value related to the enum.
     *
     * @return The value related to the enum (obviously).
     */
    public String getValue(){
        return value;
    }

    /**
     * Gets the right value related to the enum to upper case.
     *
     * @return The value related to the enum (always in upper case).
     */
    @Override
    public String toString() {
        return getValue().toUpperCase();
    }
}
