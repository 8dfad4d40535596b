/*
 * Holds a single non-null integer amount, and as a data class it compares by value.
 */
package com.quaderio.android.model.v3

data class AtmMilanoInstalment(
    val amount: Int
)
