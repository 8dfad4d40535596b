/*
 * Holds a rectangular map area as two corner Locations and converts it to a Google Maps
 * LatLngBounds.
 */
package com.quaderio.android.core.config;

import com.quaderio.android.model.entity.Location;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;

public class Bounds implements Serializable {
    public Location topLeft;
    public Location bottomRight;

    public Bounds() {
    }

    public Bounds(Location topLeft, Location bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public LatLngBounds getLatLngBounds() {
        // LatLngBounds takes south-west then north-east, so the corners are recombined:
        // bottom-right latitude with top-left longitude, then top-left latitude with bottom-right
        // longitude; a null corner throws NullPointerException here.
        return new LatLngBounds(new LatLng(bottomRight.latitude, topLeft.longitude),
                new LatLng(topLeft.latitude, bottomRight.longitude));
    }
}
