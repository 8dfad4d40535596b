/*
 * Supplies the Android Context that PaymentsSdk starts PaymentsActivity from.
 */
package it.dralelia.paymentskit

import android.content.Context

interface ContextProvider {
    fun get(): Context
}
