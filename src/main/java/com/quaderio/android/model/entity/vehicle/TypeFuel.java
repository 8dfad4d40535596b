/*
 * Fuel kinds with a short code each. getTypeFuel matches the type name ignoring case, so "Diesel"
 * gives DIESEL, and null, blank or unknown names give NOT_SET.
 */
package com.quaderio.android.model.entity.vehicle;

public enum TypeFuel {
    NOT_SET("", ""),
    /**
     * Referring to the code constants before their declaration compiles because they are
     * compile-time String constants named through the enum type.
     */
    DIESEL("diesel", TypeFuel.FUEL_DIESEL),
    ELETRIC("electric", TypeFuel.FUEL_ELETRIC),
    PETROL("petrol", TypeFuel.FUEL_PETROL);

    public final static String FUEL_COMBUSTION = "CC";

    public final static String FUEL_PETROL = "DME";
    public final static String FUEL_ELETRIC = "ED";
    public final static String FUEL_DIESEL = "CE";

    private String mType;
    private String mValue;

    TypeFuel(String type, String value) {
        this.mType = type;
        this.mValue = value;
    }

    public String getType() {
        return mType;
    }

    public String getValue() {
        return mValue;
    }

    public static TypeFuel getTypeFuel(String fuelName) {

        TypeFuel[] values = TypeFuel.values();
        if (fuelName == null || fuelName.trim().isEmpty())
            return NOT_SET;

        for (int i = 0; i < values.length; i++) {
            TypeFuel value = values[i];
            if (value.getType().equalsIgnoreCase(fuelName))
                return value;
        }

        return TypeFuel.NOT_SET;
    }
}
