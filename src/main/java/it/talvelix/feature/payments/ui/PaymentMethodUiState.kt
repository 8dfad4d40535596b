/*
 * Holds a payment method type and a string, both defaulting to null.
 */
package it.talvelix.feature.payments.ui

import it.talvelix.models.enums.PaymentMethodTypeEnum

data class PaymentMethodUiState(
    val paymentMethodType: PaymentMethodTypeEnum? = null,
    val paymentMethodString: String? = null,
)
