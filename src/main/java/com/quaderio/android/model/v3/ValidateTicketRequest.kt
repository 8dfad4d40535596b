/*
 * Holds three non-null values and implements Serializable, so instances can go through Java object
 * serialization.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class ValidateTicketRequest(
    val price: Int,
    val token: String,
    val typeCode: String
) : Serializable
