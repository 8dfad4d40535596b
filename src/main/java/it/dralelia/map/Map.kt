/*
 * Declares what callers can do with a ready map without depending on its provider: read and move
 * the camera, register event listeners, switch UI controls and gestures, and add overlays. A Map
 * reaches callers through OnMapReadyCallback.onMapReady. Overlays are added by building an options
 * object and passing it to the matching add method, which returns a nullable handle that callers
 * must check before using.
 */
package it.dralelia.map

import android.content.Context
import android.graphics.Point

interface Map {
  fun getCameraPosition(): CameraPosition
  fun setOnMapLoadedCallback(onMapLoadedCallback: OnMapLoadedCallback?)
  fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
  fun getProjectionFromScreenLocation(position: Point): LatLng
  fun setMapStyle(context: Context, styleId: Int): Boolean
  fun setOnMarkerClickListener(onMarkerClickListener: OnMarkerClickListener?)
  fun setOnCameraIdleListener(onCameraIdleListener: OnCameraIdleListener?)
  fun setOnCameraMoveStartedListener(onCameraMoveStartedListener: OnCameraMoveStartedListener?)
  fun setOnCameraMoveListener(onCameraMoveListener: OnCameraMoveListener?)
  fun setOnMapLongClickListener(onMapLongClickListener: OnMapLongClickListener?)
  fun addMarker(markerOptions: MarkerOptions): Marker?
  fun moveCamera(cameraUpdate: CameraUpdate)
  fun animateCamera(cameraUpdate: CameraUpdate)
  fun setMyLocationEnabled(value: Boolean)
  fun setMyLocationButtonEnabled(value: Boolean)
  fun setMapToolbarEnabled(value: Boolean)
  fun setCompassEnabled(value: Boolean)
  fun setMinZoomPreference(value: Float)
  fun setMaxZoomPreference(value: Float)
  fun setBuildingsEnabled(value: Boolean)
  fun clear()
  fun addPolygon(polygon: PolygonOptions): Polygon?
  fun addPolyline(polyline: PolylineOptions): Polyline?
  fun setInfoWindowAdapter(infoWindowAdapter: InfoWindowAdapter)
  fun setZoomControlsEnabled(value: Boolean)
  fun setAllGesturesEnabled(value: Boolean)
  fun setZoomGesturesEnabled(value: Boolean)
  /**
   * The result is a LatLngBounds, so its contains() can test any point against the visible region.
   */
  fun getProjectionVisibleRegion(): LatLngBounds
}
