/*
 * Response pairing a status and Satispay account with an optional user.
 */
package it.talvelix.data.model

data class SatispayResponse(
    val status: String,
    val payment_account: Satispay,
    val user: SavedUser? = null
)
