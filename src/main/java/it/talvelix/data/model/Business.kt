/*
 * Serializable holder for a business's payment_account, which may be null.
 */
package it.talvelix.data.model

import java.io.Serializable

data class Business(
    val payment_account: BusinessPaymentAccount?
) : Serializable
