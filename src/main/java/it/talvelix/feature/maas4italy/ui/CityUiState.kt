/*
 * Holds one city row's id, display name and whether it is selected.
 */
package it.talvelix.feature.maas4italy.ui

data class CityUiState(
    val id: String,
    val name: String,
    val selected: Boolean
)
