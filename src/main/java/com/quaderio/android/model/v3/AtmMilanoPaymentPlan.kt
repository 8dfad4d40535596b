/*
 * Holds one payment plan's prices, zones, instalments, payment providers and validity lists in
 * read-only properties, where name, shopItemTypeId, zoomLink and currency may be null.
 */
package com.quaderio.android.model.v3

import com.quaderio.android.model.v3enum.PaymentModeProvider

data class AtmMilanoPaymentPlan(
    val cardPrice: Int,
    val currency: Currency?,
    val fromZone: String,
    val icon: String,
    val instalments: ArrayList<AtmMilanoInstalment>,
    val paymentProviders: ArrayList<PaymentModeProvider>,
    val shippingPrice: Int,
    val subscriptionPrice: Int,
    val toZone: String,
    val totalPrice: Int,
    val validityEnd: ArrayList<Int>,
    val validityStart: ArrayList<Int>,
    val name: String?,
    val shopItemTypeId: Int?,
    val zoomLink: String?
){
    /**
     * The constant names are lowercase, and Kotlin's valueOf matches names exactly, so uppercase
     * codes resolve to no constant.
     */
    enum class Currency{
        eur,
        usd,
        cad,
        dkk,
        sek,
        chf,
        pln,
        gbp
    }
}
