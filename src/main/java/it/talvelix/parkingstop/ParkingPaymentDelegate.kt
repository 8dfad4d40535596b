/*
 * Payment UI contract: presenting a ticket completes with a Result<String>, an SCA request
 * completes with a Result<Unit>, and dismissing the view takes a nullable error.
 */
package it.talvelix.parkingstop

import android.content.Context
import it.talvelix.parkingstop.payment.ParkingTicket
import it.talvelix.parkingstop.payment.SecretDataForSCA

interface ParkingPaymentDelegate {
    fun requestSCA(
        context: Context,
        secret: SecretDataForSCA,
        completion: (result: Result<Unit>) -> Unit
    )

    fun dismissPaymentView(context: Context, exception: Throwable?)

    fun presentPaymentView(
        ticket: ParkingTicket,
        context: Context,
        completion: (result: Result<String>) -> Unit
    )

}
