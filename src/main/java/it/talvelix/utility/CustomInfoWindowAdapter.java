/*
 * Supplies a custom info window for map markers. One ETA view is inflated in the constructor and
 * reused, and getInfoWindow fills it with the stored message only for markers tagged with the
 * string departure_marker. Every other marker, and getInfoContents, gets null. setMessage must be
 * called before the window is shown for the text to appear.
 */
package it.talvelix.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import it.talvelix.R;
import it.dralelia.map.InfoWindowAdapter;
import it.dralelia.map.Marker;

/**
 * Marker window adapter
 */
public class CustomInfoWindowAdapter implements InfoWindowAdapter {

    private final View etaInfo;

    private final TextView etaInfoText;

    private String message;

    public CustomInfoWindowAdapter(Context context) {

        etaInfo = LayoutInflater.from(context).inflate(R.layout.home_eta_view, null, false);
        etaInfoText = etaInfo.findViewById(R.id.arrive_at_info);

    }

    @Override
    public View getInfoWindow(final Marker marker) {
        if (marker == null) {
            return null;
        }

        View result = null;

        // The instanceof check lets markers with no tag or a non-String tag fall through to null.
        Object tag = marker.getTag();
        boolean isDepartureMarker =
                (tag instanceof String && tag.equals("departure_marker"));

        if (isDepartureMarker) {
            etaInfoText.setText(this.message);
            result = this.etaInfo;
        }

        return result;
    }

    @Override
    public View getInfoContents(final Marker marker) {
        return null;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
