/*
 * Optional map from a string key to that provider's credentials; the whole map may be null.
 */
package com.quaderio.android.model.v3

data class AuthenticatedRequest(
    val credentials: Map<String, ProviderCredentials>?
)
