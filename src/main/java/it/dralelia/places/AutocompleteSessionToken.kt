/*
 * Wraps a provider-specific session token, returned untyped by get for implementations to unwrap.
 */
package it.dralelia.places

interface AutocompleteSessionToken {
    fun get(): Any?
}
