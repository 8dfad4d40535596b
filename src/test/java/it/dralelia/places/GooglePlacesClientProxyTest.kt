/*
 * Initialises GoogleInitializer with a key, then exercises GooglePlacesClientProxy through its
 * proxy request builders and callback listeners. Each call is made with a Listener and answered
 * only after the main looper is drained, so every test idles the looper before reading results.
 * The tests cover a prediction followed by a fetch sharing one session token, a fetch of an
 * unknown id, and how location bias and country filtering shape the predictions.
 */
package it.dralelia.places

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GooglePlacesClientProxyTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var client: GooglePlacesClientProxy

    @Before
    fun setUp() {
        // The initializer runs before the client proxy is constructed, in this order in each
        // setUp.
        GoogleInitializer(context, "test-key").initialize()
        client = GooglePlacesClientProxy(context)
    }

    /**
     * One recorder implements both listener interfaces, so it can capture either response type. It
     * keeps the last success or failure, and both fields stay null if no callback arrives.
     */
    private class Listener<T> : FindAutocompleteListener<T>, FetchPlaceListener<T> {
        var result: T? = null
        var error: Exception? = null
        override fun onSuccess(result: T) { this.result = result }
        override fun onFailure(e: Exception) { error = e }
    }

    @Test
    fun typedQueryFindsThePlaceAndItsDetailsComeInTheSameSession() {
        // The same token object goes into the prediction request and into the later fetch, so both
        // calls belong to one session.
        val token = GoogleAutocompleteSessionTokenProxy()
        val request = GoogleFindAutocompletePredictionsRequestBuilderProxy()
            .setQuery("colosseo roma")
            .setCountry("IT")
            .setSessionToken(token)
            .build()
        val found = Listener<FindAutocompletePredictionsResponse>()
        client.findAutocompletePredictions(request, found)
        // Callbacks are delivered through the main looper. Without this drain, found.result is
        // still null and the !! below throws.
        ShadowLooper.idleMainLooper()

        val prediction = found.result!!.autocompletePredictions.single()
        assertEquals("Colosseo", prediction.getPrimaryText(null))
        assertTrue(prediction.isPlaceTypePointOfInterest)

        val fetched = Listener<FetchPlaceResponse>()
        client.fetchPlace(GoogleFetchPlaceRequestProxy(prediction.placeId, token), fetched)
        ShadowLooper.idleMainLooper()
        val place = fetched.result!!.place
        assertEquals("Colosseo", place.name)
        // Compared with a tolerance of 1e-6 degrees.
        assertEquals(41.89021, place.latLng!!.latitude, 1e-6)
        // Looks for an address component whose types include "locality" and whose name is "Roma".
        assertTrue(place.addressComponentsAsList!!.any { it.types.contains("locality") && it.name == "Roma" })
    }

    @Test
    fun aPlaceThatIsNotThereFailsTheFetch() {
        val fetched = Listener<FetchPlaceResponse>()
        // An unknown id must end in onFailure: result stays null and error is set.
        client.fetchPlace(GoogleFetchPlaceRequestProxy("no-such-place", GoogleAutocompleteSessionTokenProxy()), fetched)
        ShadowLooper.idleMainLooper()
        assertNull(fetched.result)
        assertNotNull(fetched.error)
    }

    @Test
    fun boundsBiasPutsNearbyPlacesFirstAndCountryFiltersOthersOut() {
        // A rectangle spanning latitudes 42.39 to 42.42 and longitudes 12.84 to 12.88.
        val rieti = GoogleRectangularBoundsProxy(
            it.dralelia.map.GoogleLatLngProxy(42.39, 12.84), it.dralelia.map.GoogleLatLngProxy(42.42, 12.88)
        )
        val biased = Listener<FindAutocompletePredictionsResponse>()
        client.findAutocompletePredictions(
            GoogleFindAutocompletePredictionsRequestBuilderProxy().setQuery("piazza").setLocationBias(rieti).build(), biased
        )
        val elsewhere = Listener<FindAutocompletePredictionsResponse>()
        client.findAutocompletePredictions(
            GoogleFindAutocompletePredictionsRequestBuilderProxy().setQuery("piazza").setCountry("FR").build(), elsewhere
        )
        // Both requests are issued before a single drain; separate listeners keep their answers
        // apart.
        ShadowLooper.idleMainLooper()
        // Bias only reorders the results: a Rieti match comes first. The FR country filter below
        // removes every result.
        assertTrue(biased.result!!.autocompletePredictions.first().getFullText(null).contains("Rieti"))
        assertTrue(elsewhere.result!!.autocompletePredictions.isEmpty())
    }
}
