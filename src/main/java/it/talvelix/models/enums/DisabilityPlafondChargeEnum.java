package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * Wire values match the constant names, spelling included, and lookup ignores case.
 */
public enum DisabilityPlafondChargeEnum implements Serializable {
    MONTHLY("MONTHLY"),
    ANNUALY("ANNUALY");

    private final String value;

    /**
     * Instantiates a new Disability plafond charge enum.
     *
     * @param value the value
     */
    private DisabilityPlafondChargeEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static DisabilityPlafondChargeEnum toEnum(String value) {
        // Empty, invalid and unknown values all default to MONTHLY.
        if(!Utils.isFieldValid(value))
            return MONTHLY;
        for(DisabilityPlafondChargeEnum stat : DisabilityPlafondChargeEnum.values()){
            if(stat.getValue().equalsIgnoreCase(value)) return stat;
        }
        return MONTHLY;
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
