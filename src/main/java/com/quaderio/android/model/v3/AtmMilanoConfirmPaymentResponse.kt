/*
 * Carries an operation id, a numeric status and a list of transactions, each of which may be null.
 */
package com.quaderio.android.model.v3

data class AtmMilanoConfirmPaymentResponse(
    val operationId: String?,
    val status: Int?,
    val transactions: ArrayList<Transaction>?
)
