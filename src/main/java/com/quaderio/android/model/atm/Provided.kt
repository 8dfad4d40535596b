/*
 * Serializable holder for a nullable amount, a transaction count and a validity start and end.
 */
package com.quaderio.android.model.atm

import java.io.Serializable

data class Provided constructor(
        val amount: Double?,
        val transactions: Int?,
        val validityEnd: Long?,
        val validityStart: Long?

) : Serializable
