/*
 * Data holder for a request body carrying only a phone number.
 */
package it.talvelix.data.model

data class SatispayRequest(
    val phone_number : String = ""
)
