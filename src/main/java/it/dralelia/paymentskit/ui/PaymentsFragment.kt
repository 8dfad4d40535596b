/*
 * Binds the payment panel's views to the PaymentsViewModel it shares with its activity. Clicks
 * only forward to view-model calls. Three coroutines read uiState while the view is at least
 * STARTED: one redraws every field on each state, one finishes the activity when closed turns
 * true, and one shows an error dialog for each new errorWithAction. paymentsConfig is injected by
 * the generated base class in onAttach, so it is set before onCreateView reads it.
 */
package it.dralelia.paymentskit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import it.dralelia.paymentskit.PaymentsConfig
import it.dralelia.paymentskit.PaymentsViewModel
import it.dralelia.paymentskit.R
import it.dralelia.paymentskit.databinding.PaymentsFragmentBinding
import it.dralelia.paymentskit.domain.toErrorString
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The payment panel PaymentsActivity shows: the ticket, the chosen payment method and the confirm
 * button, drawn from the activity's PaymentsViewModel.
 */
@AndroidEntryPoint
class PaymentsFragment : Hilt_PaymentsFragment() {
    @Inject lateinit var paymentsConfig: PaymentsConfig
    /**
     * Scoped to the activity, so the same instance survives this fragment's view being rebuilt and
     * is shared with the activity.
     */
    private val viewModel: PaymentsViewModel by activityViewModels()
    private lateinit var binding: PaymentsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root's layout parameters are not resolved against
        // a parent.
        binding = PaymentsFragmentBinding.inflate(inflater)
        // Binding expressions that observe lifecycle-aware data follow the view's lifecycle, not
        // the fragment's, which can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        // Safe to read here: onAttach, which runs before onCreateView, has already injected
        // paymentsConfig.
        binding.theme = paymentsConfig.themeParams
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { viewModel.panelCloseClicked() }
        binding.buttonConfirm.setOnClickListener { viewModel.confirmPaymentClicked() }
        binding.viewPaymentMethods.setOnClickListener {
            // The view model gets the hosting activity to start the payment methods screen from; a
            // click can only come while the view is attached.
            viewModel.onLaunchPaymentsMethodsClick(requireActivity())
        }
        // Observation starts only after the click wiring, and is tied to the view's lifecycle, not
        // the fragment's.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Leaving STARTED cancels the three collectors and reaching it again relaunches them.
            // distinctUntilChanged keeps its last value only within one collection, so after a
            // restart the first value passes through again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector gets its own coroutine because collect suspends until cancelled;
                // a second collect in the same coroutine would never start.
                launch {
                    viewModel.uiState.collect { state ->
                        binding.uiState = state
                        // A state without a literal title falls back to its string resource.
                        binding.tvTitle.text = state.title ?: getString(state.titleResId)
                        binding.tvTicketName.text = state.paymentsTicketUiState?.title
                        binding.tvTicketPrice.text = state.paymentsTicketUiState?.priceString
                        state.paymentsTicketUiState?.let {
                            // Set only when ticket data is present; otherwise the previous
                            // drawable stays.
                            binding.ivTicket.setImageDrawable(ContextCompat.getDrawable(requireContext(), it.ticketImageResId))
                        }
                        binding.tvPayments.text = state.paymentMethod?.paymentMethodString
                        // Enabled only when neither flag is set: isLoading=false with
                        // paymentMethodError=true still disables it.
                        binding.buttonConfirm.isEnabled = !state.isLoading && !state.paymentMethodError
                        // While loading, the label is cleared so only the progress indicator
                        // shows.
                        binding.buttonConfirm.text = if (state.isLoading) "" else getString(R.string.payments_panel_action_pay)
                        binding.ivClose.isClickable = !state.isLoading
                        binding.progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    // Finishes only when closed changes to true, and the first time it is seen
                    // true, not on every later state in which it stays true.
                    viewModel.uiState.map { it.closed }.distinctUntilChanged().filter { it }.collect {
                        requireActivity().finish()
                    }
                }
                launch {
                    // One dialog per new non-null error value. It cannot be cancelled, so OK,
                    // which reports errorDialogDismissed, is the only way out. The error's own
                    // text is used only when it has an errorMessage, else the generic failure
                    // message.
                    viewModel.uiState.map { it.errorWithAction }.distinctUntilChanged().filterNotNull().collect {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.payments_panel_error_dialog_title)
                            .setMessage(it.error?.takeIf { error -> error.errorMessage != null }?.toErrorString()
                                ?: getString(R.string.debt_payment_failure_msg))
                            .setPositiveButton(R.string.ok) { _, _ -> viewModel.errorDialogDismissed() }
                            .setCancelable(false)
                            .show()
                    }
                }
            }
        }
    }
}
