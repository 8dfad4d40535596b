/*
 * Moves wallet methods the user has not set up to just before the last entry.
 */
package it.talvelix.ui.ext

import it.talvelix.models.EAUser
import it.talvelix.models.PaymentMethod
import it.talvelix.models.enums.PaymentMethodTypeEnum

/**
 * Changes the list in place, and each unset type must be present or first throws. For example, [A,
 * PayPal, B, C] becomes [A, B, PayPal, C].
 */
fun ArrayList<PaymentMethod>.orderPayment(user: EAUser): List<PaymentMethod> {
    if (!user.isPayPalSet) {
        first { it.type == PaymentMethodTypeEnum.PAYPAL }.also { remove(it) }
        add(size-1, PaymentMethod(PaymentMethodTypeEnum.PAYPAL))
    }

    if (!user.isSatispaySet) {
        first { it.type == PaymentMethodTypeEnum.SATISPAY }.also { remove(it) }
        add(size-1, PaymentMethod(PaymentMethodTypeEnum.SATISPAY))
    }

    return toList()
}
