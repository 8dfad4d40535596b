/*
 * Builds Google marker options behind the library's MarkerOptions builder. Each setter stores the
 * builder's result back in the delegate and returns this, so calls can be chained. get() then
 * hands the finished options to GoogleMapProxy.addMarker.
 */
package it.dralelia.map

import com.google.android.gms.maps.model.MarkerOptions as GoogleMarkerOptions

/**
 * Google marker options.
 */
class GoogleMarkerOptionsProxy : MarkerOptions {

    private var delegate = GoogleMarkerOptions()

    override fun position(latLng: LatLng): MarkerOptions {
        // A LatLng from another implementation is ignored, and the position set earlier, if any,
        // stays in place. icon handles a foreign BitmapDescriptor the same way.
        if (latLng is GoogleLatLngProxy) {
            delegate = delegate.position(latLng.get())
        }
        return this
    }

    override fun icon(bitmapDescriptor: BitmapDescriptor): MarkerOptions {
        if (bitmapDescriptor is GoogleBitmapDescriptorProxy) {
            delegate = delegate.icon(bitmapDescriptor.get())
        }
        return this
    }

    override fun zIndex(value: Float): MarkerOptions {
        delegate = delegate.zIndex(value)
        return this
    }

    override fun anchor(u: Float, v: Float): MarkerOptions {
        delegate = delegate.anchor(u, v)
        return this
    }

    override fun title(title: String?): MarkerOptions {
        delegate = delegate.title(title)
        return this
    }

    override fun draggable(draggable: Boolean): MarkerOptions {
        delegate = delegate.draggable(draggable)
        return this
    }

    override fun get(): GoogleMarkerOptions = delegate
}
