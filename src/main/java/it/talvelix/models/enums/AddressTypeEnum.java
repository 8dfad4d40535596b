package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * Wire values match the constant names, and lookup ignores case.
 */
public enum AddressTypeEnum implements Serializable {
    HOME("HOME"),
    WORK("WORK"),
    FAVORITE("FAVORITE"),
    RECENT("RECENT"),
    GENERIC("GENERIC"),
    VALID_BY_GEOCODING("VALID_BY_GEOCODING"),
    PICKUP("PICKUP"),
    SUGGESTED("SUGGESTED"),
    SUGGESTED_AUTOCOMPLETE("SUGGESTED_AUTOCOMPLETE");

    private final String value;

    /**
     * Instantiates a new address type enum.
     *
     * @param value the value
     */
    private AddressTypeEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static AddressTypeEnum toEnum(String value) {
        // Empty, invalid and unknown values all resolve to GENERIC.
        if(!Utils.isFieldValid(value)){
            return GENERIC;
        }
        for(AddressTypeEnum address : AddressTypeEnum.values()){
            if(address.getValue().equalsIgnoreCase(value)) return address;
        }
        return GENERIC;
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
     * Gets the value used to sort the address types.
     */
    public int getSortingValue(){
        switch(this){
            case HOME:
                return 0;
            case WORK:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public String toString() {
        return getValue().toUpperCase();
    }
}
