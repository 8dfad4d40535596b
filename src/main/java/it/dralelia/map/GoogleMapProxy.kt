/*
 * Wraps a Google Maps GoogleMap behind the library's Map interface, so callers work only with the
 * library's types. Listener setters install lambdas on the GoogleMap that convert each Google
 * value into its proxy type before calling the caller's listener. Camera updates and shape options
 * go the other way: they are unwrapped from their Google proxies before reaching the delegate.
 * Every add, camera and marker call therefore expects objects built by the Google proxies in this
 * package.
 */
package it.dralelia.map

import android.content.Context
import android.graphics.Point
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions

/**
 * Google map proxy.
 */
class GoogleMapProxy(private val delegate: GoogleMap) : Map {

    override fun setOnMapLoadedCallback(onMapLoadedCallback: OnMapLoadedCallback?) {
        // A null listener still installs a wrapper, and that wrapper does nothing when the event
        // fires.
        delegate.setOnMapLoadedCallback { onMapLoadedCallback?.onMapLoaded() }
    }

    override fun setOnMarkerClickListener(onMarkerClickListener: OnMarkerClickListener?) {
        // With no listener the wrapper returns false, which lets the map run its default
        // marker-click behaviour. Otherwise the listener's own Boolean decides whether that
        // default runs.
        delegate.setOnMarkerClickListener { marker ->
            if (onMarkerClickListener == null) false
            else onMarkerClickListener.onMarkerClick(GoogleMarkerProxy(marker))
        }
    }

    override fun setOnMapLongClickListener(onMapLongClickListener: OnMapLongClickListener?) {
        delegate.setOnMapLongClickListener { latLng ->
            onMapLongClickListener?.onMapLongClick(GoogleLatLngProxy(latLng))
        }
    }

    override fun setOnCameraMoveListener(onCameraMoveListener: OnCameraMoveListener?) {
        delegate.setOnCameraMoveListener { onCameraMoveListener?.onCameraMove() }
    }

    override fun setOnCameraIdleListener(onCameraIdleListener: OnCameraIdleListener?) {
        delegate.setOnCameraIdleListener { onCameraIdleListener?.onCameraIdle() }
    }

    override fun setOnCameraMoveStartedListener(onCameraMoveStartedListener: OnCameraMoveStartedListener?) {
        // Translates Google's reason constants into the library's codes. For example, a
        // developer-started animation reaches the listener as 3, and any reason not listed here
        // reaches it as 0.
        delegate.setOnCameraMoveStartedListener { reason ->
            onCameraMoveStartedListener?.onCameraMoveStarted(
                when (reason) {
                    GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> 1
                    GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> 2
                    GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> 3
                    else -> 0
                }
            )
        }
    }

    override fun setBuildingsEnabled(enabled: Boolean) {
        delegate.isBuildingsEnabled = enabled
    }

    override fun setCompassEnabled(enabled: Boolean) {
        delegate.uiSettings.isCompassEnabled = enabled
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        delegate.isMyLocationEnabled = enabled
    }

    override fun setMyLocationButtonEnabled(enabled: Boolean) {
        delegate.uiSettings.isMyLocationButtonEnabled = enabled
    }

    override fun setMapToolbarEnabled(enabled: Boolean) {
        delegate.uiSettings.isMapToolbarEnabled = enabled
    }

    override fun setZoomControlsEnabled(enabled: Boolean) {
        delegate.uiSettings.isZoomControlsEnabled = enabled
    }

    override fun setZoomGesturesEnabled(enabled: Boolean) {
        delegate.uiSettings.isZoomGesturesEnabled = enabled
    }

    override fun setAllGesturesEnabled(enabled: Boolean) {
        delegate.uiSettings.setAllGesturesEnabled(enabled)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        delegate.setPadding(left, top, right, bottom)
    }

    override fun animateCamera(cameraUpdate: CameraUpdate) {
        // Expects a GoogleCameraUpdateProxy. Any other CameraUpdate fails the cast with a
        // ClassCastException; moveCamera below behaves the same way.
        delegate.animateCamera((cameraUpdate as GoogleCameraUpdateProxy).get())
    }

    override fun moveCamera(cameraUpdate: CameraUpdate) {
        delegate.moveCamera((cameraUpdate as GoogleCameraUpdateProxy).get())
    }

    /**
     * The projection is read on every call, so the result reflects the camera at that moment.
     */
    override fun getProjectionVisibleRegion(): LatLngBounds = GoogleLatLngBoundsProxy(
        delegate.projection.visibleRegion.latLngBounds
    )

    override fun getProjectionFromScreenLocation(point: Point): LatLng = GoogleLatLngProxy(
        delegate.projection.fromScreenLocation(point)
    )

    override fun clear() = delegate.clear()

    override fun getCameraPosition(): GoogleCameraPositionProxy = GoogleCameraPositionProxy(delegate.cameraPosition)

    override fun addMarker(markerOptions: MarkerOptions): Marker? {
        // Only support GMS
        if (markerOptions is GoogleMarkerOptionsProxy) {
            // Google's addMarker result may be null, in which case null is returned and no proxy
            // is created.
            return delegate.addMarker(markerOptions.get())?.let(::GoogleMarkerProxy)
        }

        // Options from another implementation return null without touching the map. addPolyline
        // and addPolygon do the same.
        return null
    }

    override fun addPolyline(polylineOptions: PolylineOptions): Polyline? {
        // Only support GMS
        if (polylineOptions is GooglePolylineOptionsProxy) {
            return GooglePolylineProxy(delegate.addPolyline(polylineOptions.get()))
        }

        return null
    }

    override fun addPolygon(polygonOptions: PolygonOptions): Polygon? {
        // Only support GMS
        if (polygonOptions is GooglePolygonOptionsProxy) {
            return GooglePolygonProxy(delegate.addPolygon(polygonOptions.get()))
        }

        return null
    }

    /**
     * The style is loaded from a raw resource, and the returned Boolean reports whether the map
     * accepted the parsed style.
     */
    override fun setMapStyle(context: Context, resourceId: Int): Boolean =
        delegate.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, resourceId))

    /**
     * Each call installs a fresh wrapper, so only the most recently set adapter is in effect.
     */
    override fun setInfoWindowAdapter(infoWindowAdapter: InfoWindowAdapter) =
        delegate.setInfoWindowAdapter(GoogleInfoWindowAdapterProxy(infoWindowAdapter))

    override fun setMaxZoomPreference(zoom: Float) = delegate.setMaxZoomPreference(zoom)

    override fun setMinZoomPreference(zoom: Float) = delegate.setMinZoomPreference(zoom)
}
