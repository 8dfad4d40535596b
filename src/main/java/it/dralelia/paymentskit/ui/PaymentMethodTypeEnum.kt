/*
 * Lists the payment method kinds a PaymentMethodUiState can carry, NONE among them.
 */
package it.dralelia.paymentskit.ui

enum class PaymentMethodTypeEnum {
    NONE,
    ON_BOARD,
    WALLET,
    WALLET_DISABILITY,
    CREDIT_CARD,
    PAYPAL,
    BPAY,
    BIZ,
    SATISPAY,
    PAYMENT_ADDRESS,
    SUBSCRIBER,
    VDCPAY,
    GOOGLE_PAY,
    MAAS_4_ITALY,
    SUBSCRIBER_TT,
}
