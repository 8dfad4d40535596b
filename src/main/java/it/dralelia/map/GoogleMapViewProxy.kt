/*
 * Wraps a Google Maps MapView as the library's MapView. Each lifecycle call is forwarded
 * unchanged, so the host must call onCreate through onDestroy from its own lifecycle for the map
 * to render and release resources.
 */
package it.dralelia.map

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.MapView as GoogleMapView

/**
 * Google map view proxy.
 */
class GoogleMapViewProxy(private val mapView: GoogleMapView) : MapView {

    /**
     * Creates the Google view itself from the context, so callers need no Google import.
     */
    constructor(context: Context) : this(GoogleMapView(context))

    override fun get(): FrameLayout = mapView

    override fun getMapAsync(onMapReadyCallback: OnMapReadyCallback) =
        mapView.getMapAsync(GoogleOnMapReadyCallback(onMapReadyCallback))

    override fun onCreate(bundle: Bundle?) = mapView.onCreate(bundle)

    override fun onStart() = mapView.onStart()

    override fun onResume() = mapView.onResume()

    override fun onPause() = mapView.onPause()

    override fun onStop() = mapView.onStop()

    override fun onDestroy() = mapView.onDestroy()

    override fun setClickable(clickable: Boolean) {
        mapView.isClickable = clickable
    }

    override fun addView(view: View?) = mapView.addView(view)
}
