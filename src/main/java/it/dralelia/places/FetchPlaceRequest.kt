/*
 * Opaque fetch-place request whose get returns the provider's own request object.
 */
package it.dralelia.places

interface FetchPlaceRequest {
    fun get(): Any?
}
