/*
 * Five kinds of shop service, held as nullable in ShopServiceUiState.
 */
package it.talvelix.activities_home.shop

enum class ShopServiceType{
    TPL,
    TRAIN,
    PARKING,
    PAY_ON_FLY,
    CONTACT_CENTER
}
