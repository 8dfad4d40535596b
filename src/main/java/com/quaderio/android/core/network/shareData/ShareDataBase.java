/*
 * Holds process-wide mutable state as public statics: the selected city, the current position, map
 * bounds and zoom, and first-time flags. Any code can read or write these fields, and clearAll
 * sets each one back to a starting value.
 */
package com.quaderio.android.core.network.shareData;

import android.location.Location;

import com.quaderio.android.core.config.City;
import com.google.android.gms.maps.model.LatLngBounds;

public class ShareDataBase {

    private static final String TAG = ShareDataBase.class.getName();
    public static City SELECTED_CITY;
    public static boolean FirebaseBlock;
    public static Location MY_POSITION;
    public static boolean IS_FRIST_FIND_LOCATION = true;
    public static boolean IS_FRIST_RESPONSE = true;
    public static LatLngBounds mapCenterBounds;
    public static float zoomMap;


    /**
     * The two flags return to true, matching their initializers, while the references become null
     * and the zoom becomes zero.
     */
    public static void clearAll() {
        SELECTED_CITY = null;
        FirebaseBlock = false;
        MY_POSITION = null;
        IS_FRIST_FIND_LOCATION = true;
        IS_FRIST_RESPONSE = true;
        mapCenterBounds = null;
        zoomMap = 0;
    }

}
