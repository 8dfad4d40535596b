/*
 * Carries a single non-null user id for a Satispay delete request.
 */
package it.talvelix.data.model

data class SatispayDeleteRequest(val user_id: String)
