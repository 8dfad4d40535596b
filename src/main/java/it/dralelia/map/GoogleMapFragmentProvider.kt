/*
 * Creates Google SupportMapFragment instances wrapped in GoogleMapFragmentProxy. A fragment is
 * built either with defaults or with the app's MapOptions, which GoogleMapOptionsMapper converts
 * to Google options.
 */
package it.dralelia.map

import com.google.android.gms.maps.SupportMapFragment

class GoogleMapFragmentProvider : MapFragmentProvider {

    override fun provide(): MapFragment {
        val delegate = SupportMapFragment.newInstance()
        return GoogleMapFragmentProxy(
            delegate
        )
    }

    override fun provide(mapOptions: MapOptions): MapFragment {
        val delegate = SupportMapFragment.newInstance(
            GoogleMapOptionsMapper(mapOptions).create()
        )
        return GoogleMapFragmentProxy(
            delegate
        )
    }

}
