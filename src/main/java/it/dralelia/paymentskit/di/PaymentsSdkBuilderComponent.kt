/*
 * Declares a contract for injecting dependencies into a PaymentsSdkBuilder instance.
 */
package it.dralelia.paymentskit.di

import it.dralelia.paymentskit.PaymentsSdkBuilder

internal interface PaymentsSdkBuilderComponent {
    fun inject(paymentsSdkBuilder: PaymentsSdkBuilder)
}
