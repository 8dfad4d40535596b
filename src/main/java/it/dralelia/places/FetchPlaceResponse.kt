/*
 * Holds the Place delivered by a successful fetch-place call.
 */
package it.dralelia.places

interface FetchPlaceResponse {
    val place: Place
}
