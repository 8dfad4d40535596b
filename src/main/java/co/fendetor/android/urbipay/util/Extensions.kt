/*
 * Shared helpers. getResourceCard maps a payment brand name to a drawable. The Satispay scheme and
 * package names are picked by HelperNetwork.DEV. Log calls go through Helper with a dev default.
 * Two extensions copy fields into UrbiPayPaymentMode, and isPast tests whether a timestamp is
 * earlier than now.
 */
package co.fendetor.android.urbipay.util

import co.fendetor.android.urbipay.R
import co.fendetor.android.urbipay.UrbiPay
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.HelperSecurity
import com.quaderio.android.model.v3.HistoryTransactionItem
import com.quaderio.android.model.v3.PaymentMode

const val ATAC_SHOP_ITEM_ID = 4020

val SATISPAY_SCHEMA = if (HelperNetwork.DEV) "satispay-stag" else "satispay"

val SATISPAY_PACKAGE = if (HelperNetwork.DEV) "com.satispay.customer.staging.debug" else "com.satispay.customer"

/**
 * Matching ignores case. A null or blank name gives the generic card, and any unlisted name falls
 * through to mastercard, so "amex" shows the mastercard icon.
 */
fun getResourceCard(name: String?): Int = when {
    name.isNullOrBlank() -> R.drawable.card
    name.equals("visa", true) -> R.drawable.visa
    name.equals("Satispay", true) || name.equals("satispaypreauth", true) -> R.drawable.satispay
    name.equals("Google-PAY", true) -> R.drawable.google_pay
    name.equals("wallet", true) -> R.drawable.ds_ic_wallet
    name.equals("openmove", true) -> R.drawable.ds_ic_wallet
    else -> R.drawable.mastercard
}

/**
 * When show is null, output follows UrbiPay.isDev, so callers log only in dev builds unless they
 * pass an explicit value.
 */
fun traceD(tag: String, value: String, show: Boolean? = null) {
    Helper.traceD(tag, value, show ?: UrbiPay.isDev)
}

fun traceE(tag: String, value: String, show: Boolean? = null) {
    Helper.traceE(tag, value, show ?: UrbiPay.isDev)
}

fun traceW(tag: String, value: String, show: Boolean? = null) {
    Helper.traceW(tag, value, show ?: UrbiPay.isDev)
}

/**
 * A null paymentMode clears cardId, customerId, userId, setupId and scaData to null. The token is
 * replaced only when the new one is non-null, so an existing token survives.
 */
fun UrbiPayPaymentMode.fromPaymentMode(paymentMode: PaymentMode?) {
    cardId = paymentMode?.cardId
    customerId = paymentMode?.customerId
    userId = paymentMode?.userId
    setupId = paymentMode?.setupId
    scaData = paymentMode?.scaData
    token = (paymentMode?.token ?: token)
}

fun UrbiPayPaymentMode.fromTransactionDetail(transactionItem: HistoryTransactionItem) {
    brand = transactionItem.brand
    last4 = transactionItem.last4
    provider = transactionItem.paymentProvider
}

/**
 * The comparison is strict, so a date equal to the current value from HelperSecurity.getDateTime()
 * does not count as past.
 */
fun isPast(date: Long): Boolean {
    val today = HelperSecurity.getDateTime()
    return date < today
}
