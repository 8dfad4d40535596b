package it.talvelix.base;

import android.location.Location;

/**
 * Implemented by components that react to location updates.
 */
public interface EasyLocationListener {
    /**
     * Called when lat and lng of location are changed with a new value
     * @param location
     */
    void manageNewLocation(Location location);
}
