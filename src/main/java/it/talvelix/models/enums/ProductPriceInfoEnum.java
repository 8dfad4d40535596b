package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

/**
 * Lookup ignores case, and NOPE covers empty or unknown input.
 */
public enum ProductPriceInfoEnum {
    FIXED("FIXED"),
    ESTIMATION("ESTIMATION"),
    NO_INFO("NO_INFO"),
    NOPE("NOPE ");

    private final String value;

    /**
     * Instantiates a new product price info enum.
     *
     * @param value the value
     */
    private ProductPriceInfoEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static ProductPriceInfoEnum toEnum(String value) {
        // Empty, invalid and unknown values all return NOPE.
        if(!Utils.isFieldValid(value)){
            return NOPE;
        }
        for(ProductPriceInfoEnum item : ProductPriceInfoEnum.values()){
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
