/*
 * Carries a Satispay customer id, phone number, pre-authorization token and an untyped profile id
 * list.
 */
package it.talvelix.data.model

data class Satispay(
    val customer_id: String,
    val phone_number: String,
    val pre_authorized_payments_token: String,
    val p_profile_id: List<Any>
)
