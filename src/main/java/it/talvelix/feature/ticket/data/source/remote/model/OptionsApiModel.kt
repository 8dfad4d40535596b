/*
 * A titled list of option items, where the title and description are nullable but the item list is
 * not.
 */
package it.talvelix.feature.ticket.data.source.remote.model

data class OptionsApiModel(
    val title: String?,
    val description: String?,
    val items: List<OptionsItemApiModel>
)
