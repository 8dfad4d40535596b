/*
 * Opaque autocomplete request; get yields the provider's native request for the client to send.
 */
package it.dralelia.places

interface FindAutocompletePredictionsRequest {
    fun get(): Any?
}
