/*
 * Shows the price breakdown of the current trip selection as a list inside a dialog. onAttach
 * requires the host to implement TripoFragmentListener. onCreate reads the going-trip flag, sets
 * the dialog style and turns on the options menu. onCreateView builds the rows from the
 * activity-scoped view model and hands them to a RecyclerView adapter. onActivityCreated then sets
 * up the toolbar, which needs the inflated view. Back press and toolbar navigation dismiss the
 * dialog, while the close menu item pops the activity's back stack.
 */
package co.fendetor.android.tripo.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.ui.common.adapters.TripBookingPriceDetailsAdapter
import co.fendetor.android.tripo.ui.common.viewmodel.VoyageDetailsSelectionViewModel
import co.fendetor.android.tripo.util.createListForPriceDetails

import com.quaderio.android.model.utility.java.Helper

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

@AndroidEntryPoint
class PriceDetailsDialogFragment : Hilt_PriceDetailsDialogFragment() {

    companion object {

        private const val GOINGTRIP = "GOINGTRIP"

        /**
         * Passing the flag through arguments keeps it when the fragment is recreated, and onCreate
         * reads it back from there.
         */
        fun newInstance(isGoingTrip: Boolean): PriceDetailsDialogFragment {
            val fragment = PriceDetailsDialogFragment()

            val bundle = Bundle()
            bundle.putBoolean(GOINGTRIP, isGoingTrip)

            fragment.arguments = bundle
            return fragment
        }
    }

    private var priceDetailsAdapter: TripBookingPriceDetailsAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var noItemsToShow: TextView
    private var fragmentListener: TripoFragmentListener? = null
    private var isGoingTrip: Boolean = true
    /**
     * activityViewModels scopes the model to the host activity, so this dialog sees the same
     * selection state as the activity's other fragments.
     */
    private val model: VoyageDetailsSelectionViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes attach throw at once, instead of
        // failing later.
        if (context is TripoFragmentListener)
            fragmentListener = context
        else
            throw RuntimeException("$context must implement fragmentListener")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the fragment's theme, and back press dismisses it directly.
        return object : Dialog(requireActivity(), this.theme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Helper.traceD("TRIPO", "INIT CHECK :- $this - onViewStateRestored : ------------------------- ", true)
        // The init check runs each time view state is restored, including after the fragment is
        // recreated.
        TripoStart.initCheckIsOk(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The default of true is overwritten only when the key is present, so missing
            // arguments mean a going trip.
            if (it[GOINGTRIP] != null) {
                isGoingTrip = it.getBoolean(GOINGTRIP)
            }
        }

        // setStyle has to run before onCreateDialog, which is why it is called here in onCreate.
        setStyle(STYLE_NORMAL, getStyle())
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // configureToolbar reads `view`, which exists only after onCreateView has returned.
        configureToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.tripo_fragment_price_details, container, false)

        noItemsToShow = rootView.findViewById(R.id.no_item_to_show)

        recyclerView = rootView.findViewById(R.id.price_details_rv)

        noItemsToShow.visibility = View.GONE

        // The view model's raw list goes through the Context extension of the same name, which
        // produces the rows the adapter takes.
        val priceDetailList = requireContext().createListForPriceDetails(
            model.createListForPriceDetails()
        )

        priceDetailsAdapter = TripBookingPriceDetailsAdapter(
            priceDetailList
        )

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = priceDetailsAdapter

        return rootView
    }

    private fun configureToolbar() {
        // The cast throws if `view` is null or the layout has no toolbar with this id.
        val toolbar = view?.findViewById<Toolbar>(R.id.price_details_toolbar) as Toolbar
        // The title is upper-cased using the device's default locale.
        toolbar.title = getString(R.string.tripo_price_detail).uppercase(Locale.getDefault())
        toolbar.setNavigationOnClickListener { dismiss() }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // The host's new_search item is removed so that only the close action added below appears.
        menu.removeItem(R.id.new_search)
        menuInflater.inflate(R.menu.tripo_menu_close, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                // Close pops the activity's fragment back stack, while back press and navigation
                // call dismiss().
                activity?.supportFragmentManager?.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun getStyle(): Int = R.style.DialogFragmentTheme
}
