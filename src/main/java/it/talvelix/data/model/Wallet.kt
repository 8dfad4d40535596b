/*
 * Holds wallet amounts as Float values: driver withdraw, pending and credit, user pending and
 * credit, a value, and a last_update string.
 */
package it.talvelix.data.model

data class Wallet(
        val last_update: String,
        val driver_withdraw: Float,
        val driver_pending_credit: Float,
        val driver_credit: Float,
        val user_pending_credit: Float,
        val user_credit: Float,
        val value: Float
)
