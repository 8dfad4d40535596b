/*
 * Plain data record with every property nullable, so a partly filled payment-in-instalments
 * payload can still be built.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

/**
 * Both lists are mutable ArrayLists, so their contents can change even though the references are
 * val.
 */
data class PaymentInInstalments (
    val amount: Long?,
    val authorizationCode: String?,
    val creationDate: Long?,
    val externalId: String?,
    val id: String?,
    val installments: ArrayList<Installment>?,
    val instalmentType: String?,
    val oneTimeAmounts: ArrayList<OneTimeAmount>?,
    val pointOfService: PointOfService?,
    val pyngCode: String?,
    val status: String?,
    val userExternalId: String?,
    val userTaxCode: String?,
    val validityEndDate: Long?,
    val validityStartDate: Long?,
)
