/*
 * Static helper that draws a straight dashed polyline between two points on a map. It can end the
 * line in an arrow icon, and it returns the added Polyline so the caller can keep or remove it.
 * Colour, width, dash length and gap length all come from app resources; getDimension returns
 * pixel values, so they scale with screen density.
 */
package it.talvelix.components;

import android.content.Context;

import androidx.core.content.ContextCompat;

import it.talvelix.R;
import it.talvelix.util.MapsProxy;
import it.dralelia.map.CustomCap;
import it.dralelia.map.Dash;
import it.dralelia.map.Gap;
import it.dralelia.map.GoogleBitmapDescriptorProxy;
import it.dralelia.map.LatLng;
import it.dralelia.map.Map;
import it.dralelia.map.PatternItem;
import it.dralelia.map.Polyline;
import it.dralelia.map.PolylineOptions;

import java.util.Arrays;
import java.util.List;

public class WTMaps {

  public static Polyline addDashedLineOnMap(Context context, Map map, LatLng latLng1, LatLng latLng2) {
    return addDashedLineOnMap(context, map, latLng1, latLng2, false);
  }

  public static Polyline addDashedLineOnMap(Context context, Map map, LatLng latLng1, LatLng latLng2, boolean addDestinationMarker) {
    float width = context.getResources().getDimension(R.dimen.polyline_width);
    Dash dash = new Dash(context.getResources().getDimension(R.dimen.polyline_dash_length));
    // The pattern starts with a gap, so the line begins blank next to latLng1 and the first dash
    // follows it.
    List<PatternItem> pattern = Arrays.asList(
        new Gap(context.getResources().getDimension(R.dimen.polyline_gap_length)),
        dash
    );
    PolylineOptions options = MapsProxy.newPolylineOptions();
    options.color(ContextCompat.getColor(context, R.color.dark_text));
    options.add(latLng1);
    options.add(latLng2);
    options.width(width);
    options.pattern(pattern);
    if (addDestinationMarker) {
      GoogleBitmapDescriptorProxy bitmapDescriptor = MapsProxy.getBitmapFromVector(context, R.drawable.ic_arrow_pickup);
      // The cap is given the line's own width, so the arrow icon is sized relative to the stroke.
      CustomCap customCap = new CustomCap(bitmapDescriptor, width);
      options.endCap(customCap);
    }
    return map.addPolyline(options);
  }
}
