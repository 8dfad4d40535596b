/*
 * Shows a full-screen dialog where the user enters, looks up or confirms invoice data, with the
 * field list drawn by a RecyclerView from the activity-scoped InvoiceDataViewModel. setView
 * rebuilds the list and toolbar for the current InvoiceType, held in choosenType. The confirm
 * button either validates and starts a VAT lookup or hands the type to the model. LiveData
 * observers then show progress, switch the view to CheckVat, or save the profile and dismiss.
 * Callers are expected to build it through newInstance so the listeners and seed profile are set
 * before it is shown.
 */
package co.fendetor.android.tripo.ui.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.sealedclassadapter.InvoiceAction
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.adapters.InvoiceAdapter
import co.fendetor.android.tripo.ui.common.invoice.InvoiceType
import co.fendetor.android.tripo.ui.common.viewmodel.InvoiceDataViewModel
import co.fendetor.android.tripo.util.hideKeyboardFrom
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError

import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.components.controls.StandardButton
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.InvoiceProfile

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * Implements ShowDialogListener so the network error dialogs opened from the observers report
 * their outcome back through onDialogDismissWithAction.
 */
@AndroidEntryPoint
class InvoiceDialogFragment : Hilt_InvoiceDialogFragment(), ShowDialogListener {

    /**
     * Notified at the end of onDismiss, and only when it was set.
     */
    private lateinit var listener: DialogInterface.OnDismissListener
    /**
     * Receives the invoice switch state and the profile that is saved on success.
     */
    private lateinit var invoiceListener: InvoiceDialogListener
    /**
     * Seed profile that onActivityCreated passes to the model before the first list is built.
     */
    private var localInvoiceProfile: InvoiceProfile? = null
    /**
     * Host callback required by onAttach and used to navigate to the entry point.
     */
    private lateinit var fragmentListener: TripoFragmentListener

    /**
     * Scoped to the activity, so its state outlives this dialog; every dismissal therefore clears
     * it with resetInvoiceProfile.
     */
    private val model: InvoiceDataViewModel by activityViewModels()

    private lateinit var progressBar: ProgressBar
    private lateinit var invoiceButton: StandardButton
    private lateinit var recyclerview: RecyclerView
    private lateinit var toolbar: Toolbar
    /**
     * Starts as SearchVat, but the first setView(null) replaces it with the type the model
     * returns.
     */
    var choosenType: InvoiceType = InvoiceType.SearchVat

