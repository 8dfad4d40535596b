/*
 * Carries a non-null aid plus an optional request id and address index for removing a favorite.
 */
package it.talvelix.data.model

data class RemoveFavoriteRequest(val aid: String, val request_id: String?, val address_index: Int?)
