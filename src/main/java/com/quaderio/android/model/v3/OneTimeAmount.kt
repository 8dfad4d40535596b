/*
 * Holds a one-time amount with its currency, status, transaction id, point of service and
 * products.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

/**
 * All seven fields are nullable, so callers must check each one before use.
 */
data class OneTimeAmount(
        val amount: Long?,
        val currency: String?,
        val description: String?,
        val pointOfService: PointOfService?,
        val productList: ArrayList<Product>?,
        val status: String?,
        val transactionId: String?
)
