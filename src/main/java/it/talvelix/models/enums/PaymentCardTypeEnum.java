package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * NORMAL is sent as "CREDIT_CARD", not as its constant name.
 */
public enum PaymentCardTypeEnum implements Serializable {

    NORMAL("CREDIT_CARD"),
    BUSINESS("BUSINESS");

    private final String value;

    /**
     * Instantiates a new payment card type enum.
     *
     * @param value the value
     */
    private PaymentCardTypeEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static PaymentCardTypeEnum toEnum(String value) {
        // Empty or invalid input returns null here, unlike unknown input, which returns NORMAL.
        // Callers must handle null.
        if(!Utils.isFieldValid(value)){
            return null;
        }
        for(PaymentCardTypeEnum item : PaymentCardTypeEnum.values()){
            if(item.getValue().equalsIgnoreCase(value)) return item;
        }
        return NORMAL;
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
