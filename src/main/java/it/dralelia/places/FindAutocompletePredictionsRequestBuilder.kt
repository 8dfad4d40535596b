/*
 * Fluent builder for autocomplete requests: each setter returns the builder for chaining, and
 * build turns the collected country, session token, query and location bias into a request.
 */
package it.dralelia.places

interface FindAutocompletePredictionsRequestBuilder {
    fun setCountry(country: String?): FindAutocompletePredictionsRequestBuilder
    fun setSessionToken(autocompleteSessionToken: AutocompleteSessionToken?): FindAutocompletePredictionsRequestBuilder
    fun setQuery(query: String?): FindAutocompletePredictionsRequestBuilder
    fun setLocationBias(rectangularBounds: RectangularBounds): FindAutocompletePredictionsRequestBuilder

    fun build(): FindAutocompletePredictionsRequest
}
