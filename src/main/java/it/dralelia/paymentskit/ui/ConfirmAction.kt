/*
 * Enumerates confirm actions; PAY, the only value, is PaymentsUiState's default.
 */
package it.dralelia.paymentskit.ui

enum class ConfirmAction {
    PAY
}
