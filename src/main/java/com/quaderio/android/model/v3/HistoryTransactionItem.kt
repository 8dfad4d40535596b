/*
 * One Java-serializable payment of a history entry; amount, currency and provider are non-null,
 * card fields optional.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class HistoryTransactionItem(
    val amount: Int,
    val currency: String,
    val paymentProvider: String,
    val paymentProviderLabel: String?,
    val brand: String?,
    val last4: String?
): Serializable
