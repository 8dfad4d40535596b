/*
 * Wraps the list of shop service entries in a single state object.
 */
package it.talvelix.activities_home.shop

data class ShopServicesUiState(
    val shopServices: List<ShopServiceUiState>
)
