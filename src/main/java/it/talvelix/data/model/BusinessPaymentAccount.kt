/*
 * Serializable holder for Stripe and Postpaid payment accounts, either of which may be null.
 */
package it.talvelix.data.model

import java.io.Serializable

data class BusinessPaymentAccount(
    val stripe: PaymentAccount.Stripe?,
    val postpaid: PaymentAccount.Postpaid?
) : Serializable
