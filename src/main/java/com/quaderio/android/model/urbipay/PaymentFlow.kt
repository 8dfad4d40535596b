/*
 * Declares the contract for a payment implementation: choosing a payment method, running strong
 * customer authentication, paying a shop order and listing payment options. Every operation
 * reports back through callbacks instead of return values. The companion holds a default provider
 * list and an app-name check for SCA support.
 */
package com.quaderio.android.model.urbipay

import android.content.Context
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3enum.Currency
import com.quaderio.android.model.v3enum.PaymentModeProvider

interface PaymentFlow {

    companion object {
        /**
         * Six providers in one shared mutable ArrayList, so adding to or removing from it through
         * this reference changes it for every caller.
         */
        val allPaymentsProvider =
            arrayListOf(
                PaymentModeProvider.stripe,
                PaymentModeProvider.satispay,
                PaymentModeProvider.voucher,
                PaymentModeProvider.satispaypreauth,
                PaymentModeProvider.telepass,
                PaymentModeProvider.wallet
            )

        /**
         * Returns false only for the tpay, tclub and tevo app names, compared ignoring case, so
         * "TPay" gives false and any other name gives true.
         */
        fun isSCASupportedByApp(appName: String): Boolean {
            return !appName.equals(AppName.tpay.name, true)
                    && !appName.equals(AppName.tclub.name, true)
                    && !appName.equals(AppName.tevo.name, true)
        }

    }


    /**
     * The providers list defaults to empty. The chosen mode arrives through callbackPaymentMode as
     * a nullable PaymentMode plus a String, and failures arrive through onError.
     */
    fun getPaymentMethod(
        context: Context,
        callbackPaymentMode: (PaymentMode?, String) -> Unit,
        onError: (String) -> Unit,
        paymentsProviders: ArrayList<PaymentModeProvider> = arrayListOf(),
        price: Double,
        currency: Currency,
        shopOrder: ShopOrder? = null
    )


    fun getSelectedPaymentMode(): PaymentMode?

    fun doSca(
        context: Context,
        app: String,
        paymentMode: PaymentMode,
        clientSecret: String,
        scaDone: (Boolean) -> Unit
    )

    fun payShopOrder(
        context: Context,
        shopOrder: ShopOrder,
        paymentsProvider: ArrayList<PaymentModeProvider>,
        onPaymentDone: (ShopOrder) -> Unit,
        onDismissAction: () -> Unit
    )

    fun showListPayments(
        context: Context,
        paymentsProvider: ArrayList<PaymentModeProvider>,
        price: Double?,
        onCloseListPayments: (Boolean, UrbiPayPaymentMode) -> Unit,
        onSkip: () -> Unit
    )
}
