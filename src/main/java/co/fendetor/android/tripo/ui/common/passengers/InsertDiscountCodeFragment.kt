/*
 * Lets the user enter discount codes and submit them through the activity-scoped
 * PassengersViewModel, which also keeps the passenger checks and the last results. onViewCreated
 * refills the form from codes already applied, builds the passenger list and observes
 * passengerSelectionEvent. The confirm button runs applyCodes; the DiscountCodeApplied event leads
 * to showResults, which closes the screen once every code sent was accepted. Loading and error
 * events drive the progress state and a network-error dialog.
 */
package co.fendetor.android.tripo.ui.common.passengers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.databinding.TripoInsertDiscountCodeFragmentBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.models.sealedclassadapter.PassengerSelectionEvent
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.passengers.adapter.PassengerSelectionAdapter
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.v3.DiscountCodeApplicationResult
import dagger.hilt.android.AndroidEntryPoint

/**
 * One discount code for the outward trip (and one for the return, when there is one), applied to
 * the passengers left checked in the list; with none checked it goes to all of them.
 */
@AndroidEntryPoint
class InsertDiscountCodeFragment : Hilt_InsertDiscountCodeFragment(), ShowDialogListener {

    private var binding: TripoInsertDiscountCodeFragmentBinding? = null
    /**
     * Set in onAttach from the host activity; used only when an error dialog asks to go to the
     * entry point.
     */
    private lateinit var fragmentListener: TripoFragmentListener
    /**
     * Scoped to the activity, so applied codes and passenger checks survive after this screen is
     * popped.
     */
    private val model: PassengersViewModel by activityViewModels()

