/*
 * Immutable state for the payments panel screen, with paymentMethodError derived from the payment
 * method.
 */
package it.talvelix.feature.payments.ui

import androidx.annotation.StringRes
import it.talvelix.R

data class PaymentsPanelUiState(
    val title: String? = null,
    val paymentMethod: PaymentMethodUiState? = null,
    val paymentsTicketUiState: PaymentsTicketUiState? = null,
    val confirmAction: ConfirmAction = ConfirmAction.PAY,
    val closed: Boolean = false,
    val errorWithAction: ErrorWithAction? = null,
    val secretSCApayment: String? = null,
    val loading: Boolean = false,
) {

    @get:StringRes
    val titleResId: Int
        get() = R.string.payments_panel_title_default
    /**
     * Computed once per instance: true when paymentMethod is null or its paymentMethodString is
     * null or empty.
     */
    val paymentMethodError = paymentMethod?.paymentMethodString.isNullOrEmpty()
}
