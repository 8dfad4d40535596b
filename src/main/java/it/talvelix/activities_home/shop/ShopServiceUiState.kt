/*
 * One shop service entry with its label and login and availability flags. Type, action, phone,
 * url, city id and info page details may all be null.
 */
package it.talvelix.activities_home.shop

data class ShopServiceUiState(
    val type: ShopServiceType?,
    val action: ShopServiceAction?,
    val isLoginRequired: Boolean,
    val label: String,
    val phone: String?,
    val url: String?,
    val cityId: String?,
    val serviceAvailable: Boolean,
    val infoPageDetails: InfoPageDetailUiState?
)
