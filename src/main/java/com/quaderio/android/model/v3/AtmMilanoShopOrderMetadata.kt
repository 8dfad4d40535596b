/*
 * Holds the metadata of a shop order. Three strings are always required, and every other field is
 * nullable. The nullable fields cover registration, subscriber and product details, payment plan,
 * card printing and shipping, sync time and web form state.
 */
package com.quaderio.android.model.v3

import com.google.gson.JsonElement

/**
 * The shipping insert response is kept as a raw Gson JsonElement, so this class does not fix its
 * structure.
 */
data class AtmMilanoShopOrderMetadata(
    val codiceFiscale: String,
    val email: String,
    val guidRichiesta: String,
    val abbonato: Abbonato?,
    val atmMilanoRegistrationInfo: AtmMilanoRegistrationInfo?,
    val cardPrinted: Long?,
    val cardSentToShipping: Long?,
    val lastSynced: Long?,
    val paymentPlan: AtmMilanoPaymentPlan?,
    val prodotto: Prodotto?,
    val renewal: Boolean?,
    val shippingInsertRequest: InsertRequest?,
    val shippingInsertResponse: JsonElement?,
    val transactionDisabled: Boolean?,
    val webFormCompleted: Boolean?,
    val webFormUrl: String?
)
