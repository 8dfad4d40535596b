package co.fendetor.android.tripo.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The train screen, opened as the home's train button opens it, finds Milan-Rome trains; choosing one opens an order. */
@RunWith(RobolectricTestRunner::class)
class TripoSearchTest : TripoScreens() {

    @Test
    fun milanRomeTrainsAreListedAndChoosingOneOpensAnOrder() {
        val tripo = openTrains()
        val solutions = tripo.searchMilanRome()
        assertTrue(solutions.toString(), solutions.any { "9519" in it } && solutions.none { "9544" in it })
        tripo.chooseSolution("9507")
        waitFor("the order") { backend.log.any { it.endsWith("/selectTrip") } }
        val order = backend.collection("tripoOrders").single()
        assertEquals("trenitalia", order.get("provider").asString)
        assertEquals("S01700", order.getAsJsonObject("tripSearch").get("departureLocationId").asString)
    }
}
