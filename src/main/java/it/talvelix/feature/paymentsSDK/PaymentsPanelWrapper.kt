/*
 * Contract for showing the payments SDK panel for a ticket, closing it, and running SCA requests
 * with or without a view. Outcomes come back through Result callbacks, and payment method
 * selection is delegated to the caller's activity callback.
 */
package it.talvelix.feature.paymentsSDK

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import it.dralelia.paymentskit.PaymentDetail
import it.dralelia.paymentskit.ScaPayment
import it.dralelia.paymentskit.domain.DraleliaPaymentTicket

interface PaymentsPanelWrapper {

    fun openPaymentsPanel(
        activity: AppCompatActivity,
        paymentTicket: DraleliaPaymentTicket,
        completion: (Result<PaymentDetail?>) -> Unit,
        selectPaymentMethodCallback: (Activity) -> Unit
    )

    fun dismissPaymentsPanel()
    fun requestSCA(scaPayment: ScaPayment, completion: (Result<Unit>) -> Unit)

    fun requestSCANoView(scaPayment: ScaPayment, completion: (Result<Unit>) -> Unit)
}
