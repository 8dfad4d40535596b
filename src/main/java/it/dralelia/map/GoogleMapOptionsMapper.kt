package it.dralelia.map

import com.google.android.gms.maps.GoogleMapOptions

/**
 * Mapper for [MapOptions] to Google map options.
 */
class GoogleMapOptionsMapper(private val options: MapOptions) {

    /**
     * Create Google map options.
     */
    fun create(): GoogleMapOptions {
        // The stored options are not read here, so every caller gets default Google map options.
        return GoogleMapOptions()
    }
}
