/*
 * Wraps a Google MapView in GoogleMapViewProxy and keeps both the proxy Map and the underlying SDK
 * map, both obtained in mapReady and resolved by one main-looper idle. Tests act through the proxy
 * and check the SDK map's markers, polylines and camera. They also raise events on the SDK map
 * with clickMarker and dragTo to check that proxy listeners hear them.
 */
package it.dralelia.map

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.google.android.gms.maps.GoogleMap as SdkMap

@RunWith(RobolectricTestRunner::class)
class GoogleMapProxyTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var view: GoogleMapViewProxy
    private lateinit var map: Map
    /**
     * Aliased as SdkMap because Map here is the proxy interface.
     */
    private lateinit var sdkMap: SdkMap

    @Before
    fun mapReady() {
        view = GoogleMapViewProxy(context)
        view.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: Map) {
                this@GoogleMapProxyTest.map = map
            }
        })
        (view.get() as com.google.android.gms.maps.MapView).getMapAsync { sdkMap = it }
        // Both getMapAsync callbacks run here, before any test body.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aTappedMarkerReachesTheListenerWithItsTag() {
        // addMarker returns a nullable marker, so !! fails if nothing was drawn.
        val marker = map.addMarker(GoogleMarkerOptionsProxy().position(GoogleLatLngProxy(42.40, 12.86)).title("Rieti"))!!
        marker.setTag("pickup-1")
        var tapped: Any? = null
        map.setOnMarkerClickListener(object : OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                tapped = marker.getTag()
                // Returning true consumes the click.
                return true
            }
        })
        // single() fails unless exactly one marker is on the SDK map.
        sdkMap.clickMarker(sdkMap.markers.single())
        assertEquals("pickup-1", tapped)
        assertEquals("Rieti", sdkMap.markers.single().title)
    }

    @Test
    fun clearRemovesWhatWasDrawnAndOnlyGoogleOptionsDraw() {
        map.addMarker(GoogleMarkerOptionsProxy().position(GoogleLatLngProxy(42.40, 12.86)))
        map.addPolyline(GooglePolylineOptionsProxy().add(GoogleLatLngProxy(42.40, 12.86)).add(GoogleLatLngProxy(42.41, 12.87)))
        // MarkerOptions not backed by Google's options; get returns the object itself.
        val foreign = object : MarkerOptions {
            override fun get(): Any = this
            override fun position(latLng: LatLng) = this
            override fun title(value: String?) = this
            override fun icon(bitmapDescriptor: BitmapDescriptor) = this
            override fun draggable(value: Boolean) = this
            override fun anchor(xOffset: Float, yOffset: Float) = this
            override fun zIndex(value: Float) = this
        }
        // addMarker returns null for it and draws nothing, leaving one marker.
        assertNull(map.addMarker(foreign))
        assertEquals(1, sdkMap.markers.size)
        assertEquals(2, sdkMap.polylines.single().points.size)
        map.clear()
        assertTrue(sdkMap.markers.isEmpty() && sdkMap.polylines.isEmpty())
    }

    @Test
    fun cameraFitsTheBoundsOfTheIncludedPointsAndSkipsOthers() {
        val builder = GoogleLatLngBoundsBuilderProxy()
            .include(GoogleLatLngProxy(41.89, 12.49))
            .include(GoogleLatLngProxy(42.40, 12.86))
        val bounds = builder.build()
        // A 1080 by 1920 area with 50 px padding.
        map.moveCamera(GoogleCameraUpdateFactory().newLatLngBounds(bounds, 1080, 1920, 50))
        val target = map.getCameraPosition().target
        assertTrue(bounds.contains(target))
        // The fitted target's latitude falls strictly between the two included latitudes.
        assertTrue(target.latitude > 41.89 && target.latitude < 42.40)
        val idle = mutableListOf<Int>()
        map.setOnCameraMoveStartedListener(object : OnCameraMoveStartedListener {
            override fun onCameraMoveStarted(reason: Int) { idle.add(reason) }
        })
        sdkMap.dragTo(com.google.android.gms.maps.model.LatLng(42.0, 12.6))
        // One drag raises exactly one move-start event, with reason 1, at the proxy listener.
        assertEquals(listOf(1), idle)
    }
}
