/*
 * Drives a ride's stops screen under Robolectric for a signed-in user. The test stars a stop that
 * is not yet a favourite, names it on the favourite screen, and checks both the record on the
 * rule's backend and the row's label. It then stars the same stop again, confirms the removal in a
 * dialog, and checks that the cached user, the backend and the row all drop the name. The stops
 * screen is built straight from an intent holding three addresses. Saving and removing answer
 * asynchronously, so each check waits on the backend, the user or the row before asserting.
 */
package it.talvelix.activities_fav_addresses

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.activities_home.next
import it.talvelix.activities_home.signIn
import it.talvelix.activities_multitappa.MultiTappaDetailActivity
import it.talvelix.models.EAAddress
import it.talvelix.models.EAUser
import it.talvelix.util.MapsProxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The stops of a ride, each of which the user can save as a favourite address or remove from them. */
@RunWith(RobolectricTestRunner::class)
class FavoriteAddressTest {

    @get:Rule
    val rule = AppRule()
    /**
     * A getter, so each use reads the rule's backend as it is when the test runs, not when the
     * class is built.
     */
    private val backend get() = rule.backend

    @Before
    fun start() {
        // The favourite is stored on this user's record, the first entry in the backend's users
        // collection.
        signIn(backend)
    }

    private fun address(text: String, lat: Double, lng: Double) = EAAddress(text, MapsProxy.newLatLng(lat, lng))

    /**
     * The stage list is measured and laid out at 1000 by 2000 px before each lookup, since a
     * RecyclerView has no view holders for its rows until it is laid out. Doing it on every call
     * also picks up rows rebound after a result or a removal. The `!!` fails the test at once for
     * a row outside that area.
     */
    private fun MultiTappaDetailActivity.row(i: Int) = findViewById<RecyclerView>(R.id.stage_list).also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); it.layout(0, 0, 1000, 2000)
    }.findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun aStopIsSavedAsAFavouriteByNameAndRemoved() {
        val stops = arrayListOf(
            address("Piazza Mazzini, 02100 Rieti RI, Italia", 42.4082, 12.8593),
            address("Via Roma 10, 02100 Rieti RI, Italia", 42.4035, 12.8600),
            address("Piazza Vittorio Emanuele II, 02100 Rieti RI, Italia", 42.40427, 12.86226),
        )
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val stages = Robolectric.buildActivity(MultiTappaDetailActivity::class.java, MultiTappaDetailActivity.getIntent(context, stops, "ride-rieti-1")).setup().get()
        // Row 1 is the second stop, Via Roma, which is not a favourite yet and so shows its
        // address.
        assertEquals("Via Roma 10, 02100 Rieti RI, Italia", stages.row(1).findViewById<TextView>(R.id.text).text.toString())

        // The star of a stop that is no favourite opens the naming screen.
        stages.row(1).findViewById<View>(R.id.fav_button).performClick()
        val edit = stages.next(FavoriteAddressActivity::class.java)
        // The name is typed with spaces around it, and the saved name below is expected to be just
        // "Casa".
        edit.findViewById<TextView>(R.id.name_input).text = "  Casa  "
        edit.findViewById<TextView>(R.id.confirm).performClick()
        // The favourite screen finishes once its save is through, so its finishing marks the
        // backend write.
        waitFor("the favourite saved") { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // single() fails unless exactly one favourite was stored.
        val saved = backend.collection("users").first().getAsJsonArray("fav_addresses").single().asJsonObject
        // With no name member, the compared value is the whole object, so a failure shows what was
        // saved.
        assertEquals("Casa", saved.get("name")?.asString ?: saved.toString())
        // 42.4035 is Via Roma's latitude, which ties the favourite to the second stop rather than
        // the first or the third.
        assertEquals(42.4035, saved.get("latitude").asDouble, 1e-9)

        // Back on the stops, the row shows the favourite's name (a ride being updated).
        shadowOf(stages).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        // The row is rebound only after the result is handled, so the test polls for the new
        // label.
        waitFor("the row") { stages.row(1).findViewById<TextView>(R.id.text).text.toString() == "Casa" }

        // Its star now removes it, once confirmed.
        stages.row(1).findViewById<View>(R.id.fav_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitFor("the favourite removed") { EAUser.getInstance().getFavoriteFor(stops[1]) == null }
        // The user keeps its fav_addresses array after the removal, now with size 0.
        assertEquals(0, backend.collection("users").first().getAsJsonArray("fav_addresses").size())
        // the row shows its address again once the removal's answer reaches the screen
        waitFor("the row's address") { stages.row(1).findViewById<TextView>(R.id.text).text.toString() == "Via Roma 10, 02100 Rieti RI, Italia" }
    }
}
