/*
 * Options dialog content: an optional title and description, plus a required list of API option
 * items.
 */
package it.talvelix.feature.ticket.ui

import it.talvelix.feature.ticket.data.source.remote.model.OptionsItemApiModel

data class OptionsDialogUiState(
    val title: String? = null,
    val description: String? = null,
    val options: List<OptionsItemApiModel>
)
