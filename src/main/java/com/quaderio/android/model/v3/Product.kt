/*
 * Nullable product record with id, description, quantity, unit measure, prices.
 */
package com.quaderio.android.model.v3

data class Product(
    val amount: Long?,
    val description: String?,
    val id: Long?,
    val quantity: Long?,
    val unitMeasure: String?,
    val unitPrice: Long?
)
