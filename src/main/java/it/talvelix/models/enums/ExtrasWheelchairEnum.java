package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * Lookup ignores case, and NONE covers empty or unknown input.
 */
public enum ExtrasWheelchairEnum implements Serializable {
    WHEELCHAIR_FOLDABLE("WHEELCHAIR_FOLDABLE"),
    WHEELCHAIR_NOT_FOLDABLE("WHEELCHAIR_NOT_FOLDABLE"),
    NONE("NONE");

    private final String value;

    /**
     * Instantiates a new extra wheelchair enum.
     *
     * @param value the value
     */
    private ExtrasWheelchairEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static ExtrasWheelchairEnum toEnum(String value) {
        if(!Utils.isFieldValid(value)){
            return NONE;
        }
        for(ExtrasWheelchairEnum extra : ExtrasWheelchairEnum.values()){
            if(extra.getValue().equalsIgnoreCase(value)) return extra;
        }
        return NONE;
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
     * Gets right wheelchairletter from language.
     */
    public static String getRightWheelchairLetter(ExtrasWheelchairEnum extraWheelchairEnum){
        // This guard is needed because switching on a null enum throws.
        if(extraWheelchairEnum == null) return null;
        switch(extraWheelchairEnum){
            case WHEELCHAIR_FOLDABLE:
                if (Utils.isAppLanguageItalian()) {
                    return "F";
                } else {
                    return "F";
                }
            case WHEELCHAIR_NOT_FOLDABLE:
                if (Utils.isAppLanguageItalian()) {
                    return "P";
                } else {
                    return "N";
                }
            // NONE has no letter.
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return getValue().toUpperCase();
    }
}
