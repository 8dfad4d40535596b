/*
 * Calls RequestUpdateReceiver.onReceive directly with hand-built intents. A listener records each
 * callback as a line in calls, so the order and content of every update and error can be compared
 * in one assertion.
 */
package it.talvelix.notifications

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A request update pushed to the screens that wait for it: the ride and its push code, or an error. */
@RunWith(RobolectricTestRunner::class)
class RequestUpdateReceiverTest {

    private val calls = mutableListOf<String>()

    /**
     * A new receiver and listener for each intent, all writing to the same calls list.
     */
    private fun receive(intent: Intent) = RequestUpdateReceiver().apply {
        setListener(object : RequestUpdateServiceListener {
            override fun manageRequestUpdate(requestUUID: String?, notifType: String?) {
                calls += "update $requestUUID $notifType"
            }

            override fun error(msg: String?) {
                calls += "error $msg"
            }
        })
    }.onReceive(ApplicationProvider.getApplicationContext(), intent)

    @Test
    fun anUpdateNamesTheRideAndItsPushCodeAndAnythingElseIsAnError() {
        receive(Intent().putExtra("extra_param1", 200).putExtra("extra_param2", "rid-7").putExtra("extra_param3", "700"))
        // An intent without extra_param1 must add no call at all.
        receive(Intent().putExtra("extra_param2", "rid-8"))
        receive(Intent().putExtra("extra_param1", 404))
        // The 404 intent yields the error string the receiver reports, and the 200 intent yields
        // its request id and push code.
        assertEquals(listOf("update rid-7 700", "error 1000"), calls)
    }
}
