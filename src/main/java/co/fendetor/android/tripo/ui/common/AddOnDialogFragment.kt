/*
 * Shows a full-screen list where the user picks add-ons for the going or return leg of a trip
 * group, backed by an AddOnViewModel shared with the activity. newInstance writes the direction
 * and group id into the arguments, onCreate reads them, and onCreateView then sets up the toolbar,
 * the list and the observer. Quantity changes from the adapter go to setAddonSelection. The
 * confirm button calls selectAddons, whose Loading, Response and Error states drive the progress
 * bar, closing the dialog, or a network error dialog. The back key, the toolbar arrow and
 * dismissing the error dialog each call resetAddonSelection before closing.
 */
package co.fendetor.android.tripo.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import co.fendetor.android.tripo.OnBackPressedListener
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoAddonSelectionDialogFragmentBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.sealedclassadapter.AddOnSelectionAction
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.adapters.delegate.addon.AddOnAdapter
import co.fendetor.android.tripo.ui.common.viewmodel.AddOnViewModel
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.exhaustive
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.setVisible
import com.quaderio.android.model.utility.java.Helper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddOnDialogFragment : Hilt_AddOnDialogFragment(), ShowDialogListener, OnBackPressedListener {

    /**
     * Tells the host that the dialog closed, whether the selection was confirmed or discarded.
     */
    interface AddOnDismissListener {
        fun onAddOnSelectionDismiss()
    }


    companion object {
        /**
         * Bundle keys that newInstance writes and onCreate reads.
         */
        private const val GOINGTRIP = "GOINGTRIP"
        private const val TRIPGROUPID = "TRIPGROUPID"

        /**
         * The trip and group go in the arguments, which a fragment recreated by the system keeps;
         * the listener is a plain field, so such a fragment has none and onDismiss skips notifying
         * it.
         */
        fun newInstance(
            listener: AddOnDismissListener, goingTrip: Boolean,
            tripGroupId: String
        ):
                AddOnDialogFragment =
            AddOnDialogFragment().apply {
                this.dismissListener = listener
                arguments = Bundle().apply {
                    putBoolean(GOINGTRIP, goingTrip)
                    putString(TRIPGROUPID, tripGroupId)
                }
            }
    }

    /**
     * Reached through OnBackPressedListener; it only discards the pending selection and does not
     * close the dialog.
     */
    override fun runOnbackPressed() {
        model.resetAddonSelection(tripGroupId)
    }

    /**
     * Scoped to the activity, so this state is shared with the activity's other fragments and
     * outlives this dialog.
     */
    private val model: AddOnViewModel by activityViewModels()

    private var isGoingTrip = true
    /**
     * Set only when arguments exist; without them, any later read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tripGroupId: String

    /**
     * Assigned only by newInstance, which is why onDismiss checks isInitialized before calling it.
     */
    private lateinit var dismissListener: AddOnDismissListener
    private lateinit var binding: TripoAddonSelectionDialogFragmentBinding



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Overrides the dialog's own back key so the pending selection is reset before the
             * dialog closes.
             */
            override fun onBackPressed() {
                model.resetAddonSelection(tripGroupId)
                this.dismiss()
            }
        }
    }
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Helper.traceD("TRIPO",
            "INIT CHECK :- $this - onViewStateRestored :" +
                    " ------------------------- ", true)
        TripoStart.initCheckIsOk(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to the going leg and an empty group id.
            isGoingTrip = it.getBoolean(GOINGTRIP, true)
            tripGroupId = it.getString(TRIPGROUPID, "")
        }
        // Must run in onCreate, before onCreateDialog builds the Dialog with this theme.
        setStyle(STYLE_NORMAL, getStyle())
        // Needed for onCreateOptionsMenu to be called, where the new_search item is removed.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TripoAddonSelectionDialogFragmentBinding.inflate(inflater, container, false)
        // Each of these three calls uses binding, so they must come after the inflate.
        configureToolbar()
        setView()
        manageObserver()
        return binding.root
    }

    private fun setView() {
        // Uses isGoingTrip and tripGroupId, so onCreate must have read both from the arguments
        // before the view is created.
        val list = model.getAddonList(isGoingTrip, tripGroupId)
        // Each action the adapter reports is forwarded to getActionDone.
        val addOnAdapter = AddOnAdapter(list) {
            getActionDone(it)
        }
        binding.addOnSelectionRV.layoutManager = LinearLayoutManager(context)
        binding.addOnSelectionRV.adapter = addOnAdapter

        binding.button.setSafeOnClickListener {
            // The outcome does not come back here; it arrives through selectAddonLiveData.
            model.selectAddons(isGoingTrip)
        }
    }

    private fun manageObserver() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        model.selectAddonLiveData.observe(viewLifecycleOwner, Observer { data ->
            try {
                when (data) {
                    is SelectTripResponseData.Response -> {
                        showProgressbar(false)
                        // On success the dialog closes without resetting, so the chosen add-ons
                        // are kept.
                        dismiss()
                    }
                    is SelectTripResponseData.Error -> {
                        showProgressbar(false)
                        activity?.let {
                            val error = data.error.manageError(
                                it,
                                model.selectedProvider
                            )
                            // Passing this makes onDialogDismissWithAction receive the user's
                            // choice on the error dialog.
                            it.showDialogForNetError(error, this)
                        }
                    }
                    SelectTripResponseData.Loading -> showProgressbar(true)
                    else -> {}
                }.exhaustive
            } catch (e: Exception) {
                // Any exception while handling a state is only logged, and the dialog stays as it
                // is.
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        })
    }

    private fun getActionDone(it: AddOnSelectionAction) {
        // Only quantity changes are handled; each sends the new quantity and item to the model.
        when(it){
            is AddOnSelectionAction.QuantityMod -> {
                model.setAddonSelection(it.quantity,it.item)
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fragments recreated by the system have no listener, so nothing is notified for them.
        if (::dismissListener.isInitialized) dismissListener.onAddOnSelectionDismiss()
    }

    private fun configureToolbar() {
        binding.toolbar.title = getString(R.string.tripo_addon_title).toUpperCase()
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener {
            model.resetAddonSelection(tripGroupId)
            dismiss()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.removeItem(R.id.new_search)
        super.onCreateOptionsMenu(menu, menuInflater)
    }


    private fun getStyle() = R.style.DialogFragmentTheme


    override fun onDialogDismissWithAction(action: DialogAction) {
        // Only JustDismiss resets the selection and closes the dialog; other actions leave it
        // open.
        when (action) {
            is DialogAction.JustDismiss -> {
                model.resetAddonSelection(tripGroupId)
                dismiss()
            }
            else -> {}
        }
    }

    /**
     * Requires the host to be a TripoActivity; lockView blocks the screen while a request runs.
     */
    private fun showProgressbar(show: Boolean) {
        if (show) {
            binding.progressBar.setVisible(Visibility.VISIBLE)
            (activity as TripoActivity).lockView(true)
        } else {
            binding.progressBar.setVisible(Visibility.GONE)
            (activity as TripoActivity).lockView(false)
        }
    }

    override fun backPressedManaged(): Boolean {
        // Always reports the back press as handled by this fragment.
        return true
    }
}
