/*
 * Serializable pair of an amount and a currency; neither may be null.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class PreauthCurrencyAmount(
    val amount: Double,
    val currency: String,
) : Serializable
