/*
 * Wraps one nullable voucher; equality, hashing and copy depend only on it.
 */
package com.quaderio.android.model.v3

data class ShopCreditVoucherRequest(val voucher: Voucher?)
