/*
 * Helpers for map display: great-circle distance, creating or repositioning markers with fixed
 * icons, camera animation, padding, and conversion of coordinates into LatLng. Each marker method
 * returns the marker the caller must keep and pass back on the next call.
 */
package it.talvelix.utility;

import android.content.Context;
import android.location.Location;

import it.talvelix.R;
import it.talvelix.data.model.Coordinate;
import it.talvelix.util.MapsProxy;
import it.dralelia.map.CameraUpdate;
import it.dralelia.map.GoogleBitmapDescriptorProxy;
import it.dralelia.map.LatLng;
import it.dralelia.map.Map;
import it.dralelia.map.Marker;

public class MapUtils {

    public static float ZOOM_MAX_LEVEL = 18;

    /**
     * Uses the haversine formula with a 6371 km radius, so the result is in kilometres. Two points
     * one degree of latitude apart give a = sin²(0.0087266), c = 0.017453, and 111.19 km. If
     * either point is null, the method returns the sentinel 9999.
     */
    public static double distanceCalculation(LatLng _start, LatLng _end) {
        if (_start == null || _end == null) {
            return 9999;
        }

        final int R = 6371; // Radius of the earth

        double lat1 = _start.getLatitude();
        double lat2 = _end.getLatitude();
        double lon1 = _start.getLongitude();
        double lon2 = _end.getLongitude();

        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);

        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);

        double c = 2 * Math.asin(Math.sqrt(a));

        return R * c;
    }

    /**
     * On the first call (marker null) this adds a marker with the stop pin. Later calls only make
     * the marker visible and move it. If map or latLng is null, the marker passed in is returned
     * unchanged, which may be null.
     */
    public static Marker showWaypointMarker(Context context, Map map,
                                            Marker marker, LatLng latLng) {
        if (map != null && latLng != null) {
            if (marker == null) {
                GoogleBitmapDescriptorProxy bitmapDescriptor =
                        MapsProxy.getBitmapFromVector(context, R.drawable.map_pin_stop);

                marker = map.addMarker(MapsProxy.newMarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptor));
            } else {
                marker.setVisible(true);
                marker.setPosition(latLng);
            }
        }

        return marker;
    }

    /**
     * isPickUp picks the departure or destination icon only when the marker is created; a reused
     * marker keeps its original icon even if isPickUp changes.
     */
    public static Marker showPickUpMarker(Context context, Map map,
                                          Marker marker, LatLng latLng,
                                          boolean isPickUp) {
        if (map != null && latLng != null) {
            if (marker == null) {
                GoogleBitmapDescriptorProxy bitmapDescriptor =
                        MapsProxy.getBitmapFromVector(context, isPickUp ? R.drawable.ic_pin_departure : R.drawable.ic_pin_destination);

                marker = map.addMarker(MapsProxy.newMarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptor));
            } else {
                marker.setVisible(true);
                marker.setPosition(latLng);
            }

        }

        return marker;
    }

    /**
     * Same create-or-move pattern as showWaypointMarker, using the taxi stand pin.
     */
    public static Marker showParkMarker(Context context, Map map,
                                        Marker marker, LatLng latLng) {
        if (map != null && latLng != null) {
            if (marker == null) {
                GoogleBitmapDescriptorProxy bitmapDescriptor =
                        MapsProxy.getBitmapFromVector(context, R.drawable.map_pin_taxi_stand);

                marker = map.addMarker(MapsProxy.newMarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptor));
            } else {
                marker.setVisible(true);
                marker.setPosition(latLng);
            }
        }

        return marker;
    }

    /**
     * Same create-or-move pattern using the taxi pin.
     */
    public static Marker showVehicle(Context context, Map map,
                                     Marker marker, LatLng latLng) {
        if (map != null && latLng != null) {
            if (marker == null) {
                GoogleBitmapDescriptorProxy bitmapDescriptor =
                        MapsProxy.getBitmapFromVector(context, R.drawable.map_pin_taxi);

                marker = map.addMarker(MapsProxy.newMarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptor));

            } else {
                marker.setVisible(true);
                marker.setPosition(latLng);
            }
            // Applied on both the create and the reuse path, so the vehicle always stacks above
            // markers with a lower z-index.
            marker.setZIndex(10F);
        }

        return marker;
    }

    /**
     * Always returns null so callers can write marker = hideMarker(marker); the next show call
     * then creates a new marker.
     */
    public static Marker hideMarker(Marker marker) {
        if (marker != null) {
            marker.remove();
        }

        return null;
    }

    public static void animateCamera(Map map,
                                     CameraUpdate cameraUpdate) {
        if (map != null && cameraUpdate != null) {
            map.animateCamera(cameraUpdate);
        }
    }

    /**
     * Only top and bottom get padding, each with a fixed margin added: bottom 100 and top 50 give
     * top 110 and bottom 108.
     */
    public static void setMapPadding(Map map, int bottom, int top, int headerHeight) {
        if (map != null) {
            map.setPadding(0, top + 60, 0, bottom + 8);
        }
    }

    public static LatLng toLatLng(Coordinate coordinate) {
        return MapsProxy.newLatLng(coordinate.getLatitude(), coordinate.getLongitude());
    }

    public static LatLng toLatLng(Location location) {
        return MapsProxy.newLatLng(location.getLatitude(), location.getLongitude());
    }
}
