/*
 * Maps an API city to its UI state, copying id and name and starting every city unselected.
 */
package it.talvelix.feature.maas4italy

import it.talvelix.feature.maas4italy.data.source.remote.model.MaasCityApiModel
import it.talvelix.feature.maas4italy.ui.CityUiState

fun MaasCityApiModel.toCityUiState(): CityUiState {
    return CityUiState(
        id = id,
        name = name,
        selected = false
    )
}
