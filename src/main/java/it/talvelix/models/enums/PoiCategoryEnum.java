/*
 * Pairs each category constant with a lowercase string value; no method here turns a string back
 * into a constant.
 */
package it.talvelix.models.enums;

public enum PoiCategoryEnum {
    SUGGESTED("suggested"),
    TO_SEE("to_see"),
    FUN("fun"),
    SHOPPING("shopping"),
    SERVICES("services"),
    SLEEP("sleep"),
    EAT("eat"),
    CULTURE("culture"),
    NOPE("nope");

    private final String value;

    private PoiCategoryEnum(String value){this.value=value;}

    public String getValue(){
        return value;
    }

    @Override
    public String toString() {
        // Uppercases the stored value, so TO_SEE prints as "TO_SEE" while getValue returns
        // "to_see".
        return getValue().toUpperCase();
    }
}
