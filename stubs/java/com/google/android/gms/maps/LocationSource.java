// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
