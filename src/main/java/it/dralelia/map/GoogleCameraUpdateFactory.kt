/*
 * Implements CameraUpdateFactory by unwrapping the app's bounds and points to their Google Maps
 * types and calling the Google factory. It then wraps each resulting update in
 * GoogleCameraUpdateProxy. Every bounds or point argument must wrap a Google type, because each
 * one is cast to one or read as one.
 */
package it.dralelia.map

class GoogleCameraUpdateFactory : CameraUpdateFactory {

    override fun newLatLngBounds(
        bounds: LatLngBounds,
        padding: Int
    ): CameraUpdate {
        // The cast throws ClassCastException for any LatLngBounds that is not a
        // GoogleLatLngBoundsProxy. The same cast applies in the width and height overload.
        val delegate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(
            (bounds as GoogleLatLngBoundsProxy).get(),
            padding
        )
        return GoogleCameraUpdateProxy(
            delegate
        )
    }

    override fun newLatLngBounds(
        bounds: LatLngBounds,
        width: Int,
        height: Int,
        padding: Int
    ): CameraUpdate {
        val delegate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(
            (bounds as GoogleLatLngBoundsProxy).get(),
            width,
            height,
            padding
        )
        return GoogleCameraUpdateProxy(
            delegate
        )
    }

    override fun newLatLngZoom(
        latLng: LatLng,
        zoom: Float
    ): CameraUpdate {
        // Only a GoogleLatLngProxy passes this cast; any other LatLng throws ClassCastException.
        val delegate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
            (latLng as GoogleLatLngProxy).get(),
            zoom
        )
        return GoogleCameraUpdateProxy(
            delegate
        )
    }

    override fun zoomTo(zoom: Float): CameraUpdate {
        val delegate = com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoom)
        return GoogleCameraUpdateProxy(
            delegate
        )
    }

    override fun newLatLng(latLng: LatLng): CameraUpdate {
        // Unlike newLatLngZoom, this reads the point through get and casts that value. Any LatLng
        // whose get returns a Google LatLng is therefore accepted.
        val delegate = com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng.get() as com.google.android.gms.maps.model.LatLng)
        return GoogleCameraUpdateProxy(
            delegate
        )
    }
}
