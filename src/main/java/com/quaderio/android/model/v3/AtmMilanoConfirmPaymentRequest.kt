/*
 * Request naming an operation id and its Transaction list; either may be null.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class AtmMilanoConfirmPaymentRequest(
    val operationId: String?,
    val transactions: ArrayList<Transaction>?
)
