package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * Wire values match the constant names, and lookup ignores case.
 */
public enum AddressCategoryEnum implements Serializable {
    AIRPORT("AIRPORT"),
    OTHER("OTHER"),
    MUSEUM("MUSEUM"),
    ENTERTAINMENT("ENTERTAINMENT"),
    TRAIN_STATION("TRAIN_STATION"),
    UNIVERSITY("UNIVERSITY"),
    HOSPITAL("HOSPITAL"),
    MAIN_SQUARE("MAIN_SQUARE"),
    LANDMARK("LANDMARK"),
    NIGHT_LIFE("NIGHT_LIFE"),
    PARK("PARK");

    private final String value;

    /**
     * Instantiates a new address category enum.
     *
     * @param value the value
     */
    private AddressCategoryEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static AddressCategoryEnum toEnum(String value) {
        // An empty or invalid value falls back to LANDMARK, the same result as an unknown value.
        if(!Utils.isFieldValid(value)){
            return LANDMARK;
        }
        for(AddressCategoryEnum address : AddressCategoryEnum.values()){
            if(address.getValue().equalsIgnoreCase(value)) return address;
        }
        return LANDMARK;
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
     * Gets the value used to sort the categories.
     */
    public int getSortingValue(){
        switch(this){
            case AIRPORT:
                return 0;
            case TRAIN_STATION:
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
