package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * Constant names carry a prefix, but the wire values do not. For example, "ACTIVE" maps to
 * DISABILITY_STATUS_ACTIVE.
 */
public enum DisabilityStatusEnum implements Serializable {

    DISABILITY_STATUS_NONE("NONE"),
    DISABILITY_STATUS_ACTIVE("ACTIVE"),
    DISABILITY_STATUS_REVOKED("REVOKED"),
    DISABILITY_STATUS_SUSPENDED("SUSPENDED"),
    DISABILITY_STATUS_DEFEATIST("DEFEATIST"),
    DISABILITY_STATUS_TRANSFERRED("TRANSFERRED"),
    DISABILITY_STATUS_DECEASED("DECEASED");


    private final String value;

    /**
     * Instantiates a new Disability status enum.
     *
     * @param value the value
     */
    private DisabilityStatusEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static DisabilityStatusEnum toEnum(String value) {

        // Empty, invalid and unknown values all map to DISABILITY_STATUS_NONE.
        if(!Utils.isFieldValid(value))
            return DISABILITY_STATUS_NONE;
        for(DisabilityStatusEnum state : DisabilityStatusEnum.values()){
            if(state.getValue().equalsIgnoreCase(value)) return state;
        }
        return DISABILITY_STATUS_NONE;
    }

    /**
     * Gets the value related to the enum.
     *
     * @return The value related to the enum (obviously).
     */
    public String getValue(){
        return value;
    }

    @Override
    public String toString() {
        return getValue().toUpperCase();
    }
}
