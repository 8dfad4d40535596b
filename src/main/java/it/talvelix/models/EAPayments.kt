/*
 * Shared holder for available payment methods, starting from a default instance.
 */
package it.talvelix.models

object EAPayments {

    @JvmStatic
    var availableMethods = AvailablePaymentMethods()

}
