/*
 * Holds a loyalty's name, id, code_length, max_length and extra fields, each nullable.
 */
package it.talvelix.data.model

data class RemoteAvailableLoyalty(
    val name: String?,
    val id: String?,
    val code_length: Int?,
    val max_length: Int?,
    val extra_fields: List<RemoteLoyaltyExtraField>?,
)
