/*
 * Receives the asynchronous outcome of a place fetch, either a result of type R or an exception.
 */
package it.dralelia.places

interface FetchPlaceListener<R> {
    fun onSuccess(result: R)
    fun onFailure(exception: Exception)
}
