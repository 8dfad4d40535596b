/*
 * All fields default to null; PaymentsUiState counts a null or empty paymentMethodString as an
 * error.
 */
package it.dralelia.paymentskit.ui

data class PaymentMethodUiState(
    val paymentMethodType: PaymentMethodTypeEnum? = null,
    val paymentMethodString: String? = null,
    val paymentSourceId: String? = null,
    val paymentProfileId: String? = null,
)
