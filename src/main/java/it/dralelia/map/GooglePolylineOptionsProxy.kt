/*
 * Builds a Google Maps polyline description behind the provider-neutral PolylineOptions interface.
 * Each setter converts its argument to the Google type, passes it to the wrapped Google builder,
 * stores the builder that call returns and returns this proxy so calls can chain. get() hands out
 * the Google object built so far.
 */
package it.dralelia.map

import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.PolylineOptions as GooglePolylineOptions

class GooglePolylineOptionsProxy : PolylineOptions {

    private var delegate: GooglePolylineOptions =
        GooglePolylineOptions()

    /**
     * Callers that need the Google type must cast this result themselves, because the interface
     * declares it as Any.
     */
    override fun get(): GooglePolylineOptions {
        return delegate
    }

    override fun addAll(points: Iterable<LatLng>): GooglePolylineOptionsProxy {
        // Each point's get() must return a Google LatLng; any other object makes the cast throw
        // ClassCastException before any point is added.
        delegate = delegate.addAll(points.map { it.get() as GoogleLatLng })
        return this
    }

    override fun width(width: Float): GooglePolylineOptionsProxy {
        delegate = delegate.width(width)
        return this
    }

    override fun color(color: Int): GooglePolylineOptionsProxy {
        delegate = delegate.color(color)
        return this
    }

    override fun add(latLng: LatLng): GooglePolylineOptionsProxy {
        delegate = delegate.add(latLng.get() as GoogleLatLng)
        return this
    }

    override fun pattern(items: List<PatternItem>): PolylineOptions {
        delegate = delegate.pattern(
            items.map {
                it.toGooglePatternItem()
            }
        )
        return this
    }

    override fun endCap(endCap: Cap): PolylineOptions {
        delegate = delegate.endCap(endCap.toGoogleCap())
        return this
    }
}
