/*
 * Holds a currency plus three optional Double amounts, all defaulting to null.
 */
package com.quaderio.android.model.v3

data class PaymentInfoConst
    (
        val currency : String? = null,
        val wallet : Double?= null,
        val stripe : Double?= null,
        val subscription: Double? = null
)
