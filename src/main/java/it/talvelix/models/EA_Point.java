package it.talvelix.models;

import android.location.Location;

import it.talvelix.models.constants.Constants;
import it.talvelix.util.MapsProxy;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;
import it.dralelia.map.LatLng;

import java.io.Serializable;

/**
 * A serializable latitude/longitude pair. The default values mark it as unset.
 */
public class EA_Point implements Serializable {

    private double latitude = Constants.DEFAULT_LATITUDE;
    private double longitude = Constants.DEFAULT_LONGITUDE;

    public EA_Point(double lat, double lng) {
        this.latitude = lat;
        this.longitude = lng;
    }

    public EA_Point(String point) {
        /**
         * Divide a string which has 'point' value as 'lat,lng' into latitude and longitude values
         * @param point must be embedded like 'lat,lng'. Example: "23.3232,-12.32482".
         * If is not following that format, the latitude and longitude will stay on the default value
         */

        if (Utils.isFieldValid(point)) {
            // All whitespace is removed before splitting, so " 45.1 , 9.2 " parses as 45.1 and
            // 9.2.
            String[] coordinates = point.trim().replaceAll("\\s", "").split(",");

            if (coordinates.length == 2) {
                try {

                    // If the longitude fails to parse, the latitude read just before it is kept.
                    latitude = Double.valueOf(coordinates[0]);
                    longitude = Double.valueOf(coordinates[1]);

                } catch (Exception e) {

                    LogUtils.traceE("EA_POINT", e);
                }
            }
        }
    }

    public boolean isValid() {
        // Valid only strictly between each default value and its negation, so the default itself
        // and its mirror both fail.
        return latitude > Constants.DEFAULT_LATITUDE && latitude < -Constants.DEFAULT_LATITUDE && longitude > Constants.DEFAULT_LONGITUDE && longitude < -Constants.DEFAULT_LONGITUDE;
    }

    public LatLng getLatLng() {
        return isValid() ? MapsProxy.newLatLng(latitude, longitude) : null;
    }

    public Location getLocation() {
        // Uses an empty provider name.
        return getLocation("");
    }

    public Location getLocation(String provider) {
        if (isValid()) {
            Location mLoc = new Location(provider);

            mLoc.setLatitude(latitude);
            mLoc.setLongitude(longitude);

            return mLoc;
        }
        return null;
    }
}
