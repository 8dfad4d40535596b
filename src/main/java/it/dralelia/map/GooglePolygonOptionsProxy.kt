/*
 * Builds Google polygon options behind the library's PolygonOptions builder. Each setter stores
 * the builder's result in the delegate and returns this, so calls can be chained.
 * GoogleMapProxy.addPolygon later reads the finished options through get().
 */
package it.dralelia.map

import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.PolygonOptions as GooglePolygonOptions

/**
 * Google polygon options.
 */
class GooglePolygonOptionsProxy : PolygonOptions {

    private var delegate = GooglePolygonOptions()

    override fun get(): GooglePolygonOptions = delegate

    override fun addAll(points: MutableIterable<LatLng>): GooglePolygonOptionsProxy {
        // Each point's get() must yield a Google LatLng, or the cast throws. Points are appended
        // to any already added.
        delegate = delegate.addAll(points.map { it.get() as GoogleLatLng })
        return this
    }

    override fun fillColor(color: Int): GooglePolygonOptionsProxy {
        delegate = delegate.fillColor(color)
        return this
    }

    override fun strokeColor(color: Int): GooglePolygonOptionsProxy {
        delegate = delegate.strokeColor(color)
        return this
    }

    override fun strokeWidth(width: Float): GooglePolygonOptionsProxy {
        delegate = delegate.strokeWidth(width)
        return this
    }

    override fun strokePattern(patterns: List<PatternItem>?): GooglePolygonOptionsProxy {
        // A null pattern is passed on as null, while a list is converted item by item.
        delegate = delegate.strokePattern(patterns?.map { it.toGooglePatternItem() })
        return this
    }
}
