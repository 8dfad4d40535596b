/*
 * Callback for an autocomplete search, getting either the typed result or the failure.
 */
package it.dralelia.places

interface FindAutocompleteListener<T> {
    fun onSuccess(result: T)
    fun onFailure(exception: Exception)
}
