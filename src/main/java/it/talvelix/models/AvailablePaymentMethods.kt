/*
 * Holds which payment methods the backend allows, parsed from a JSON object with a default for
 * each key. It answers whether a given PaymentMethodTypeEnum is allowed. fromJson fills every
 * field except hasGooglePay, the only mutable one, which stays false until a caller sets it.
 * isGooglePayAvailable combines that local flag with the remote google_pay flag.
 */
package it.talvelix.models

import it.talvelix.models.enums.PaymentMethodTypeEnum

import kotlin.jvm.JvmStatic

import org.json.JSONObject

data class AvailablePaymentMethods(
    val onBoard: Boolean = true,
    val vdcpay: Boolean = false,
    val creditCard: Boolean = true,
    val paypal: Boolean = false,
    val existingPaypal: Boolean = true,
    val satispay: Boolean = true,
    val biz: Boolean = true,
    val googlePay: Boolean = false,
    var hasGooglePay: Boolean = false,
    val subscriber: Boolean = false,
    val wallet: Boolean = false,
    val subscriberTT: Boolean = false
) {
    
    companion object {
        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): AvailablePaymentMethods {
            // A null object yields the constructor defaults: onBoard, creditCard, existingPaypal,
            // satispay and biz are true, and the rest are false.
            if (jsonObject == null) {
                return AvailablePaymentMethods()
            }
            
            // Each optBoolean fallback matches the constructor default, so a missing or
            // non-boolean key gives the same value as a null object. For example, {"paypal": true}
            // enables paypal and leaves creditCard true.
            return AvailablePaymentMethods(
                onBoard = jsonObject.optBoolean("on_board", true),
                vdcpay = jsonObject.optBoolean("vdcpay", false),
                creditCard = jsonObject.optBoolean("credit_card", true),
                paypal = jsonObject.optBoolean("paypal", false),
                existingPaypal = jsonObject.optBoolean("existing_paypal", true),
                satispay = jsonObject.optBoolean("satispay", true),
                biz = jsonObject.optBoolean("biz", true),
                googlePay = jsonObject.optBoolean("google_pay", false),
                subscriber = jsonObject.optBoolean("subscriber", false),
                wallet = jsonObject.optBoolean("wallet", false),
                subscriberTT = jsonObject.optBoolean("subscriber_tt", false)
            )
        }
    }
    
    fun isPaymentMethodRemotelyAllowed(type: PaymentMethodTypeEnum): Boolean {
        // existingPaypal and hasGooglePay have no branch here. Any enum value without a branch
        // falls to else and is reported as not allowed.
        return when (type) {
            PaymentMethodTypeEnum.ON_BOARD -> {
                onBoard
            }
            PaymentMethodTypeEnum.VDCPAY -> {
                vdcpay
            }
            PaymentMethodTypeEnum.CREDIT_CARD -> {
                creditCard
            }
            PaymentMethodTypeEnum.PAYPAL -> {
                paypal
            }
            PaymentMethodTypeEnum.SATISPAY -> {
                satispay
            }
            PaymentMethodTypeEnum.BIZ -> {
                biz
            }
            PaymentMethodTypeEnum.GOOGLE_PAY -> {
                googlePay
            }
            PaymentMethodTypeEnum.SUBSCRIBER -> {
                subscriber
            }
            PaymentMethodTypeEnum.WALLET -> {
                wallet
            }
            PaymentMethodTypeEnum.SUBSCRIBER_TT -> {
                subscriberTT
            }
            else -> false
        }
    }
    
    /**
     * True only when both flags are set, whereas isPaymentMethodRemotelyAllowed(GOOGLE_PAY) checks
     * only the remote googlePay flag.
     */
    fun isGooglePayAvailable(): Boolean {
        return hasGooglePay && googlePay
    }
}
