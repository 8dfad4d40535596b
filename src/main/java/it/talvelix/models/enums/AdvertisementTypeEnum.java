package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * ADVERTISEMENT is the only constant, so every input resolves to it.
 */
public enum AdvertisementTypeEnum implements Serializable {
    ADVERTISEMENT("ADVERTISEMENT");

    private final String value;

    /**
     * Instantiates a new advertisement type enum.
     *
     * @param value the value
     */
    private AdvertisementTypeEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static AdvertisementTypeEnum toEnum(String value) {
        // Empty or invalid input returns the same single constant as a match does.
        if(!Utils.isFieldValid(value))
            return ADVERTISEMENT;
        for(AdvertisementTypeEnum status : AdvertisementTypeEnum.values()){
            if(status.getValue().equalsIgnoreCase(value)) return status;
        }
        return ADVERTISEMENT;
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
