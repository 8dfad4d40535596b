/*
 * Creates one Google session token at construction and returns that same token from every get, so
 * one instance stands for one autocomplete session.
 */
package it.dralelia.places

import com.google.android.libraries.places.api.model.AutocompleteSessionToken

class GoogleAutocompleteSessionTokenProxy : it.dralelia.places.AutocompleteSessionToken {
    val delegate: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    override fun get(): AutocompleteSessionToken {
        return delegate
    }
}