    companion object {
        val TAG = InsertDiscountCodeFragment::class.java.canonicalName ?: "InsertDiscountCodeFragment"

        fun newInstance() = InsertDiscountCodeFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement TripoFragmentListener fails here, before any view exists.
        when (context) {
            is TripoFragmentListener -> this.fragmentListener = context
            else -> throw RuntimeException("$context must implement fragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TripoInsertDiscountCodeFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.tripo_discount))
        binding?.apply {
            // Without a return trip, the outward header and the whole return block are hidden,
            // leaving one unlabelled code field.
            val withReturn = model.isReturnSelected()
            discountCodeHeaderOutward.text = getString(R.string.tripo_going_trip_label)
            discountCodeHeaderOutward.visible(withReturn)
            returnDiscountCodeLayout.visible(withReturn)
            discountCodeFieldOutward.hint = getString(R.string.tripo_code_label)
            discountCodeFieldReturn.hint = getString(R.string.tripo_return_label)
            discountCodeWhoLabel.text = getString(R.string.tripo_discount_code_who_label)
            confirmButton.text = getString(R.string.tripo_discount_code_apply)
            confirmProgress.visible(false)
            discountCodeMessageOutward.visible(false)
            discountCodeMessageReturn.visible(false)
            // Only codes the server marked as applied go back into the fields; a rejected code
            // from an earlier try starts empty.
            model.appliedDiscountCodes?.let { (outward, back) ->
                outward?.takeIf { it.applied }?.let { discountCodeFieldOutward.setText(it.discountCode) }
                back?.takeIf { it.applied }?.let { discountCodeFieldReturn.setText(it.discountCode) }
            }
            passengerList.layoutManager = LinearLayoutManager(requireContext())
            confirmButton.setSafeOnClickListener { applyCodes() }
        }
        setPassengerList()
        manageObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every passenger starts checked; the model keeps who is checked.
     */
    private fun setPassengerList() {
        // A new adapter reads the model's current list each time, which is how
        // SelectAllPassengersForDiscountCode resets the checks; any action other than
        // PaxCheckedAction is ignored.
        binding?.passengerList?.adapter = PassengerSelectionAdapter(model.getPaxListForDiscountCode()) { action ->
            if (action is PassengersSelectionAction.PaxCheckedAction) {
                model.setDiscountCodeForPax(action.paxInfo, action.checked)
            }
        }
    }

    private fun applyCodes() {
        val binding = binding ?: return
        val outward = binding.discountCodeFieldOutward.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        // The return code counts only when a return is selected, so text in the hidden return
        // field is dropped. Example: outward "ABC " and no return gives applyDiscountCodes("ABC",
        // null).
        val back = binding.discountCodeFieldReturn.text?.toString()?.trim()
            ?.takeIf { it.isNotEmpty() && model.isReturnSelected() }
        // Blank fields become null, so two empty or space-only fields send no request and show the
        // empty-code message under the outward field.
        if (outward == null && back == null) {
            binding.discountCodeMessageOutward.text = getString(R.string.tripo_discount_code_empty)
            binding.discountCodeMessageOutward.visible(true)
            return
        }
        binding.discountCodeMessageOutward.visible(false)
        binding.discountCodeMessageReturn.visible(false)
        model.applyDiscountCodes(outward, back)
    }

    private fun manageObserver() {
        // Tied to the view lifecycle, so events stop once the binding is gone; events not listed
        // are ignored.
        model.passengerSelectionEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is PassengerSelectionEvent.DiscountCodeLoading -> showProgressbar(event.loading)
                PassengerSelectionEvent.DiscountCodeApplied -> showResults()
                is PassengerSelectionEvent.DiscountCodeError -> activity?.let {
                    // The error becomes dialog content using the selected provider; this fragment
                    // is the listener, so onDialogDismissWithAction gets the chosen action.
                    it.showDialogForNetError(event.exception.manageError(it, model.selectedProvider), this)
                }
                // Nobody left checked: the code goes to everyone again, as the list shows.
                PassengerSelectionEvent.SelectAllPassengersForDiscountCode -> setPassengerList()
                else -> {}
            }
        }
    }

    /**
     * Shows what the server said of each code; when every code sent was applied, the screen
     * closes and the passengers screen shows the applied codes.
     */
    private fun showResults() {
        val binding = binding ?: return
        // With no stored results both sides are null, so a sent code shows the not-applied text
        // and the screen stays.
        val (outward, back) = model.appliedDiscountCodes ?: Pair(null, null)
        val outwardSent = binding.discountCodeFieldOutward.text?.toString()?.trim().isNullOrEmpty().not()
        val backSent = model.isReturnSelected() && binding.discountCodeFieldReturn.text?.toString()?.trim().isNullOrEmpty().not()
        showResult(binding.discountCodeMessageOutward, outward, outwardSent)
        showResult(binding.discountCodeMessageReturn, back, backSent)
        // Closes only when each side was either not sent or applied. Example: outward applied and
        // no return sent closes; outward applied but return rejected stays, with both messages
        // shown.
        if ((!outwardSent || outward?.applied == true) && (!backSent || back?.applied == true)) {
            showProgressbar(false)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun showResult(view: TextView, result: DiscountCodeApplicationResult?, sent: Boolean) {
        if (!sent) {
            view.visible(false)
            return
        }
        // The server's message wins; without one a local text is used, and a null result counts as
        // not applied.
        view.text = result?.message ?: getString(
            if (result?.applied == true) R.string.tripo_discount_applied else R.string.tripo_discount_code_not_applied
        )
        view.visible(true)
    }

    private fun showProgressbar(show: Boolean) {
        binding?.confirmProgress?.visible(show)
        // A disabled button stops the same codes being sent again while a request runs; the
        // activity lock applies only under TripoActivity.
        binding?.confirmButton?.isEnabled = !show
        (activity as? TripoActivity)?.lockView(show)
    }

    override fun onDialogDismissWithAction(action: DialogAction) {
        // Other dialog actions are ignored; GotoEntryPoint navigates to the selected provider's
        // entry point through the host listener.
        if (action == DialogAction.GotoEntryPoint) {
            model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
        }
    }
}
