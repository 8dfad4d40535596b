/*
 * Holds the shared AvailablePaymentMethods, starting from a default instance that callers may
 * replace.
 */
package it.talvelix.models

object EA_Payments {

    @JvmStatic
    var availableMethods = AvailablePaymentMethods()

}
