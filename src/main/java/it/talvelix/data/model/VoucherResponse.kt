/*
 * Pairs a status string with the Voucher it carries.
 */
package it.talvelix.data.model

data class VoucherResponse(val status: String,
                      val info: Voucher)
