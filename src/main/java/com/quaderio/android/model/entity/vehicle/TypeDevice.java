/*
 * Kinds of map points, each with a key matched against incoming type strings and a marker icon
 * drawable name. The list, detail and settings icon names are empty for every constant.
 * getTypeDevice turns a key into a constant.
 */
package com.quaderio.android.model.entity.vehicle;

public enum TypeDevice {

    /**
     * Its key is empty, and blank input returns before the loop, so this constant is reached only
     * as the fallback.
     */
    NOT_DEFIENED("", "ic_pin_undefined","","",""),
    WIFI("WIFI", "ic_pin_wifi","","",""),
    CAR("CAR", "ic_pin_car","","",""),
    BIKE("BIKE", "ic_pin_bike","","",""),
    KICKSCOOTER("KICKSCOOTER", "ic_pin_bike","","",""),
    TAXI("TAXI", "ic_parking_taxipark","","",""),
    SCOOTER("SCOOTER", "ic_pin_scooter","","",""),
    PARK("PARK", "ic_pin_parking","","",""),
    /**
     * The key has a space, so "gas station" matches but "GAS_STATION" does not.
     */
    GAS_STATION("GAS STATION", "ic_pin_gas_station","","",""),
    MOOVIT("MOOVIT", "ic_ride_moovit","","",""),
    PUBLIC_TRANSPORT("PUBLIC_TRANSPORT", "ic_transit","","","");

    private String mType;
    private String mDefaultMarkerIcon;
    private String mDefaultListIcon;
    private String mDefaultDetailIcon;
    private String mDefaultSettingsIcon;

    TypeDevice(String type, String defaultMarkerIcon, String defaultListIcon, String defaultDetailIcon, String mDefaultSettingsIcon) {
        this.mType = type;
        this.mDefaultMarkerIcon = defaultMarkerIcon;
        this.mDefaultListIcon = defaultListIcon;
        this.mDefaultDetailIcon= defaultDetailIcon;
        this.mDefaultSettingsIcon = mDefaultSettingsIcon;
    }

    public String getType() {
        return mType;
    }

    public String getMarkerIcon() {
        return mDefaultMarkerIcon;
    }

    public String getListIcon() {
        return mDefaultListIcon;
    }

    public String getDetailIcon() {
        return mDefaultDetailIcon;
    }

    public String getSettingsIcon() {
        return mDefaultSettingsIcon;
    }


    /**
     * Comparison ignores case but not surrounding spaces: "bike" gives BIKE, while " bike" gives
     * NOT_DEFIENED. The flag stops the loop at the first match.
     */
    public static TypeDevice getTypeDevice(String key) {
        TypeDevice defaultType = NOT_DEFIENED;
        if (key == null || key.trim().isEmpty())
            return defaultType;

        boolean founded = false;
        TypeDevice[] types = TypeDevice.values();
        for (int i = 0; i < types.length && !founded; i++) {
            TypeDevice typeDevice = types[i];
            if (typeDevice.getType().equalsIgnoreCase(key)) {
                defaultType = typeDevice;
                founded = true;
            }
        }
        return defaultType;
    }

}
