/*
 * Bill with a currency, an integer total and six non-null item lines; it is Serializable, as is
 * each OcpiBillItem it holds.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class OcpiBill(
    val currency: String,
    val freeParkingTimeItem: OcpiBillItem,
    val kwhItem: OcpiBillItem,
    val paidParkingTimeItem: OcpiBillItem,
    val totalAmount: Int,
    val chargingTimeItem: OcpiBillItem,
    val reservationItem: OcpiBillItem
) : Serializable
