/*
 * When the payment-intent result carries a request, stores it through
 * EARequests.getInstance().putRequest. It then returns the intent unchanged in either case.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.RequestWithPaymentIntent
import it.talvelix.models.EARequests

internal object SettlePaymentFunction : (RequestWithPaymentIntent) -> RequestWithPaymentIntent {
    override fun invoke(intent: RequestWithPaymentIntent): RequestWithPaymentIntent {
        if (intent.request != null) {
            EARequests.getInstance().putRequest(intent.request)
        }
        return intent
    }
}
