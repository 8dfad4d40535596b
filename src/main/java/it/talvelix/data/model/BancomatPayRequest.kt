/*
 * Carries the phone number for a Bancomat Pay request, which defaults to empty.
 */
package it.talvelix.data.model

data class BancomatPayRequest(
    val phone_number: String = ""
)
