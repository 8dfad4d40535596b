/*
 * Declares a contract for injecting dependencies into the nested PaymentsSdk class.
 */
package it.dralelia.paymentskit.di

import it.dralelia.paymentskit.PaymentsSdkBuilder

internal interface PaymentsSdkComponent {
    fun inject(paymentsSdk: PaymentsSdkBuilder.PaymentsSdk)
}
