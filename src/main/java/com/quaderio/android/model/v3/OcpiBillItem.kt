/*
 * One bill line, with integer amount and unit price and the quantity as an exact BigDecimal.
 */
package com.quaderio.android.model.v3

import java.io.Serializable
import java.math.BigDecimal

data class OcpiBillItem(
    val amount: Int,
    val quantity: BigDecimal,
    val unitPrice: Int
) : Serializable
