/*
 * Shows the payment modes in a bottom sheet and renders it from the state of the UrbiPayViewModel
 * it shares with its activity. newInstance fills in the callbacks and arguments. onViewCreated
 * copies the arguments into the view model, installs the Google Pay callback, starts observing
 * state, and then either stores the caller's modes or fetches them. choose stops observing,
 * reports the choice to the callbacks and closes the sheet. onDestroyView removes this fragment's
 * Google Pay hook and drops the binding.
 */
package co.fendetor.android.urbipay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import co.fendetor.android.urbipay.binding.UrbiPayListRepositoriesViewBinding
import co.fendetor.android.urbipay.databinding.UrbipayPaymentListLayoutBinding
import co.fendetor.android.urbipay.state.SetSelectedPaymentAction
import co.fendetor.android.urbipay.state.UrbiPayStateMachine
import com.quaderio.android.core.config.date.impl.UrbiPaymentModeServicesImpl
import com.quaderio.android.core.network.listener.UrbiListenerActivityResult
import com.quaderio.android.core.utility.UrbiEvent
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3enum.PaymentModeProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The list of the user's payment modes (cards, Google Pay, Satispay): the user adds, removes or
 * picks one; a pick (or Google Pay) is handed to the caller and closes the list.
 */
@AndroidEntryPoint
class UrbiPayListPaymentDialogueFragment : Hilt_UrbiPayListPaymentDialogueFragment(),
    UrbiListenerActivityResult {

    /**
     * Both fields are set by the Hilt base class's inject() from onAttach, so they cannot be used
     * in the constructor or in newInstance.
     */
    @Inject lateinit var urbiPaymentModeServicesImpl: UrbiPaymentModeServicesImpl
    @Inject lateinit var viewBindingFactory: ViewBindingFactory
    /**
     * Scoped to the host activity, so price, currency and state are shared with the activity that
     * opened the sheet.
     */
    val viewModel by activityViewModels<UrbiPayViewModel>()

    private var layoutBinding: UrbipayPaymentListLayoutBinding? = null
    /**
     * Called with (true, null) for Google Pay and with (false, mode) for a card picked from the
     * state machine.
     */
    private var onChoosePaymentMode: ((Boolean, UrbiPayPaymentMode?) -> Unit)? = null
    private var paySupport: ((Boolean, UrbiPayPaymentMode) -> Unit)? = null
    private var skipListener: (() -> Unit)? = null
    private var savedPaymentModes: List<UrbiPayPaymentMode>? = null
    /**
     * Kept as one instance so onDestroyView can compare it by identity with ===.
     */
    private val googlePayCallback: () -> Unit = { choose(true, null) }

    /**
     * Created on first use, which is the first rendered state after onCreateView; the !! throws if
     * this runs after onDestroyView has cleared layoutBinding.
     */
    private val viewBinding: UrbiPayListRepositoriesViewBinding by lazy {
        viewBindingFactory.create(
            UrbiPayListPaymentDialogueFragment::class.java,
            layoutBinding!!.rootView,
            viewModel
        ) as UrbiPayListRepositoriesViewBinding
    }

    /**
     * Only an event whose content getContentIfNotHandled still returns is rendered; otherwise the
     * block does nothing.
     */
    private val observeRenderState = Observer<UrbiEvent<UrbiPayStateMachine.State>> {
        it.getContentIfNotHandled()?.let { state ->
            viewBinding.render(state)
            // A selected card state ends the list with that card as the choice.
            if (state is UrbiPayStateMachine.State.SelectedCardPaymentsState) {
                choose(false, state.selectPayPaymentMode)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        layoutBinding = UrbipayPaymentListLayoutBinding.inflate(inflater, container, false)
        return layoutBinding!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getDouble returns 0.0 for a missing key, so containsKey matters: with price =
        // null, PRICE is never put and the view model's price stays unchanged.
        arguments?.let { args ->
            if (args.containsKey(PRICE)) viewModel.setPrice(args.getDouble(PRICE))
            args.getString(CURRENCY_CODE)?.let { viewModel.currencyCode = it }
        }
        // The view model calls this hook to route a Google Pay choice into choose(true, null).
        viewModel.getGooglePay = googlePayCallback
        layoutBinding!!.toolbar.setNavigationOnClickListener {
            skipListener?.invoke()
            dismiss()
        }
        viewModel.getState().observe(viewLifecycleOwner, observeRenderState)
        // Modes the caller already holds are shown as they are; otherwise they are fetched.
        val saved = savedPaymentModes
        if (saved != null) {
            // The caller's modes are stored first and the action is sent after, in that order; no
            // fetch is made in this branch.
            urbiPaymentModeServicesImpl.saveListPaymentMode(saved.map { it.toPaymentMode() })
            viewModel.getInput().accept(SetSelectedPaymentAction)
        } else {
            viewModel.getListPayment(lifecycleScope)
        }
        // With START_GPAY_FLOW set, Google Pay is chosen as soon as setup is done, so the sheet
        // closes at once.
        if (arguments?.getBoolean(START_GPAY_FLOW) == true) {
            choose(true, null)
        }
    }

    private fun choose(isGoogle: Boolean, paymentMode: UrbiPayPaymentMode?) {
        // the states that follow the choice are the caller's: the list, closing, takes none of them
        viewModel.getState().removeObserver(observeRenderState)
        onChoosePaymentMode?.invoke(isGoogle, paymentMode)
        // paySupport only accepts a non-null mode, so a Google Pay choice (null) reaches only
        // onChoosePaymentMode.
        paymentMode?.let { paySupport?.invoke(isGoogle, it) }
        // dismissAllowingStateLoss still closes the sheet after the state has been saved; the
        // isAdded check skips it when the fragment is no longer attached.
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The hook is reset only if it is still this fragment's own callback, so a hook installed
        // by another instance is kept.
        if (viewModel.getGooglePay === googlePayCallback) viewModel.getGooglePay = {}
        layoutBinding = null
    }

    override fun onUrbiListenerActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes results from the listener on to the fragment's own onActivityResult.
        onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val PRICE = "price"
        const val CURRENCY_CODE = "currency_code"
        const val START_GPAY_FLOW = "start_gpay_flow"

        /**
         * @param paymentProviders the providers whose modes may be listed and added
         * @param onChoosePaymentMode told the picked mode (or Google Pay: true and null)
         * @param paySupport told the picked mode when the list was opened by UrbiPaySupportActivity
         * @param skipListener told when the user closes the list without a choice
         */
        @JvmStatic
        fun newInstance(
            paymentProviders: List<PaymentModeProvider>,
            price: Double? = null,
            currencyCode: String? = null,
            savedPaymentModes: List<UrbiPayPaymentMode>? = null,
            onChoosePaymentMode: ((Boolean, UrbiPayPaymentMode?) -> Unit)? = null,
            paySupport: ((Boolean, UrbiPayPaymentMode) -> Unit)? = null,
            skipListener: (() -> Unit)? = null,
            startGPayFlow: Boolean = false,
        ): UrbiPayListPaymentDialogueFragment {
            // This is a global setting, so the last newInstance call decides the providers.
            UrbiPay.paymentProviders = paymentProviders
            val fragment = UrbiPayListPaymentDialogueFragment()
            fragment.onChoosePaymentMode = onChoosePaymentMode
            fragment.paySupport = paySupport
            fragment.skipListener = skipListener
            fragment.savedPaymentModes = savedPaymentModes
            // Only price, currency and the flag go into the arguments; the callbacks and saved
            // modes are plain fields.
            fragment.arguments = Bundle().apply {
                price?.let { putDouble(PRICE, it) }
                putString(CURRENCY_CODE, currencyCode)
                putBoolean(START_GPAY_FLOW, startGPayFlow)
            }
            return fragment
        }
    }
}
