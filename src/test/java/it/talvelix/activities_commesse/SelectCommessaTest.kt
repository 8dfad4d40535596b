/*
 * Opens SelectCommessaActivity for a company and checks the job codes it lists. The list shows
 * names with a check on the preselected code, can be filtered through the SearchView, and returns
 * the tapped code as a parcelable result before finishing. A second case signs in a user with no
 * codes and reads CommesseViewModel's filteredList. Because the RecyclerView is not laid out on
 * its own in these tests, rows() measures and lays it out on every call before reading its
 * children.
 */
package it.talvelix.activities_commesse

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.signIn
import it.talvelix.data.model.Company
import it.talvelix.models.EAUser
import it.talvelix.ui.view.signup.signInAs
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The job code of a business ride, picked from the company's list (Navigator.goToSelectCommessa). */
@RunWith(RobolectricTestRunner::class)
class SelectCommessaTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    /**
     * The company is nullable; the empty-list test opens the screen with null.
     */
    private fun open(company: Company?) = Robolectric.buildActivity(
        SelectCommessaActivity::class.java, SelectCommessaActivity.getIntent(ApplicationProvider.getApplicationContext(), company)
    ).setup().get()

    /**
     * The RecyclerView creates child rows only after measure and layout. A fixed 1000 by 2000 box
     * is enough for the rows these tests expect, and it is redone on every call so filtered data
     * is rebound.
     */
    private fun SelectCommessaActivity.rows(): List<View> = findViewById<RecyclerView>(R.id.commesse_list).let { list ->
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map(list::getChildAt)
    }

    private fun View.name() = findViewById<TextView>(R.id.name).text.toString()

    @Test
    fun aJobCodeIsFilteredByNameAndPicked() {
        signIn(backend)
        // The second argument names the preselected code, which is why only that row's check is
        // VISIBLE below.
        val screen = open(Company("company-ferrari", "Manutenzione Linate"))
        waitFor("the job codes") { screen.rows().size == 2 }
        assertEquals(listOf("Cantiere Porta Nuova", "Manutenzione Linate"), screen.rows().map { it.name() })
        assertEquals(listOf(View.GONE, View.VISIBLE), screen.rows().map { it.findViewById<View>(R.id.check).visibility })
        // Passing false updates the query without submitting it; the list filters from the text
        // change.
        screen.findViewById<SearchView>(R.id.search_view).setQuery("porta", false)
        waitFor("the filtered list") { screen.rows().map { it.name() } == listOf("Cantiere Porta Nuova") }
        screen.rows().single().performClick()
        assertTrue(screen.isFinishing)
        val chosen = shadowOf(screen).resultIntent.getParcelableExtra<Commessa>(SelectCommessaActivity.ARG_SELECTED_COMMESSA)!!
        // The tapped row's code comes back under ARG_SELECTED_COMMESSA in the result intent, and
        // the screen finishes.
        assertEquals("lbl-1", chosen.id)
    }

    /**
     * The id of the user signed in by the second test.
     */
    private val SARA = "5f1a2b3c4d5e6f7a8b9c0d3a"

    @Test
    fun aUserWithoutJobCodesGetsAnEmptyList() {
        signInAs(backend, SARA)
        // The screen is opened only once the EAUser singleton holds that id, so it loads that
        // user's codes.
        waitFor("the user") { EAUser.getInstance().id == SARA }
        val screen = open(null)
        val model = screen.getViewModel<CommesseViewModel>()
        // filteredList is null until loaded, so an empty list afterwards means loaded with
        // nothing, not still pending.
        waitFor("the job codes") { model.filteredList.value != null }
        assertEquals(emptyList<Commessa>(), model.filteredList.value)
        assertEquals(0, screen.rows().size)
    }
}
