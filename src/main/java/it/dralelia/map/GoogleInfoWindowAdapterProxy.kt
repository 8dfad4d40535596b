/*
 * Lets an app InfoWindowAdapter serve Google Maps. Each callback wraps the Google marker in a new
 * GoogleMarkerProxy and returns the view that the delegate builds. Because the overrides return a
 * non-null View, the delegate must always supply one.
 */
package it.dralelia.map

import android.view.View

class GoogleInfoWindowAdapterProxy(private val delegate: InfoWindowAdapter) :
    com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: com.google.android.gms.maps.model.Marker): View {
        return delegate.getInfoContents(
            GoogleMarkerProxy(
                marker
            )
        )
    }

    override fun getInfoWindow(marker: com.google.android.gms.maps.model.Marker): View {
        return delegate.getInfoWindow(
            GoogleMarkerProxy(
                marker
            )
        )
    }
}
