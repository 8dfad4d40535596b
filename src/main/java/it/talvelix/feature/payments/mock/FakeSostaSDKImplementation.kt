package it.talvelix.feature.payments.mock

import android.content.Context
import it.talvelix.feature.payments.PaymentsCallbacks
import it.talvelix.feature.payments.sosta.toDraleliaPaymentError
import it.talvelix.feature.payments.sosta.toDraleliaPaymentTicket
import it.talvelix.parkingstop.payment.ParkingTicket
import it.talvelix.parkingstop.payment.SecretDataForSCA

/**
 * Stands in for the Sosta SDK by forwarding each request to the app's PaymentsCallbacks,
 * converting Sosta types to Dralelia ones on the way.
 */
class FakeSostaSDKImplementation (private val mySDKAdapterCallbacks: PaymentsCallbacks) {

    fun presentPaymentView(ticket: ParkingTicket, context: Context,  completion: (result: Result<String>) -> Unit) {
        mySDKAdapterCallbacks.presentPaymentView.invoke(
            ticket.toDraleliaPaymentTicket(),
            completion
        )
    }

    /**
     * A null exception means a normal dismissal; otherwise it is passed on as a
     * DraleliaPaymentError.
     */
    fun requestDismissPaymentView(context: Context, exception: Throwable?) {
        mySDKAdapterCallbacks.dismissPaymentView.invoke(
            exception?.toDraleliaPaymentError()
        )
    }

    /**
     * Only the secret string is handed over; the rest of SecretDataForSCA is not used here.
     */
    fun requestSCA(context: Context, secret: SecretDataForSCA, completion: (result: Result<Unit>) -> Unit) {
        mySDKAdapterCallbacks.requestSCA.invoke(secret.secret, completion)
    }

}
