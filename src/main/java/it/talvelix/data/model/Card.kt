/*
 * Holds a payment account and a payment_profile list that defaults to empty.
 */
package it.talvelix.data.model

data class Card(val payment_account: PaymentAccount, val payment_profile: List<Any?> = emptyList())
