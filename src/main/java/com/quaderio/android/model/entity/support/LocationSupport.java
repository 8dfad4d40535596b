/*
 * Static, stateless helpers for the app's Location entity: distance between two points, the map
 * pin drawable chosen from the user's saved places, a rough offset of a point by metres, and
 * parsing of a "lat,lng" string.
 */
package com.quaderio.android.model.entity.support;

import android.content.Context;
import android.util.Log;

import com.quaderio.android.model.UserInformation;
import com.quaderio.android.model.entity.Location;
import com.quaderio.android.model.utility.ImageUtil;
import com.quaderio.android.model.utility.java.model.support.LocationSupportBase;

public class LocationSupport extends LocationSupportBase {

    /**
     * Wraps both points in platform Location objects with an empty provider only to call
     * distanceTo, which gives the distance in metres as a float.
     */
    public static float calculateDistance(Location p1, Location p2) {
        android.location.Location locationA = new android.location.Location("");
        locationA.setLatitude(p1.latitude);
        locationA.setLongitude(p1.longitude);
        android.location.Location locationB = new android.location.Location("");
        locationB.setLatitude(p2.latitude);
        locationB.setLongitude(p2.longitude);
        return locationA.distanceTo(locationB);
    }

    /**
     * Checks run in the order home, work, favourites, so a place saved both as home and as a
     * favourite gets the home pin. A null userInfo or no match gives the search pin.
     */
    public static int getpinInBasePlaceId(Context context, Location current, UserInformation userInfo) {
        if (userInfo != null && userInfo.getHomeIdAddress() != null && userInfo.getHomeIdAddress().equalsIgnoreCase(current.getGooglePlaceId()))
            return ImageUtil.getIdentifierDrawableByName("ic_pin_fav_home", context);

        if (userInfo != null && userInfo.getWorkIdAddess() != null && userInfo.getWorkIdAddess().equalsIgnoreCase(current.getGooglePlaceId()))
            return ImageUtil.getIdentifierDrawableByName("ic_pin_fav_work", context);

        if (userInfo != null && userInfo.getFavSearchResults() != null && userInfo.getFavSearchResults().containsKey(current.getGooglePlaceId()))
            return ImageUtil.getIdentifierDrawableByName("ic_pin_fav_star", context);

        return ImageUtil.getIdentifierDrawableByName("ic_pin_search", context);
    }

    /**
     * Changes the given object in place and returns it. The same degree offset goes to both axes,
     * so the point moves diagonally. For example, 1000 m gives 0.0089 degrees of latitude, and at
     * latitude 45 the cosine of 0.81 (about 0.69) widens the longitude step to about 0.0129.
     */
    public static Location addNMetersToLatidude(double nMeters, Location latLong) {
        // roughly Pi/180
        double m = 0.018;
        // degrees per meter
        double coef = nMeters * 0.0000089;
        double newLat = latLong.latitude + coef;
        double newLong = latLong.longitude + coef / Math.cos(latLong.latitude * m);
        latLong.setLongitude(newLong);
        latLong.setLatitude(newLat);
        return latLong;
    }

    /**
     * Only the first two comma-separated parts are read, as latitude then longitude. Null input, a
     * missing part or a bad number is logged and yields null.
     */
    public static Location getLocationFromString(String currlatlng) {
        try {
            String[] splittedString = currlatlng.split(",");
            return new Location(Double.parseDouble(splittedString[0]), Double.parseDouble(splittedString[1]));
        } catch (Exception e) {
            Log.e("getLocationFromString ", Log.getStackTraceString(e));
            return null;
        }
    }
}
