/*
 * Shows an info dialog about seat selection. Its toolbar has a cancel action that closes it, and a
 * list item opens a web page with further details. onCreate sets the dialog style and turns on the
 * options menu, and onCreateDialog then builds the dialog with that theme. onCreateView inflates
 * the layout and wires the list item. onActivityCreated configures the toolbar, which depends on
 * the view created earlier. Each time view state is restored, the app init check runs against the
 * host activity.
 */
package co.fendetor.android.tripo.ui.trenitalia

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.util.BookingCodes
import co.fendetor.android.tripo.util.showWebActivity

import com.quaderio.android.designsystem.components.listitem.ListItem
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.utility.java.Helper

class TrenitaliaSeatSelectionInfoDialogFragment : DialogFragment() {

    val TRENITALIA_INFO_PAX_COSTS_URL =
        "https://www.trenitalia.com/it/informazioni/la_guida_del_viaggiatore/l--opzione-scelta-del-posto.html"

    private lateinit var moreInfo: ListItem;

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inside this anonymous Dialog, dismiss() resolves to the Dialog's own method, so pressing
        // back closes the dialog directly.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Helper.traceD(
            "TRIPO",
            "INIT CHECK :- " + this + " - onViewStateRestored : ------------------------- ",
            true
        )
        TripoStart.initCheckIsOk(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog runs, because onCreateDialog reads
        // theme to build the Dialog.
        setStyle(DialogFragment.STYLE_NORMAL, getStyle())
        setHasOptionsMenu(true)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.tripo_trenitalia_fragment_seat_selection_info, container, false
        )

        moreInfo = view.findViewById(R.id.more_info)
        moreInfo.setSafeOnClickListener { showWebInfo() }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureToolbar()
    }

    private fun configureToolbar() {
        // This relies on onCreateView having run already. The !! throws if the view or the toolbar
        // id is missing.
        val toolbar = view?.findViewById<Toolbar>(R.id.seat_selection_info_toolbar)!!

        val title = getString(R.string.tripo_seat_selection_info_title)
        toolbar.title = title.toUpperCase()

        toolbar.inflateMenu(R.menu.tripo_menu_cancel)
        // The listener returns false even after handling cancel, so every click is reported as
        // unhandled.
        toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_cancel) {
                dismiss()
            }
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Drops the new_search entry from the options menu while this fragment contributes to it.
        menu.removeItem(R.id.new_search)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The FAQ action pops the activity's fragment back stack and consumes the event. Any
            // other item goes to the default handling.
            R.id.action_faq -> {
                activity?.supportFragmentManager?.popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getStyle(): Int {
        return R.style.DialogFragmentTheme
    }

    /**
     * The cast of activity to a non-null Activity throws if this runs while the fragment is
     * detached.
     */
    private fun showWebInfo() {
        showWebActivity(
            activity as Activity,
            TRENITALIA_INFO_PAX_COSTS_URL,
            BookingCodes.TRAIN_PAX_COST_SELECTION,
            getString(R.string.tripo_train_pax_info_title),
            ""
        )
    }
}
