/*
 * Callback for reverse geocoding: either the addresses resolved for a location or the error that
 * stopped resolution.
 */
package it.talvelix.utility;

import android.location.Address;
import android.location.Location;

import java.util.List;

public interface OnReverseGeocodingListener {
    void onAddressResolved(Location location, List<Address> addresses);
    void onAddressResolvingError(Location location,Exception error);
}
