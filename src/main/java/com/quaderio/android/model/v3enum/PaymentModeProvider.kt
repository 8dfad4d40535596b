/*
 * Enumerates payment providers or methods as lowercase constant names.
 */
package com.quaderio.android.model.v3enum

enum class PaymentModeProvider {
    cc,
    stripe,
    satispaypreauth,
    satispay,
    telepass,
    voucher,
    wallet,
    dralelia,
    subscription,
    sms,
    openmove
}
