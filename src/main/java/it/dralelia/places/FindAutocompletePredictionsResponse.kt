/*
 * Carries the list of predictions returned by an autocomplete search.
 */
package it.dralelia.places

interface FindAutocompletePredictionsResponse {
    val autocompletePredictions: List<AutocompletePrediction>
}
