/*
 * Holds an integer amount with its currency string; both fields are read-only and required.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class CurrencyAmount(val amount: Int, val currency: String) : Serializable
