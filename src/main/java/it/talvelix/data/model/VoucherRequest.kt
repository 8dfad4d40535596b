/*
 * Wraps a single promo code string for a voucher request.
 */
package it.talvelix.data.model

data class VoucherRequest(val promo:String)
