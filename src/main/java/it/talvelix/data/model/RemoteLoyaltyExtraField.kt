/*
 * Carries five nullable strings for one extra field: title, placeholder, default value, id and
 * type.
 */
package it.talvelix.data.model

data class RemoteLoyaltyExtraField(
    val title: String?,
    val placeholder: String?,
    val default: String?,
    val id: String?,
    val type: String?
)
