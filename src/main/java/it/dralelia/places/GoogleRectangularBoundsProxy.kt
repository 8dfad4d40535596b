/*
 * Adapts Google RectangularBounds to the app interface, either wrapping existing bounds or
 * building them from two corners.
 */
package it.dralelia.places

import com.google.android.libraries.places.api.model.RectangularBounds
import it.dralelia.map.LatLng
import com.google.android.gms.maps.model.LatLng as CoreLatLng

class GoogleRectangularBoundsProxy(private val delegate: RectangularBounds) : it.dralelia.places.RectangularBounds {

    /**
     * Both corners must wrap Google maps LatLng values, since get is cast to that type; south-west
     * comes first, as newInstance expects.
     */
    constructor(southWest: LatLng, northEast: LatLng) : this(
        RectangularBounds.newInstance(
            southWest.get() as CoreLatLng,
            northEast.get() as CoreLatLng
        )
    )

    override fun get(): RectangularBounds {
        return delegate
    }
}