    /**
     * A custom Dialog routes the back press through dismissAndReset, so it resets state exactly as
     * the toolbar's back arrow does.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                dismissAndReset()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws RuntimeException when the host is not a TripoFragmentListener, so the lateinit
        // fragmentListener is always set after attach.
        if (context is TripoFragmentListener) {
            this.fragmentListener = context
        } else {
            throw RuntimeException("$context must implement SelectedCityListener")
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Helper.traceD("TRIPO", "INIT CHECK :- $this - onViewStateRestored : ------------------------- ", true)
        // Runs TripoStart.initCheckIsOk with the host activity every time view state is restored.
        TripoStart.initCheckIsOk(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog for DialogFragmentTheme to apply.
        setStyle(STYLE_NORMAL, style)
        // Turns on options menu callbacks so onCreateOptionsMenu can hide new_search.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Caches the four views held in lateinit fields, which setView, the toolbar setup and
        // showProgressbar all need.
        val rootView: View =
            inflater.inflate(R.layout.tripo_invoice_insert_data, container, false)
        recyclerview = rootView.findViewById(R.id.tripbooking_invoice_rv)
        toolbar = rootView.findViewById(R.id.insert_invoice_data_toolbar)
        invoiceButton = rootView.findViewById(R.id.invoiceButton)
        progressBar = rootView.findViewById(R.id.tripbooking_set_invoice_progressbar)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Seeds the model first, so the setView(null) at the end of buildLayout already sees the
        // local profile.
        localInvoiceProfile?.let {
            model.setInvoiceProfileFromInitasLocal(it)
        }
        buildLayout()
        configureToolbar()
        // Observers are registered after the first draw, so a later setViewLiveData value redraws
        // over it.
        manageObservers()
    }

    override fun onResume() {
        super.onResume()
        // Half a second after each resume, calls call() on setInvoiceDataOutcome, whose observer
        // handles whatever Outcome it then emits.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500L)
            model.setInvoiceDataOutcome.call()
        }
    }

    private fun configureToolbar() {
        toolbar.title = getString(R.string.tripo_invoice_title)
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener {
            dismissAndReset()
        }
    }

    /**
     * Shared exit for the back press and the toolbar arrow. It dismisses, turns the invoice switch
     * off if a listener was given, and clears the model profile.
     */
    private fun dismissAndReset() {
        dismiss()
        if (::invoiceListener.isInitialized) invoiceListener.saveInvoiceSwitchState(false)
        model.resetInvoiceProfile()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Removes the host's new_search item while this dialog's menu is active.
        menu.removeItem(R.id.new_search)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    private fun buildLayout() {
        invoiceButton.setSafeOnClickListener {
            context?.let { hideKeyboardFrom(it, invoiceButton) }
            lifecycleScope.launch(Dispatchers.Main) {
                // Waits 200 ms after hiding the keyboard before reading and validating the fields.
                delay(200L)
                // missing Mandatory field check
                if (choosenType != InvoiceType.CheckVat && !model.checkIfFieldsAreOK((requireContext().getString(R.string.tripo_mandatory_field)))) {
                    // When validation fails, redraws the current type so the list shows what the
                    // model now holds; the CheckVat type skips this check.
                    setView(choosenType)
                    return@launch
                }
                // look up the invoice profile by VAT number
                if (choosenType == InvoiceType.SearchVat) {
                    // The lookup starts only when the pair and its value are non-null. Its result
                    // arrives through getInvoiceProfileFromVatNumberOutcome, not here.
                    val pair = model.retrievePiva()
                    setView(InvoiceType.SearchVat)
                    pair?.let { p ->
                        p.value?.let { model.getInvoiceProfileFromVatNumber(it) }
                    }
                } else {
                    // Every other type is handed to the model, and nothing more happens in this
                    // handler.
                    model.setInvoiceProfile(choosenType)
                }
            }
        }
        // The initial draw passes null so the model picks the type.
        setView(null)
    }

    private fun manageObservers() {
        model.setInvoiceDataOutcome.observe(
            viewLifecycleOwner,
            { response ->
                try {
                    when (response) {
                        is Outcome.Progress -> {
                            // Progress shows the spinner and locks the host activity until a
                            // Success or FailureEx result.
                            showProgressbar(true)
                        }
                        is Outcome.Success -> {
                            showProgressbar(false)
                            invoiceListener.saveInvoiceSwitchState(true)
                            // creo la invoice profile
                            val invoiceProfile =
                                response.data.invoiceProfile ?: model.createInvoiceProfileFromLocalVariable(
                                    choosenType
                                )
                            invoiceListener.saveLocalInvoiceProfile(invoiceProfile)
                            model.saveInvoice(invoiceProfile)
                            dismiss()
                        }
                        is Outcome.FailureEx -> {
                            showProgressbar(false)
                            activity?.let {
                                // Maps the failure to a displayable error. Passing this as
                                // listener lets a GotoEntryPoint choice come back to
                                // onDialogDismissWithAction.
                                val returnedError = response.data.manageError(it, model.getSelectedProvider())
                                it.showDialogForNetError(
                                    error = returnedError,
                                    listener = this
                                )
                            }
                        }
                        else -> {
                            // non gestito
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions are only traced, so a failure part-way can leave the spinner and
                    // lock showing.
                    Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
                }
            }
        )
        model.getInvoiceProfileFromVatNumberOutcome.observe(
            viewLifecycleOwner,
            { response ->
                try {
                    when (response) {
                        is Outcome.Progress -> {
                            showProgressbar(true)
                        }
                        is Outcome.Success -> {
                            showProgressbar(false)
                            // Clears the temporary list, then copies each CheckVat field value
                            // from the looked-up data into the model before switching to the
                            // CheckVat view.
                            model.clearTempFieldList()
                            InvoiceType.CheckVat.list.asSequence().forEach { field ->
                                val value = field.getValueForType(response.data)
                                model.updateField(field, value)
                            }
                            setView(InvoiceType.CheckVat)
                        }
                        is Outcome.FailureEx -> {
                            showProgressbar(false)
                            val data = response.data
                            // A 404 means the VAT number was not found. The model then switches to
                            // its not-found field list instead of showing an error dialog; every
                            // other failure shows the dialog.
                            if (data.cause is HttpException && (data.cause as HttpException).code() == 404) {
                                model.setPivaListAfterNotFoundError()
                            } else {
                                activity?.let {
                                    val returnedError =
                                        response.data.manageError(it, model.getSelectedProvider())
                                    it.showDialogForNetError(
                                        error = returnedError,
                                        listener = this
                                    )
                                }
                            }
                        }
                        else -> {
                            // non gestito
                        }
                    }
                } catch (e: Exception) {
                    Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
                }
            }
        )
        // Lets the model force a redraw with a given type.
        model.setViewLiveData.observe(viewLifecycleOwner, {
            setView(it)
        })
    }

    private fun setView(type: InvoiceType?) {
        // Drops the old adapter and its child views before the list is rebuilt for the new type.
        recyclerview.adapter = null
        recyclerview.removeAllViews()
        recyclerview.removeAllViewsInLayout()
        // set recyclerview base on current selection insert invoice type
        choosenType = type ?: model.retriveInvoiceType(null)
        // CheckVat inflates the edit menu once and shows it. A tap on any menu item asks the model
        // for the search-VAT temporary list.
        if (choosenType == InvoiceType.CheckVat) {
            // inflate only if still not inflated
            if (toolbar.menu.findItem(R.id.action_edit) == null) {
                // set the menu
                toolbar.inflateMenu(R.menu.tripo_menu_edit)
            }
            toolbar.menu.findItem(R.id.action_edit)?.isVisible = true
            // and add listener
            toolbar.setOnMenuItemClickListener {
                model.setTempListForSearchVat()
                true
            }
        } else {
            // rimuovi sempre il menu in qualsiasi altro tipo
            if (toolbar.menu.hasVisibleItems()) {
                // Runs only when the menu has a visible item, so a menu that was never inflated is
                // left untouched.
                toolbar.menu.findItem(R.id.action_edit).isVisible = false
                toolbar.setOnMenuItemClickListener(null)
            }
        }
        // Builds the rows for choosenType; the adapter reports selections and edits through
        // getAdapterActionDone.
        val listInvoceFields = model.createInvoiceList(choosenType)
        recyclerview.layoutManager = LinearLayoutManager(context)
        recyclerview.adapter =
            InvoiceAdapter(
                items = listInvoceFields,
                invoiceAction = { getAdapterActionDone(it) }
            )
    }

    private fun getAdapterActionDone(action: InvoiceAction) {
        when (action) {
            is InvoiceAction.InvoiceTypeAction -> {
                // A type selection maps to an InvoiceType, clears the model profile, and redraws
                // with the new type. A field edit only stores the value.
                val pInvoiceType = model.retriveInvoiceType(action.selection)
                choosenType = pInvoiceType
                val currentSelection = choosenType
                model.resetInvoiceProfile()
                setView(currentSelection)
            }
            is InvoiceAction.InvoiceFieldAction -> {
                model.updateField(action.type, action.value)
            }
            else -> {
            }
        }
    }

    private fun showProgressbar(show: Boolean) {
        // Also locks the host while showing; the cast requires the host to be a TripoActivity.
        progressBar.visible(show)
        (activity as TripoActivity).lockView(show)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal path, including dismiss after a successful save, clears the shared
        // profile; the outer listener is called only if it was set.
        model.resetInvoiceProfile()
        if (::listener.isInitialized) listener.onDismiss(dialog)
    }

    private val style: Int
        get() = R.style.DialogFragmentTheme

    override fun onDialogDismissWithAction(action: DialogAction) {
        // Only GotoEntryPoint is acted on: the dialog closes, then the model's entry point
        // navigates using the host listener and activity.
        if (action == DialogAction.GotoEntryPoint) {
            dismiss()
            // go to entryPoint
            model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
        }
    }

    companion object {
        /**
         * The listeners and local profile are assigned only here. The lateinit fields used in
         * dismissAndReset and onDismiss are therefore set only for instances created through
         * newInstance; a sheet recreated by the system skips notifying them.
         */
        fun newInstance(
            insertDataListener: DialogInterface.OnDismissListener,
            invoiceDialogListener: InvoiceDialogListener,
            localInvoiceProfile: InvoiceProfile?
        ): InvoiceDialogFragment {
            val dialog = InvoiceDialogFragment()
            dialog.listener = insertDataListener
            dialog.invoiceListener = invoiceDialogListener
            dialog.localInvoiceProfile = localInvoiceProfile
            return dialog
        }
    }
}
