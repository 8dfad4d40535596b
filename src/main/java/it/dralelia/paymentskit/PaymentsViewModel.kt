/*
 * Holds the state of a payment panel and reports its outcome through stored callbacks. On creation
 * it copies the ticket, selected method and completion from paymentsConfig into one StateFlow that
 * the UI observes. Confirming builds a token request from the current method and calls the
 * repository. The result either goes to the present-view completion as a PaymentDetail or becomes
 * an error in state. The SCA path stores a completion and payment id and sets scaSecret to start.
 * Its success, failure and close paths mark the panel closed, reset the shared live data and call
 * that completion.
 */
package it.dralelia.paymentskit

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.dralelia.networkkit.api.payments.models.SecureTokenApiRequest
import it.dralelia.networkkit.api.payments.repository.PaymentsRepository
import it.dralelia.networkkit.network.helpers.NetworkResult
import it.dralelia.paymentskit.domain.DraleliaPaymentError
import it.dralelia.paymentskit.ui.ErrorWithAction
import it.dralelia.paymentskit.ui.PaymentsUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PaymentsViewModel @Inject constructor(
    private val paymentsRepository: PaymentsRepository,
    private val paymentsConfig: PaymentsConfig,
) : ViewModel() {

    /**
     * Set by requestSCARequested. It gets success from scaPaymentSucceded and a failure holding a
     * bare Exception from scaPaymentFailed and panelCloseClicked.
     */
    internal var requestSCACompletion: ((Result<Unit>) -> Unit)? = null
    /**
     * Taken from sdkParams in init and invoked only on the success branch of
     * confirmPaymentClicked; errors go to UI state instead.
     */
    private var presentPaymentViewCompletion: ((Result<PaymentDetail>) -> Unit)? = null

    /**
     * Recorded by requestSCARequested and read only by scaPaymentFailed, which passes it to
     * deleteSca when it is non-null.
     */
    internal var requestSCAPaymentId: String? = null

    private val _uiState = MutableStateFlow(PaymentsUiState())
    val uiState: StateFlow<PaymentsUiState> = _uiState.asStateFlow()

    /**
     * Until this coroutine runs, observers see the default PaymentsUiState.
     */
    init {
        viewModelScope.launch {
            presentPaymentViewCompletion = paymentsConfig.sdkParams.completion
            val paymentTicket = paymentsConfig.sdkParams.paymentTicket
            val selectedPaymentMethod = paymentsConfig.sdkParams.selectedPaymentMethod
            // Clears closed, error, secret and loading so a reopened panel starts from a clean
            // state.
            _uiState.update {
                it.copy(
                    paymentMethod = selectedPaymentMethod,
                    paymentsTicketUiState = paymentTicket.toTicketUiState(),
                    closed = false,
                    errorWithAction = null,
                    scaSecret = null,
                    isLoading = false
                )
            }
            Log.d("PaymentsKit", "Payment view requested with ticket: $paymentTicket.")
        }
    }


    fun confirmPaymentClicked() {
        Log.d("PaymentsKit", "Confirm payment clicked.")
        viewModelScope.launch {
            // Only the Error and Exception branches set isLoading back to false; on success it is
            // left true.
            _uiState.update { it.copy(isLoading = true) }
            Log.d("PaymentsKit", "Calling paymentsRepository.secureToken...")
            // With no payment method in state, both ids are null and the method name becomes an
            // empty string via orEmpty.
            val paymentMethodType = _uiState.value.paymentMethod?.paymentMethodType
            val paymentSourceId = _uiState.value.paymentMethod?.paymentSourceId
            val paymentProfileId = _uiState.value.paymentMethod?.paymentProfileId
            val tokenRequest = SecureTokenApiRequest(
                paymentMethod = paymentMethodType?.name.orEmpty(),
                paymentSourceId = paymentSourceId,
                paymentProfileId = paymentProfileId
            )
            when (val securedTokenResponse = paymentsRepository.secureToken(tokenRequest)) {
                is NetworkResult.Success -> {
                    Log.d("PaymentsKit", "Token received successfully from Payment Service.")
                    Log.d("PaymentsKit", "Calling presentPaymentView completion.")
                    presentPaymentViewCompletion?.invoke(
                        (Result.success(securedTokenResponse.data.toPaymentDetail()))
                    )
                }

                is NetworkResult.Error -> {
                    val error =
                        DraleliaPaymentError(
                            errorCode = securedTokenResponse.code,
                            errorMessage = securedTokenResponse.message
                        )
                    Log.d(
                        "PaymentsKit",
                        "Token not received with error: ${error.errorCode} - ${error.errorMessage}."
                    )
                    // The error is kept in state for a dialog; errorDialogDismissed later clears
                    // it.
                    _uiState.update {
                        it.copy(
                            errorWithAction =
                            ErrorWithAction(error = error),
                            isLoading = false
                        )
                    }
                }

                is NetworkResult.Exception -> {
                    Log.d(
                        "PaymentsKit",
                        "Token not received with exception: ${securedTokenResponse.e.message}"
                    )
                    // Exceptions carry no code, so they are mapped to errorCode -1 with the
                    // exception message, which may be null.
                    _uiState.update {
                        it.copy(
                            errorWithAction = ErrorWithAction(
                                DraleliaPaymentError(
                                    errorCode = -1,
                                    errorMessage = securedTokenResponse.e.message
                                )
                            ),
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the state update is launched; the live-data reset and log run at once. Unlike
     * panelCloseClicked, no SCA completion is called here.
     */
    fun dismissPaymentViewRequested() {
        viewModelScope.launch {
            _uiState.update { it.copy(closed = true, scaSecret = null) }
        }
        paymentsConfig.updateLiveData(PaymentsLiveData())
        Log.d("PaymentsKit", "Payment view dismissed by callback.")
    }

    fun requestSCARequested(scaPayment: ScaPayment, completion: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            Log.d(
                "PaymentsKit",
                "Requesting SCA: paymentId = ${scaPayment.paymentId} ..."
            )
            requestSCACompletion = completion
            requestSCAPaymentId = scaPayment.paymentId
            startPaymentFlow(scaPayment.secret)
        }
    }

    /**
     * Updates state directly rather than in a coroutine, then reports failure to any pending SCA
     * completion.
     */
    fun panelCloseClicked() {
        _uiState.update { it.copy(closed = true, scaSecret = null) }
        paymentsConfig.updateLiveData(PaymentsLiveData())
        Log.d("PaymentsKit", "Payment view dismissed by the user.")
        requestSCACompletion?.invoke((Result.failure(Exception())))
    }

    fun errorDialogDismissed() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    closed = if (uiState.value.errorWithAction?.close == true) true else it.closed,
                    errorWithAction = null
                )
            }
        }
    }

    /**
     * A non-null scaSecret is what starts the flow; every close path sets it back to null.
     */
    internal fun startPaymentFlow(secret: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(scaSecret = secret) }
        }
    }

    fun scaPaymentSucceded() {
        Log.d("PaymentsKit", "SCAPaymentSucceded")
        Log.d("PaymentsKit", "Calling requestSCA completion.")
        // The state change is launched, so the live-data reset and completion call below can run
        // before it.
        viewModelScope.launch { _uiState.update { it.copy(closed = true, scaSecret = null) } }
        paymentsConfig.updateLiveData(PaymentsLiveData())
        requestSCACompletion?.invoke((Result.success(Unit)))
    }

    fun scaPaymentFailed() {
        Log.d("PaymentsKit", "SCAPaymentFailed")
        viewModelScope.launch {
            _uiState.update { it.copy(closed = true, scaSecret = null) }
            // deleteSca runs inside the coroutine, so the failure completion below may be called
            // before the deletion finishes.
            requestSCAPaymentId?.let { paymentsRepository.deleteSca(it) }
        }
        paymentsConfig.updateLiveData(PaymentsLiveData())
        requestSCACompletion?.invoke((Result.failure(Exception())))
    }

    fun updatePaymentMethod() {
        // The delegate supplies the chosen method through the callback, and the state update is
        // launched in viewModelScope.
        paymentsConfig.paymentsDelegate.updatePaymentMethod { paymentMethod ->
            viewModelScope.launch {
                _uiState.update { it.copy(paymentMethod = paymentMethod) }
                Log.d("PaymentsKit", "Payment method updated: ${paymentMethod.paymentMethodString}.")
            }
        }
    }

    fun onLaunchPaymentsMethodsClick(requestActivity: Activity) {
        // Forwards to the delegate without changing UI state.
        paymentsConfig.paymentsDelegate.openPaymentMethodList(requestActivity)
    }
}
