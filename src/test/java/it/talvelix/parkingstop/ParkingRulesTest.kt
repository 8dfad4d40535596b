/*
 * Checks two pieces outside any screen. The first decodes a zone's encoded outline into
 * coordinates. The second checks that a repository request the backend refuses comes back as a
 * failure holding the server's message and status code.
 */
package it.talvelix.parkingstop

import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.commons.api.ApiResponse
import it.talvelix.parkingstop.parkingZones.deserializers.decodePolyline
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParkingRulesTest {
    @get:Rule
    val t = ParkingTestSupport()

    @Test
    fun zoneShapesDecodeFromEncodedPolylines() {
        // The seed's "Centro - Area C" ring: a square 0.006 degrees around (45.4642, 9.19); coordinates
        // are rounded to five decimals, so 9.184 comes out as 9.184.
        val ring = decodePolyline("wpmtG_w`w@?_jA_jA??~iA~iA?").map { it.latitude to it.longitude }
        // The ring has five points for four corners, because the last point repeats the first to
        // close the shape.
        assertEquals(listOf(45.4582 to 9.184, 45.4582 to 9.196, 45.4702 to 9.196, 45.4702 to 9.184, 45.4582 to 9.184), ring)
    }

    @Test
    fun aRefusedRequestCarriesTheServersMessageAndCode() = runBlocking {
        // last() collects the whole flow and keeps only its final emission; runBlocking holds the
        // test until the flow completes.
        val answer = SdkProvider.provideSdk().vehicleRepository.getById("missing").last()
        assertEquals(ApiResponse.Failure("Vehicle not found", 404), answer)
    }
}
