/*
 * Runs a payment panel, keeping its state in a StateFlow and reporting back to the caller through
 * two stored completion callbacks. presentPaymentViewRequested stores the token completion and
 * fills the panel with the filtered payment method and the ticket. confirmPaymentClicked then asks
 * the repository for a secure token and passes it to that completion, or shows an error.
 * requestSCARequested stores a second completion and publishes an SCA secret into state.
 * scaPaymentSucceded or scaPaymentFailed then clear the secret and call that completion, so each
 * completion must be stored before the methods that invoke it run.
 */
package it.talvelix.feature.payments

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import it.talvelix.base.DraleLia
import it.talvelix.feature.payments.data.source.remote.model.SecureTokenApiResponse
import it.talvelix.feature.payments.domain.PaymentsServiceRepository
import it.talvelix.feature.payments.domain.DraleliaPaymentError
import it.talvelix.feature.payments.domain.DraleliaPaymentTicket
import it.talvelix.feature.payments.ui.ErrorWithAction
import it.talvelix.feature.payments.ui.PaymentMethodUiState
import it.talvelix.feature.payments.ui.PaymentsPanelUiState
import it.talvelix.models.EAUser
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.network.NetworkResult

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class PaymentsPanelViewModel : ViewModel(), KoinComponent {

    /**
     * Assigned in requestSCARequested and called by scaPaymentSucceded and scaPaymentFailed;
     * nothing in this class resets it, so the last stored callback stays in place.
     */
    var requestSCACompletion: ((Result<Unit>) -> Unit)? = null

    /**
     * Called with the token when confirmPaymentClicked succeeds, and with a CancellationException
     * by panelCloseClicked.
     */
    private var presentPaymentViewCompletion: ((Result<String>) -> Unit)? = null

    private val _uiState = MutableStateFlow(PaymentsPanelUiState())
    val uiState: StateFlow<PaymentsPanelUiState> = _uiState.asStateFlow()

    private val paymentsServiceRepository: PaymentsServiceRepository by inject()

    /**
     * A selected method in this set is filtered to null, for example ON_BOARD, so the panel shows
     * no method and confirm sends no request.
     */
    val unsupportedPaymentMethod: HashSet<PaymentMethodTypeEnum> = hashSetOf(
        PaymentMethodTypeEnum.NONE,
        PaymentMethodTypeEnum.ON_BOARD,
        PaymentMethodTypeEnum.SUBSCRIBER_TT,
        PaymentMethodTypeEnum.VDCPAY
    )

    /**
     * Resets closed and loading and reloads the method and the ticket; the completion is stored
     * inside the launched coroutine, so it is set only once that coroutine runs.
     */
    fun presentPaymentViewRequested(ticket: DraleliaPaymentTicket, completion: (Result<String>) -> Unit) {
        viewModelScope.launch {
            presentPaymentViewCompletion = completion
            _uiState.update {
                it.copy(
                    paymentMethod = getFilteredPaymentMethodUiState(),
                    paymentsTicketUiState = ticket.toTicketUiState(),
                    closed = false,
                    loading = false
                )
            }
            Log.d("Payments", "Payment view requested with ticket: $ticket.")
        }
    }

    /**
     * Sets loading to true first; each failure branch below sets it back to false.
     */
    fun confirmPaymentClicked() {
        Log.d("Payments", "Confirm payment clicked.")
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    loading = true,
                )
            }
            Log.d("Payments", "Calling paymentServiceRepository.createToken...")
            // When the filter returns null, the let block is skipped and no token request is made.
            getFilteredPaymentMethodUiState()?.paymentMethodType?.let { paymentMethod ->
                val selectedPaymentMethodInfo =
                    EAUser.getInstance().selectedPaymentMethodInfo
                // A payment profile id is sent only for a business selection; any other selection,
                // or no selection, sends null.
                val paymentProfileId =
                    if (selectedPaymentMethodInfo != null && selectedPaymentMethodInfo.isBusiness) {
                        EAUser.getInstance().paymentProfile?.id
                    } else {
                        null
                    }
                val networkResult =
                    paymentsServiceRepository.secureToken(
                        paymentMethod.value,
                        EAUser.getInstance().selectedPaymentSourceId,
                        paymentProfileId
                    )
                // Success casts data to SecureTokenApiResponse and hands the token to the caller
                // without touching uiState, so loading stays true.
                when (networkResult) {
                    is NetworkResult.Success<*> -> {
                        Log.d("Payments", "Token received successfully from Payment Service.")
                        Log.d("Payments", "Calling presentPaymentView completion.")
                        presentPaymentViewCompletion?.invoke(
                            Result.success(
                                (networkResult.data as SecureTokenApiResponse).paymentSecureToken
                            )
                        )
                    }

                    is NetworkResult.Error -> {
                        // The server code and message are wrapped so the UI can show them through
                        // errorWithAction.
                        val paymentError = DraleliaPaymentError(
                            networkResult.code,
                            networkResult.message
                        )
                        Log.d(
                            "Payments",
                            "Token not received with error: ${paymentError.errorCode} - ${paymentError.errorMessage}.",
                        )
                        _uiState.update { state ->
                            state.copy(
                                errorWithAction = ErrorWithAction(paymentError),
                                loading = false
                            )
                        }
                    }

                    is NetworkResult.Exception -> {
                        // A thrown exception has no server code, so -1 is used with the
                        // exception's message.
                        Log.d("Payments", "Token not received with exception: ${networkResult.e.message}")
                        _uiState.update { state ->
                            state.copy(
                                errorWithAction = ErrorWithAction(DraleliaPaymentError(-1, networkResult.e.message)),
                                loading = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The error argument is only logged and does not change state.
     */
    fun dismissPaymentViewRequested(draleliaPaymentError: DraleliaPaymentError?) {
        viewModelScope.launch {
            _uiState.update { it.copy(closed = true, loading = false) }
        }
        Log.d("Payments", "Payment view dismissed by callback.")
        Log.d("Payments", "Dismissal error: $draleliaPaymentError.")
    }

    /**
     * The completion is stored before startPaymentFlow, which launches its own coroutine to
     * publish the secret.
     */
    fun requestSCARequested(secret: String, completion: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            Log.d("Payments", "Requesting SCA ...")
            requestSCACompletion = completion
            startPaymentFlow(secret)
        }
    }

    /**
     * Updates state directly rather than in a coroutine, so closed is set before the completion
     * runs.
     */
    fun panelCloseClicked() {
        _uiState.update { it.copy(closed = true) }
        // the caller learns that nothing was paid
        presentPaymentViewCompletion?.invoke(Result.failure(CancellationException("Payment view dismissed by the user.")))
        Log.d("Payments", "Payment view dismissed by the user.")
    }

    /**
     * Returns null when there is no current user, no selected method, or the method is
     * unsupported; paymentInfo may be null even when a method is returned.
     */
    private fun getFilteredPaymentMethodUiState(): PaymentMethodUiState? {
        val paymentMethodType =
            DraleLia.getCurrentUser()?.selectedPaymentMethod?.takeIf { it !in unsupportedPaymentMethod }
        return if (paymentMethodType != null) {
            val paymentInfo = RequestConfiguration.getInstance()?.paymentInfo
            PaymentMethodUiState(paymentMethodType, paymentInfo)
        } else {
            null
        }
    }

    /**
     * Re-reads the selection, so a change to an unsupported method clears paymentMethod to null.
     */
    fun paymentMethodUpdated() {
        viewModelScope.launch {
            val paymentMethod = getFilteredPaymentMethodUiState()
            _uiState.update {
                it.copy(
                    paymentMethod = paymentMethod
                )
            }
            Log.d("Payments", "Payment method updated: ${paymentMethod?.paymentMethodString}.")
        }
    }

    /**
     * Clears the error; closed becomes true if the error had close set, and otherwise keeps its
     * value, so a panel that is already closed stays closed.
     */
    fun errorDialogDismissed() {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    errorWithAction = null,
                    // an error flagged with close also closes the panel
                    closed = uiState.value.errorWithAction?.close == true || state.closed
                )
            }
        }
    }

    /**
     * Stores the secret in secretSCApayment; scaPaymentSucceded and scaPaymentFailed set it back
     * to null.
     */
    internal fun startPaymentFlow(secret: String) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(secretSCApayment = secret)
            }
        }
    }

    /**
     * Clears the secret and closes the panel, but the completion is called outside the coroutine,
     * so it can run before that update is applied.
     */
    fun scaPaymentSucceded() {
        Log.d("Payments", "SCAPaymentSucceded")
        Log.d("Payments", "Calling requestSCA completion.")
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    secretSCApayment = null,
                    loading = false,
                    closed = true,
                )
            }
        }
        requestSCACompletion?.invoke(Result.success(Unit))
    }

    /**
     * Unlike success, this leaves the panel open and shows an error with code 0 and no message;
     * the completion receives a failure.
     */
    fun scaPaymentFailed() {
        Log.d("Payments", "SCAPaymentFailed")
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    secretSCApayment = null,
                    loading = false,
                    errorWithAction = ErrorWithAction(DraleliaPaymentError(0, null))
                )
            }
        }
        requestSCACompletion?.invoke(Result.failure(Exception("SCA payment failed.")))
    }
}
