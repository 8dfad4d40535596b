/*
 * Serializable payment-method record that converts itself into two other request models and maps
 * provider strings to the provider enum. The fields onNewStripeAccount, setupId and scaData are
 * var, so they can be set after construction.
 */
package com.quaderio.android.model.v3

import co.fendetor.openapi.model.CommPaymentMode
import com.quaderio.android.model.v3.SCAData as ScaData
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3enum.PaymentModeProvider
import java.io.Serializable

open class PaymentMode (
    val brand: String? = null,
    val cardId: String? = null,
    val customerId: String? = null,
    val expirationMonth: Int? = null,
    val expirationYear: Int? = null,
    val id: Int? = null,
    val last4: String? = null,
    val number: String? = null,
    val owner: String? = null,
    val provider: PaymentModeProvider?,
    val securityCode: String? = null,
    val token : String? = null,
    val selected: Boolean  = false,
    val userId: Long? = null,
    var onNewStripeAccount: Boolean? = null,
    var setupId : String? = null,
    var scaData : ScaData? = null
    ):Serializable {

    /**
     * Passes token "1" when token is null and always passes true as the third argument;
     * provider.toString() gives the text "null" when provider is null.
     */
    fun toUrbiPaymentMode() =
        UrbiPayPaymentMode( token ?: "1", number, true, brand, cardId,
        expirationMonth, expirationYear, id, last4, owner, provider.toString(), securityCode,
        setupId = setupId, scaData = scaData
    )

    /**
     * Sends the enum name, using "stripe" when provider is null and "fake" when token is null.
     */
    fun toCommPaymentMode() = CommPaymentMode(provider?.name ?: "stripe", token ?: "fake")


    companion object {
        // Matching is exact, so null, unknown strings or a different casing fall through to
        // stripe.
        fun stringToPaymentMode(provider: String?) = when(provider) {
            "telepass" -> PaymentModeProvider.telepass
            "stripe"-> PaymentModeProvider.stripe
            "wallet" -> PaymentModeProvider.wallet
            "cc"  -> PaymentModeProvider.cc
            "sms" -> PaymentModeProvider.sms
            "subscription" -> PaymentModeProvider.subscription
            "satispaypreauth" -> PaymentModeProvider.satispaypreauth
            "voucher" -> PaymentModeProvider.voucher
            else -> PaymentModeProvider.stripe
        }
    }
}
