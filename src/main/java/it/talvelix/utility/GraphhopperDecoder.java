/*
 * Decodes an encoded polyline string into a list of map points and the bounding box that encloses
 * them. Each point is read as two variable-length deltas from the previous point, and the latitude
 * and longitude sums are scaled by 1E5. The points and the bounds are gathered in a single pass
 * and returned together in a PointsAndBounds.
 */
package it.talvelix.utility;

import it.talvelix.util.MapsProxy;
import it.dralelia.map.GoogleLatLngProxy;
import it.dralelia.map.LatLng;
import it.dralelia.map.LatLngBounds;
import it.dralelia.map.LatLngBoundsBuilder;

import java.util.ArrayList;
import java.util.List;

public class GraphhopperDecoder {

    /**
     * Result holder filled in only by decodePointsBounds; both fields are public and mutable.
     */
    public static class PointsAndBounds {
        public List<LatLng> points;
        public LatLngBounds bounds;
    }

    /**
     * Method to decode polyline points
     */
    public static PointsAndBounds decodePointsBounds(String encodedPoly) {
        int index = 0, len = encodedPoly.length();
        // Running totals in 1E5 units, because each encoded value is a delta from the previous
        // point.
        int lat = 0, lng = 0;
        List<LatLng> points = new ArrayList<>();
        LatLngBoundsBuilder boundsBuilder = MapsProxy.newLatLngBoundsBuilder();
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Each character minus 63 carries 5 data bits, and the 0x20 bit marks that more
                // chunks follow; for example 'C' (67) gives 4, which is a single chunk. A string
                // cut off mid-value makes charAt throw.
                b = encodedPoly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit holds the sign, so 4 becomes +2 and 3 becomes ~1, which is -2.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;
            shift = 0;
            result = 0;
            do {
                b = encodedPoly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;
            GoogleLatLngProxy p = MapsProxy.newLatLng((((double) lat / 1E5)),
                    (((double) lng / 1E5)));
            points.add(p);
            boundsBuilder.include(p);
        }
        PointsAndBounds result = new PointsAndBounds();
        result.points = points;
        result.bounds = boundsBuilder.build();
        return result;
    }
}
