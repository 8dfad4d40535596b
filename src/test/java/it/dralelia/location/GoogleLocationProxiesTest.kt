/*
 * Checks the Google-backed location proxies against a test FusedLocationProviderClient whose
 * position is set through setPosition. Each test starts with no position. Updates and availability
 * reach callbacks on the main looper, only after it is idled. check builds a high-accuracy
 * settings request, records success or failure from its listeners and returns both. The GPS
 * provider toggled on the shadow LocationManager decides which one happens.
 */
package it.dralelia.location

import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import it.dralelia.core.OnFailureListener
import it.dralelia.core.OnSuccessListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GoogleLocationProxiesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun noPositionYet() {
        // Clearing the position makes availability start out false.
        com.google.android.gms.location.FusedLocationProviderClient.setPosition(null)
    }

    @Test
    fun positionsReachTheCallbackUntilItIsRemoved() {
        val client = GoogleFusedLocationProviderClientProxy(context)
        val seen = mutableListOf<Location>()
        // Stays null until the first availability callback, which tells "not called" apart from
        // false.
        var available: Boolean? = null
        val callback = object : LocationCallback {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                available = locationAvailability.isLocationAvailable
            }

            override fun onLocationResult(locationResult: LocationResult) {
                // lastLocation may be null; only real positions are recorded.
                locationResult.lastLocation?.let { seen.add(it) }
            }
        }
        client.requestLocationUpdates(GoogleLocationRequestProxy().setPriorityHighAccuracy(), callback, Looper.getMainLooper())
        ShadowLooper.idleMainLooper()
        // With no position set, the callback hears availability false before any result.
        assertEquals(false, available)

        // Setting a position delivers one result and turns availability true.
        com.google.android.gms.location.FusedLocationProviderClient.setPosition(42.4043, 12.8620)
        ShadowLooper.idleMainLooper()
        assertEquals(1, seen.size)
        assertEquals(42.4043, seen[0].latitude, 1e-9)
        assertEquals(true, available)

        client.removeLocationUpdates(callback)
        // After removal, a new position must not reach the callback, so the count stays at one.
        com.google.android.gms.location.FusedLocationProviderClient.setPosition(41.9, 12.5)
        ShadowLooper.idleMainLooper()
        assertEquals(1, seen.size)
    }

    private fun check(): Pair<LocationSettingsResponse?, Exception?> {
        // Written by the listeners, which only run once the main looper is idled below.
        var response: LocationSettingsResponse? = null
        var error: Exception? = null
        val request = GoogleLocationSettingsRequestProxy()
            .addLocationRequest(GoogleLocationRequestProxy().setPriorityHighAccuracy())
            .setAlwaysShow(true)
        GoogleLocationSettingsClientProxy(context).checkLocationSettings(request)
            .addOnSuccessListener(object : OnSuccessListener<LocationSettingsResponse> {
                override fun onSuccess(result: LocationSettingsResponse) { response = result }
            })
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(exception: Exception) { error = exception }
            })
        ShadowLooper.idleMainLooper()
        // Both are returned so each test can check that exactly one side was set.
        return response to error
    }

    @Test
    fun gpsOnSatisfiesAHighAccuracyRequest() {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val (response, error) = check()
        assertEquals(null, error)
        // With GPS enabled the states report GPS usable.
        assertTrue(response!!.locationSettingsStates!!.isGpsUsable())
    }

    @Test
    fun gpsOffFailsWithAResolutionThatOpensTheSettings() {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val (response, error) = check()
        assertEquals(null, response)
        // !! fails if no error arrived; a non-null sender means the failure carries a resolution.
        val sender: IntentSender? = GoogleLocationErrorManager.getResolutionIntentSender(error!!)
        assertNotNull(sender)
    }
}
