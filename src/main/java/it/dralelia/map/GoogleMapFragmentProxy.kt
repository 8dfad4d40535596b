/*
 * Adapts a Google Maps SupportMapFragment to the library's MapFragment interface by forwarding
 * lifecycle calls and the map-ready request to it.
 */
package it.dralelia.map

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment

/**
 * Google map fragment.
 */
class GoogleMapFragmentProxy(private val googleMapFragment: SupportMapFragment) : MapFragment {

    override fun get(): Fragment = googleMapFragment

    /**
     * The ready map comes back wrapped as a GoogleMapProxy, so callers never see the Google type.
     */
    override fun getMapAsync(onMapReadyCallback: OnMapReadyCallback) =
        googleMapFragment.getMapAsync(GoogleOnMapReadyCallback(onMapReadyCallback))

    override fun onCreate(bundle: Bundle?) = googleMapFragment.onCreate(bundle)

    override fun onStart() = googleMapFragment.onStart()

    override fun onResume() = googleMapFragment.onResume()
}
