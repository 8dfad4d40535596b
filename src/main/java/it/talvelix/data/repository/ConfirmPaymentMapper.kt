/*
 * Stores the request carried by a payment-intent result in the shared request cache, then returns
 * the result unchanged.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.RequestWithPaymentIntent
import it.talvelix.models.EARequests

object ConfirmPaymentMapper : (RequestWithPaymentIntent) -> RequestWithPaymentIntent {
    override operator fun invoke(intent: RequestWithPaymentIntent): RequestWithPaymentIntent {
        // A null request skips the cache write.
        intent.request?.let { EARequests.getInstance().putRequest(it) }
        return intent
    }
}
