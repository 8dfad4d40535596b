/*
 * Gathers the payments UI state; the defaults give a not-loading, not-closed state whose confirm
 * action is PAY.
 */
package it.dralelia.paymentskit.ui

import it.dralelia.paymentskit.R

data class PaymentsUiState(
    val title: String? = null,
    val paymentMethod: PaymentMethodUiState? = null,
    val paymentsTicketUiState: PaymentsTicketUiState? = null,
    val confirmAction: ConfirmAction = ConfirmAction.PAY,
    val closed: Boolean = false,
    val errorWithAction: ErrorWithAction? = null,
    val scaSecret: String? = null,
    val isLoading: Boolean = false,
) {
    /**
     * Always returns the default panel title resource, whatever title holds.
     */
    val titleResId: Int
        get() = R.string.payments_panel_title_default
    /**
     * Set at construction: true when paymentMethod is null or its string is null or empty.
     */
    val paymentMethodError = paymentMethod?.paymentMethodString.isNullOrEmpty()
}
