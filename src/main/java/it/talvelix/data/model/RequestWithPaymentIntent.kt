/*
 * Bundles a success flag with an optional request and payment intent, both null by default.
 */
package it.talvelix.data.model

import it.talvelix.models.EAPaymentIntent
import it.talvelix.models.EARequest

class RequestWithPaymentIntent(val isSuccess: Boolean, val request: EARequest? = null, val paymentIntent: EAPaymentIntent? = null)
