package it.talvelix.models.enums;

import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * Lookup ignores case, and NONE covers empty or unknown input.
 */
public enum ExtrasPetEnum implements Serializable {
    ANIMAL_SMALL("ANIMAL_SMALL"),
    ANIMAL_LARGE("ANIMAL_LARGE"),
    NONE("NONE");

    private final String value;

    /**
     * Instantiates a new extra pet enum.
     *
     * @param value the value
     */
    private ExtrasPetEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static ExtrasPetEnum toEnum(String value) {
        if(!Utils.isFieldValid(value)){
            return NONE;
        }
        for(ExtrasPetEnum extra : ExtrasPetEnum.values()){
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
     * Gets right petLetter from language.
     */
    public static String getRightPetLetter(ExtrasPetEnum extraPetEnum){
        // This guard is needed because switching on a null enum throws.
        if(extraPetEnum == null) return null;
        switch(extraPetEnum){
            case ANIMAL_SMALL:
                if (Utils.isAppLanguageItalian()) {
                    return "P";
                } else {
                    return "S";
                }
            case ANIMAL_LARGE:
                if (Utils.isAppLanguageItalian()) {
                    return "G";
                } else {
                    return "L";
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
