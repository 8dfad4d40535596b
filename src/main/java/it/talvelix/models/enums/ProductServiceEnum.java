package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

/**
 * Lookup ignores case, and NOPE covers empty or unknown input.
 */
public enum ProductServiceEnum {
    TAXITRONIC("TAXITRONIC"),
    TAXITIME("TAXITIME"),
    NOPE("NOPE ");

    private final String value;

    /**
     * Instantiates a new product service enum.
     *
     * @param value the value
     */
    private ProductServiceEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static ProductServiceEnum toEnum(String value) {
        // Empty, invalid and unknown values all return NOPE.
        if(!Utils.isFieldValid(value)){
            return NOPE;
        }
        for(ProductServiceEnum item : ProductServiceEnum.values()){
            if(item.getValue().equalsIgnoreCase(value)) return item;
        }
        return NOPE;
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
