/*
 * Unwraps the request from a payment-intent result, stores it through
 * EARequests.getInstance().putRequest and returns it. A null request throws NullPointerException.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.RequestWithPaymentIntent
import it.talvelix.models.EARequest
import it.talvelix.models.EARequests

internal object TriggerRequestFunction : (RequestWithPaymentIntent) -> EARequest {
    override fun invoke(intent: RequestWithPaymentIntent): EARequest =
            intent.request!!.apply { EARequests.getInstance().putRequest(this) }
}
