/*
 * Three actions a shop service can declare, held as nullable in ShopServiceUiState.
 */
package it.talvelix.activities_home.shop

enum class ShopServiceAction{
    OPEN_MODULE,
    OPEN_WEBVIEW,
    CALL_PHONE
}
