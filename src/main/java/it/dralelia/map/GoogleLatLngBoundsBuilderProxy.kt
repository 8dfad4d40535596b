/*
 * Accumulates points into a Google Maps bounds builder, then wraps the built bounds in
 * GoogleLatLngBoundsProxy.
 */
package it.dralelia.map

class GoogleLatLngBoundsBuilderProxy(
    private val delegate: com.google.android.gms.maps.model.LatLngBounds.Builder = com.google.android.gms.maps.model.LatLngBounds.Builder()
) : LatLngBoundsBuilder {


    override fun include(point: LatLng): LatLngBoundsBuilder {
        // A point that is not a GoogleLatLngProxy is skipped without effect, and this is still
        // returned for chaining.
        if (point is GoogleLatLngProxy) {
            delegate.include(point.get())
        }
        return this
    }

    override fun build(): LatLngBounds {
        val delegate = delegate.build()
        return GoogleLatLngBoundsProxy(
            delegate
        )
    }

}
