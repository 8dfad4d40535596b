/*
 * Shows a payment panel that renders one PaymentsPanelUiState stream from an injected view model
 * and sends close, confirm and payment-method clicks back to it. Collection starts in onCreate,
 * but the binding is set only in onCreateView, so the collectors depend on
 * repeatOnLifecycle(STARTED), which runs them only once the view exists. Several parallel
 * collectors each watch one part of the state: the full render, the confirm button's enabled flag,
 * closing, error dialogs and the loading overlay. Closing removes the fragment at once and
 * finishes the host activity after a short animation delay.
 */
package it.talvelix.feature.payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionInflater
import it.talvelix.R
import it.talvelix.databinding.PaymentsFragmentPanelDialogBinding
import it.talvelix.feature.payments.PaymentsPanelViewModel
import it.talvelix.feature.payments.domain.toErrorString
import it.talvelix.ui.Navigator
import it.talvelix.utility.DialogUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PaymentsPanelFragment : Fragment() {

    /**
     * Koin resolves the view model lazily, on first access.
     */
    internal val viewModel by inject<PaymentsPanelViewModel>()
    internal lateinit var binding: PaymentsFragmentPanelDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = TransitionInflater.from(requireContext())
        exitTransition = inflater.inflateTransition(R.transition.slide_top)
        enterTransition = inflater.inflateTransition(R.transition.slide_bottom)

        // Registered once per fragment instance; repeatOnLifecycle cancels every child collector
        // when the fragment stops and relaunches them all when it starts again.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PaymentsFragmentPanelDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            viewModel.panelCloseClicked()
        }
        binding.buttonConfirm.setOnClickListener {
            viewModel.confirmPaymentClicked()
        }

        binding.viewPaymentMethods.setOnClickListener {
            launchPaymentsMethods()
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission re-renders the whole panel, including the button label that
                    // the loading collector also writes.
                    viewModel.uiState.collect { state ->
                        binding.uiState = state
                        setPanelTitle(state)
                        setTicketTitle(state)
                        setTicketImage(state)
                        setPanelButtonAction(state)
                    }
                }
                // Both this collector and the loading collector write buttonConfirm.isEnabled, so
                // the last one to run wins. The button is enabled only when paymentMethodString is
                // non-null and non-empty, so a null paymentMethod disables it.
                launch {
                    viewModel.uiState
                        .map { it.paymentMethod }
                        .distinctUntilChanged()
                        .collect {
                            binding.buttonConfirm.isEnabled = !it?.paymentMethodString.isNullOrEmpty()
                        }
                }
                // distinctUntilChanged followed by filter makes closePanel run only when closed
                // changes to true, not on every emission while it stays true.
                launch {
                    viewModel.uiState
                        .map { it.closed }
                        .distinctUntilChanged()
                        .filter { it }
                        .collect {
                            closePanel()
                        }
                }
                launch {
                    viewModel.uiState
                        .map { it.errorWithAction }
                        .distinctUntilChanged()
                        .filterNotNull()
                        .collect {
                            // The message comes from toErrorString only when the error exists and
                            // has a non-null errorMessage; otherwise the generic failure text is
                            // shown. Dismissing the dialog reports back through
                            // errorDialogDismissed, and distinctUntilChanged stops an unchanged
                            // errorWithAction from opening a second dialog.
                            DialogUtils.createOneButtonDialog(
                                requireContext(),
                                getString(R.string.payments_panel_error_dialog_title),
                                it.error?.takeIf { it.errorMessage != null }?.toErrorString()
                                    ?: getString(R.string.debt_payment_failure_msg),
                                getString(R.string.ok)
                            ) {
                                viewModel.errorDialogDismissed()
                            }.show()
                        }
                }
                // This collector has no distinctUntilChanged, so it runs on every emission. It
                // reads the payment method from the current state value, so loading=false with
                // paymentMethodString "card" enables the button, while loading=true disables it
                // whatever the method is.
                launch {
                    viewModel.uiState
                        .map { it.loading }
                        .collect { loading ->
                            val enabled =
                                !loading && !viewModel.uiState.value.paymentMethod?.paymentMethodString.isNullOrEmpty()
                            binding.buttonConfirm.isEnabled = enabled

                            if (loading) {
                                // The label is cleared so the progress indicator stands alone, and
                                // it is restored through setPanelButtonAction when loading ends.
                                binding.buttonConfirm.text = ""
                                binding.ivClose.alpha = 0.5f
                                // Closing is blocked while a request is loading.
                                binding.ivClose.isClickable = false
                                binding.progress.visibility = View.VISIBLE
                            } else {
                                setPanelButtonAction(viewModel.uiState.value)
                                binding.ivClose.alpha = 1f
                                binding.ivClose.isClickable = true
                                binding.progress.visibility = View.GONE
                            }
                        }
                }
            }
        }
    }

    internal fun setPanelTitle(state: PaymentsPanelUiState) {
        // An explicit title string takes priority over titleResId.
        binding.tvTitle.text = state.title ?: getString(state.titleResId)
    }

    internal fun setPanelButtonAction(state: PaymentsPanelUiState) {
        // PAY shows the confirm label; any other action, null included, shows the pay label.
        binding.buttonConfirm.text = when (state.confirmAction) {
            ConfirmAction.PAY -> getString(R.string.confirm)
            else -> getString(R.string.payments_panel_action_pay)
        }
    }

    internal fun setTicketTitle(state: PaymentsPanelUiState) {
        // When the ticket title is null, the formatted park-duration string is used instead.
        binding.tvTicketName.text = state.paymentsTicketUiState?.title ?: getString(
            R.string.payments_panel_park_duration_hours,
            state.paymentsTicketUiState?.title
        )
    }

    internal fun setTicketImage(state: PaymentsPanelUiState) {
        // With no ticket state, the previously shown image stays in place.
        state.paymentsTicketUiState?.let { ticketState ->
            binding.ivTicket.setImageDrawable(ContextCompat.getDrawable(requireContext(), ticketState.getTicketImageResId()))
        }
    }

    internal fun closePanel() {
        // The activity is captured now because requireActivity throws once the fragment is
        // detached, which can happen before the delayed action runs.
        val activity = requireActivity()
        // Finishing waits config_shortAnimTime milliseconds after the removal, then swaps the
        // default close animation for a fade-out with no enter animation.
        binding.root.postDelayed({
            activity.finish()
            activity.overridePendingTransition(0, android.R.anim.fade_out)
        }, resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private fun launchPaymentsMethods() {
        val currentPaymentsActivity = requireActivity()
        // The activity is passed as the caller, so the result with request code 33 goes to the
        // host activity, not this fragment.
        Navigator.goToPaymentsListForResult(
            currentPaymentsActivity,
            33,
            true,
            viewModel.unsupportedPaymentMethod,
            false,
            null
        )
    }

    companion object {
        fun newInstance(): PaymentsPanelFragment {
            return PaymentsPanelFragment()
        }
    }
}
