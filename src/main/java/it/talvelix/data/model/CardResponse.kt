/*
 * Pairs a status string with a Card; both fields are non-null.
 */
package it.talvelix.data.model

data class CardResponse (
        val status: String,
        val info: Card
)
