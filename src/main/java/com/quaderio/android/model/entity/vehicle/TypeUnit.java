/*
 * Units for a fuel or charge reading, percent or kilometres, looked up by symbol.
 */
package com.quaderio.android.model.entity.vehicle;

public enum TypeUnit {

    PERC("%"),
    KM("km");

    private String mTypeUnit;

    TypeUnit(String typeUnit) {
        this.mTypeUnit = typeUnit;
    }


    /**
     * Ignores case and defaults to PERC: "KM" gives KM, while null, "" or "miles" give PERC.
     */
    public static TypeUnit getTypeUnitFromName(String typeUnitFromServer) {
        TypeUnit typeUnit = TypeUnit.PERC;
        TypeUnit[] values = TypeUnit.values();

        boolean founded = false;

        if (typeUnitFromServer != null && !typeUnitFromServer.isEmpty()) {
            for (int i = 0; i < values.length && !founded; i++) {
                TypeUnit value = values[i];
                if (value.getTypeUnit().equalsIgnoreCase(typeUnitFromServer)) {
                    typeUnit = value;
                    founded = true;
                }
            }
        }

        return typeUnit;
    }

    public String getTypeUnit() {
        return mTypeUnit;
    }
}
