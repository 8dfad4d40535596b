/*
 * Holds one account's credentials and profile data for a provider, with every field nullable so
 * any subset may be absent.
 */
package com.quaderio.android.model.v3

/**
 * The var fields (accessToken, email, names, provider, username, phone) can change in place, which
 * also changes the generated equals and hashCode.
 */
data class ProviderCredentials(
    var accessToken: String? = null,
    val accessTokenExpiration: Long? = null,
    val accessTokenSecret: String? = null,
    val discountRate: Int? = null,
    var email: String? = null,
    var firstName: String? = null,
    val hasBusinessAccount: Boolean? = null,
    val id: String? = null,
    var lastName: String? = null,
    val password: String? = null,
    val pin: String? = null,
    var provider: String? = null,
    val refreshToken: String? = null,
    var username: String? = null,
    val valid: Boolean? = null,
    val warningMessage: String? = null,
    var phone: String? = null,
    val appName: String? = null
)
