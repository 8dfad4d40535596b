package it.talvelix.parkingstop.parkingZones.activities

import it.talvelix.parkingstop.utils.MapsProxy
import it.dralelia.map.Map

fun Map.centerToItaly() {
    val builder =
        MapsProxy.newLatLngBoundsBuilder()
            .include(
                MapsProxy.newLatLng(36.619987, 6.626584)
            )
            .include(
                MapsProxy.newLatLng(47.091064, 18.520013)
            )
    // Padding 0 fits the two corners exactly to the map edges.
    animateCamera(
        MapsProxy.newCameraUpdateFactory().newLatLngBounds(builder.build(), 0)
    )
}
