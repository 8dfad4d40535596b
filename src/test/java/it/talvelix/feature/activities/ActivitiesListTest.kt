package it.talvelix.feature.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.backend.Backend
import it.talvelix.feature.activities.ui.list.ActivitiesActivity
import it.talvelix.models.EASession
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import it.talvelix.ui.view.payments.waitFor

/** The activities screen: the ongoing and completed tabs list what the backend has for the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class)
class ActivitiesListTest {

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = Backend.startForApp()
        EASession.getInstance().token = "tok-activities"
    }

    @After
    fun stop() {
        stopKoin()
        backend.close()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theOngoingParkingThenTheCompletedTaxiRide() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ActivitiesActivity::class.java)
            .putExtra(ActivitiesActivity.EXTRA_PRESELECTED_TAB, ActivitiesActivity.TAB_ONGOING_INDEX)
        val activity = Robolectric.buildActivity(ActivitiesActivity::class.java, intent).setup().get()
        val pages = activity.findViewById<View>(R.id.viewPager)
        waitFor("the ongoing parking") { "Zona Blu 12, Milano" in texts(pages) }

        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(ActivitiesActivity.TAB_COMPLETED_INDEX)!!.select()
        waitFor("the completed taxi ride") { "Stazione Centrale, Milano" in texts(pages) }
    }
}
