/*
 * Holds one city row's display data; only id is required, and only isSelected can change after
 * creation.
 */
package it.talvelix.feature.tpl.ui

import it.talvelix.feature.tpl.data.source.remote.model.Service

data class CityUiState(
    val id: String,
    val name: String? = null,
    val icon: String? = null,
    val service: Service? = null,
    var isSelected: Boolean = false
)
