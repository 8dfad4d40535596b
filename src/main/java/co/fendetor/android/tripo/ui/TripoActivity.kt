/*
 * In onCreate, TripoActivity applies an optional custom theme, reads its start-up extras and picks
 * one of three start fragments, but only on first creation. It also registers the PDF-open result
 * callback on every creation. Back presses are routed by the type of fragment currently in the
 * container. goTo and showBottomSheet pass fragments straight to changeFragment and the support
 * fragment manager.
 */
package co.fendetor.android.tripo.ui

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import co.fendetor.android.tripo.BaseFragment
import co.fendetor.android.tripo.BaseTripoActivity
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.ui.common.PaymentFragment
import co.fendetor.android.tripo.ui.common.SearchTripsAndShowTicketsFragment
import co.fendetor.android.tripo.ui.common.ShowTripFromTransactionFragment
import co.fendetor.android.tripo.ui.common.VoyageSolutionSelectionFragment
import co.fendetor.android.tripo.ui.common.postsale.PostSaleCancellationFragment
import com.quaderio.android.designsystem.utils.showBottomSheetDialogFragment
import com.quaderio.android.designsystem.utils.showDialogFragment
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.pdf.ActionOpenDocumentFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity hosting the TRIPO module UI.
 *
 * Fragments navigate inside its container, while dialogs can be shown as bottom sheets
 * via [showBottomSheet]. It also owns the toolbar, implements [ToolbarListener] on behalf
 * of its fragments and manages the "open PDF" flow by registering a
 * [ActivityResultLauncher][androidx.activity.result.ActivityResultLauncher].
 *
 * [showTicketDetail] and [startWithTripId] control which start destination is loaded,
 * based on the extras passed at start-up (keys are declared in [TripoStart]).
 */
@AndroidEntryPoint
class TripoActivity : Hilt_TripoActivity(), TripoFragmentListener, ToolbarListener {

    /**
     * onBackPressed looks up the visible fragment by this container id.
     */
    override fun getFragmentContainerId() = R.id.trenitalia_activity_container

    /**
     * Filled from intent extras in onCreate; both stay false when an extra is absent.
     */
    var showTicketDetail: Boolean = false
    var startWithTripId: Boolean = false

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        Helper.traceD("TRIPO", "INIT CHECK : $this - onRestoreInstanceState : ------------------------- ", true)
        // This two-argument overload runs only for activities using persistable state, and it
        // re-runs TripoStart's init check against this instance.
        TripoStart.initCheckIsOk(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before setContentView so inflated views pick up the theme; skipped when
        // getCustomTheme is null.
        TripoStart.getCustomTheme?.let { customTheme ->
            setTheme(customTheme())
        }
        setContentView(R.layout.tripo_activity)

        showTicketDetail = intent.getBooleanExtra(TripoStart.SHOWTICKETDETAIL, false)
        startWithTripId = intent.getBooleanExtra(TripoStart.START_WITH_TRIP_SEARCH_ID, false)
        // Each missing string extra yields null; only tripSearchId is checked before use.
        val tripSearchId = intent.getStringExtra(TripoStart.TRIP_SEARCH_ID)
        val tripOptionId = intent.getStringExtra(TripoStart.TRIP_OPTION_ID)
        val providerId = intent.getStringExtra(TripoStart.TRIP_PROVIDER_ID)

        configureToolbar()
        // On recreation the fragment manager restores the existing fragments, so adding a start
        // fragment again would duplicate it.
        if (savedInstanceState == null) {
            // The trip-id start wins. For example, START_WITH_TRIP_SEARCH_ID true with an empty
            // TRIP_SEARCH_ID falls through to the showTicketDetail check, and then to booking.
            if (startWithTripId && !tripSearchId.isNullOrEmpty()) {
                startVoyageSolutionFragment(tripSearchId, tripOptionId, providerId)
            } else if (showTicketDetail) {
                startShowTicketFragment()
            } else {
                startBookingFragment()
            }
        }

        // Registered on every onCreate, because result launchers must be registered before the
        // activity starts. The launcher is kept on TripoStart, and a null result shows the generic
        // error toast.
        TripoStart.openPdfFileContractResult = registerForActivityResult(TripoStart.openPdfFileContract) { result ->
            when {
                result != null -> {
                    supportFragmentManager.showDialogFragment(ActionOpenDocumentFragment.newInstance(result))
                }
                else -> Helper.showToast(this, getString(R.string.error))
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Runs before super, so every BaseFragment is given this activity as its ToolbarListener.
        if (fragment is BaseFragment) {
            fragment.setFragmentToolbarListener(this)
        }
        super.onAttachFragment(fragment)
    }

    private fun configureToolbar() {
        val toolbar: Toolbar = findViewById(R.id.tripo_toolbar)
        setSupportActionBar(toolbar)
        showBack(true)
        setTitle("TEST")
    }

    override fun setTitle(title: String) {
        // Titles are always uppercased, so "Trips" shows as "TRIPS"; nothing happens without an
        // action bar.
        supportActionBar?.title = title.uppercase()
    }

    override fun showBack(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    private fun startShowTicketFragment() {
        val fragment = ShowTripFromTransactionFragment.newInstance()
        // Positional arguments follow goTo's order: no stack cleaning, and the fragment is added
        // to the back stack.
        changeFragment(
            fragment,
            false,
            true,
            ShowTripFromTransactionFragment::class.java.canonicalName ?: "ShowTripFromTransactionFragment",
        )
    }

    private fun startBookingFragment() {
        val fragment = SearchTripsAndShowTicketsFragment.newInstance()
        // cleanStack and addToBackStack keep changeFragment's defaults.
        changeFragment(fragment, tag = SearchTripsAndShowTicketsFragment.TAG)
    }

    private fun startVoyageSolutionFragment(tripSearchId: String, tripOptionId: String?, providerId: String?) {
        val fragment = VoyageSolutionSelectionFragment.newInstance(tripSearchId, true, tripOptionId, providerId)
        changeFragment(fragment, tag = VoyageSolutionSelectionFragment.TAG)
    }

    override fun onBackPressed() {
        // While locked, back presses are ignored entirely.
        if (locked) {
            return
        }
        // With no fragment in the container, the press is swallowed.
        supportFragmentManager.findFragmentById(getFragmentContainerId())?.let { fragment ->
            val fragmentManager = supportFragmentManager
            when (fragment) {
                is PaymentFragment -> {
                    if (fragment.backPressedManaged()) {
                        fragment.runOnbackPressed()
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                is PostSaleCancellationFragment -> {
                    if (fragment.backPressedManaged()) {
                        fragment.runOnbackPressed()
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                is BaseFragment -> {
                    // The fragment's handler runs, and then back navigation still continues below.
                    if (fragment.backPressedManaged()) {
                        fragment.runOnbackPressed()
                    }
                    // With zero or one back-stack entries, the activity finishes instead of
                    // popping to an empty container; with three entries, the dispatcher pops one.
                    if (fragmentManager.backStackEntryCount == 1 || fragmentManager.backStackEntryCount == 0) {
                        finish()
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                else -> {
                    // Fragments outside BaseFragment always get default dispatcher handling.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun goTo(fragment: Fragment, cleanStack: Boolean, addToBackStack: Boolean, tag: String) {
        changeFragment(fragment, cleanStack, addToBackStack, tag)
    }

    override fun showBottomSheet(dialogFragment: DialogFragment) {
        // Bottom sheets go through supportFragmentManager, not the container navigation.
        supportFragmentManager.showBottomSheetDialogFragment(dialogFragment)
    }
}
