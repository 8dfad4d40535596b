package it.dralelia.places

/**
 * Provider-neutral fetch request; get exposes the underlying provider request object.
 */
interface FetchPlaceRequest {
    operator fun get(): Any?
}
