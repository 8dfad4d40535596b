/*
 * A stored payment method that can be serialized and saved as a preference, with display helpers
 * and conversions. The provider and owner strings decide its kind: the is* checks compare them
 * ignoring case, and the label and brand getters choose their text from those checks.
 * toPaymentMode maps the record into the v3 PaymentMode, and getMinimalFields copies a small
 * display subset.
 */
package com.quaderio.android.model.urbipay

import com.quaderio.android.model.v3.SCAData as ScaData
import com.quaderio.android.model.utility.java.model.data.PreferenceModel
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3enum.PaymentModeProvider
import java.io.Serializable

class UrbiPayPaymentMode(
    var token: String = "1",
    var number: String? = null,
    var selected: Boolean = false,
    var brand: String? = null,
    var cardId: String? = null,
    var expirationMonth: Int? = null,
    var expirationYear: Int? = null,
    var id: Int? = null,
    var last4: String? = null,
    var owner: String? = null,
    var provider: String? = null,
    var securityCode: String? = null,
    var customerId: String? = null,
    var userId: Long? = null,
    var gpayJson: String? = null,
    var setupId: String? = null,
    var scaData: ScaData? = null,
) : PreferenceModel,
    Serializable {

    companion object {
        const val SATISPAY = "Satispay"
        const val SATISPAY_PREAUTH = "satispaypreauth"
        const val VISA = "visa"
        const val GOOGLE_PAY = "Google-PAY"
        const val WALLET = "wallet"
        const val OPENMOVE = "openmove"
    }


    /**
     * Google Pay cards with a non-empty owner show the owner. Satispay preauth shows last4, or
     * "Satispay" when last4 is null. Anything else gets a mask prefix, e.g. last4 "4242" gives
     * "****4242".
     */
    fun getLast4String(): String {
        return if (isSpecialCard() && owner != null && owner!!.isNotEmpty()) {
            owner!!
        } else if (isSatisPayCard()) {
            (last4 ?: SATISPAY)
        } else "****" + last4
    }


    /**
     * No zero padding: month 3 and year 2027 give "3/2027".
     */
    fun getDateExpiration(): String {
        return expirationMonth.toString() + '/' + expirationYear
    }

    /**
     * Comparison ignores case, and a null owner gives false.
     */
    fun isGooglePayCard(): Boolean {
        return GOOGLE_PAY.equals(owner, true)
    }

    fun isSatisPayCard(): Boolean {
        // Satispay is recognised by the provider "satispaypreauth", not by the "Satispay" display
        // constant.
        return SATISPAY_PREAUTH.equals(provider, true)
    }

    fun isStripeCard(): Boolean {
        return "stripe".equals(provider, true)
    }

    /**
     * At present only Google Pay counts as special.
     */
    fun isSpecialCard(): Boolean {
        return isGooglePayCard()
    }

    fun getBrandName(): String? {
        // A null provider matches none of the constants and falls through to brand. Both wallet
        // and openmove report the brand "wallet".
        return if (provider.equals(SATISPAY_PREAUTH, true)) {
            SATISPAY
        } else if (provider.equals(WALLET,true) || provider.equals(OPENMOVE,true)) {
            WALLET
        } else {
            brand
        }
    }

    override fun toString(): String {
        return "UrbiPayPaymentMode(number='$number', selected=$selected, brand=$brand, cardId=$cardId, customerId=$customerId, expirationMonth=$expirationMonth, expirationYear=$expirationYear, id=$id, last4=$last4, owner=$owner, provider=$provider, securityCode=$securityCode, token=$token, userId=$userId ,  \"setupId=$setupId, scaData=$scaData))"
    }


    fun toPaymentMode(): PaymentMode {
        return PaymentMode(
            brand = brand,
            last4 = last4,
            owner = owner,
            provider = when (provider) {
                PaymentModeProvider.stripe.toString() -> {
                    PaymentModeProvider.stripe
                }

                PaymentModeProvider.cc.toString() -> {
                    PaymentModeProvider.cc
                }

                PaymentModeProvider.satispaypreauth.toString() -> {
                    PaymentModeProvider.satispaypreauth
                }

                PaymentModeProvider.sms.toString() -> {
                    PaymentModeProvider.sms
                }

                PaymentModeProvider.voucher.toString() -> {
                    PaymentModeProvider.voucher
                }
                PaymentModeProvider.telepass.toString() -> {
                    PaymentModeProvider.telepass
                }

                PaymentModeProvider.wallet.toString() -> {
                    PaymentModeProvider.wallet
                }

                else -> {
                    null
                }
            },
            token = token,
            selected = true,
            setupId = setupId,
            scaData = scaData
        )
    }

    /**
     * Keeps brand, last4, provider, token, selected and owner. Ids, expiry, security code,
     * customer, setup and SCA data are dropped.
     */
    fun getMinimalFields(): UrbiPayPaymentMode {
        return UrbiPayPaymentMode(
            brand = brand,
            last4 = last4,
            provider = provider,
            token = token,
            selected = selected,
            owner = owner
        )
    }
}
