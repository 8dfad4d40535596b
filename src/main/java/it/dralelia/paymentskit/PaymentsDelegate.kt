/*
 * Interface for opening a payment method list and delivering a PaymentMethodUiState.
 */
package it.dralelia.paymentskit

import android.app.Activity

import it.dralelia.paymentskit.ui.PaymentMethodUiState

interface PaymentsDelegate {
    fun openPaymentMethodList(requestActivity: Activity)
    fun updatePaymentMethod(completion: (PaymentMethodUiState) -> Unit)
}
