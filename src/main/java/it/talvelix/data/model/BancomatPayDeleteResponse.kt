/*
 * Holds the single status string of a Bancomat Pay delete response.
 */
package it.talvelix.data.model

data class BancomatPayDeleteResponse(
    val status: String,
)
