/*
 * Holds one entry of a history list as an immutable value; every field is nullable, so readers
 * must handle any value, including the nested locations and transactions, being absent.
 */
package com.quaderio.android.model.v3

data class HistoryItem(
    val agency: String?,
    val city: String?,
    val cost: Int?,
    val currency: String?,
    val date: Long?,
    val description: String?,
    val drivenDistance: Int?,
    val duration: Int?,
    val endLocation: Location?,
    val icon: String?,
    val id: String?,
    val label: String?,
    val orderId: Int?,
    val outstandingAmountChargedToWallet: Int?,
    val pnr: String?,
    val provider: String?,
    val startLocation: Location?,
    val transactions: ArrayList<HistoryTransactionItem>?,
    val uiFlow: UiFlow?,
    val validFrom: Long?,
    val validTo: Long?
) {

    /**
     * Lowercase constant names mean name-based lookups such as valueOf only match this exact
     * spelling.
     */
    enum class UiFlow {
        deepLink,
        nativeLibrary,
        pnr,
        qrCode,
        ride,
        ocpi,
        voucher,
        webView
    }
}
