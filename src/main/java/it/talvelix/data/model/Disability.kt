/*
 * Holds a disability code, its status and plafond values, and a nested Wallet with payment and
 * deposit lists, string dates and an owed amount.
 */
package it.talvelix.data.model

data class Disability (
        val code: String,
        val status: String,
        val plafond_charge: String,
        val plafond_quote: Double,
        val wallet: Wallet
) {
    data class Wallet (
            val payments: MutableList<String>,
            val deposits: MutableList<String>,
            val update_date: String,
            val create_date: String,
            val owePayment: Long
    )
}
