/*
 * Immutable value holder where every field may be null: amount and validity bounds are Long, the
 * rest String.
 */
package com.quaderio.android.model.v3

data class Installment(
    val amount: Long?,
    val description: String?,
    val number: String?,
    val status: String?,
    val statusDescription: String?,
    val transactionId: String?,
    val validityPeriodFrom: Long?,
    val validityPeriodTo: Long?
)
