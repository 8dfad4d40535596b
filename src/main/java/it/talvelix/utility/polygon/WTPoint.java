/*
 * A mutable 2D point; built from a LatLng, x holds the longitude and y the latitude.
 */
package it.talvelix.utility.polygon;

import it.dralelia.map.LatLng;

public class WTPoint {

    public double x;
    public double y;

    public WTPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public WTPoint(LatLng latLng) {
        this.x = latLng.getLongitude();
        this.y = latLng.getLatitude();
    }

    @Override
    public String toString() {
        // String.format here uses the default locale, so the decimal separator may print as a
        // comma.
        return (String.format("(%f,%f)", x, y));
    }

}
