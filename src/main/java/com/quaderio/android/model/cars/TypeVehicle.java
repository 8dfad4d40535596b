/*
 * Maps vehicle categories to the string codes they are known by, and parses such a code back to a
 * category, falling back to OTHER.
 */
package com.quaderio.android.model.cars;

/**
 * Gestione del tipo di veicolo
 */
public enum TypeVehicle {
    CAR ("CAR"),
    /**
     * MOTORBIKE is matched by the code "SCOOTER", not by its constant name.
     */
    MOTORBIKE ("SCOOTER"),
    BIKE ("BIKE"),
    OTHER ("OTHER");

    private String mType;

    TypeVehicle(String type){
        mType = type;
    }

    public String getType(){
        return mType;
    }

    /**
     * ritorna il TypeVehicle dalla stringa
     * @param type stringa for TypeVehicle
     */
    public static TypeVehicle getTypeDevice(String type){
        // Null, empty or blank input and any unmatched code give OTHER; for example, "scooter"
        // yields MOTORBIKE, but "motorbike" yields OTHER.
        TypeVehicle result  = OTHER;

        if(type != null && !type.trim().isEmpty()){
            TypeVehicle[] types = TypeVehicle.values();
            boolean found = false;
            for (int i=0; i<types.length && !found; i++){
                // The input is trimmed only for the blank check, so " CAR" with a leading space
                // does not match and gives OTHER.
                if(types[i].getType().equalsIgnoreCase(type)){
                    found = true;
                    result = types[i];
                }
            }
        }

        return result;
    }
}
