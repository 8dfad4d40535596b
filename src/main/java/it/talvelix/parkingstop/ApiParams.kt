/*
 * Access credentials and endpoint URLs; the refresh token and auth URL are optional.
 */
package it.talvelix.parkingstop

data class ApiParams(
    val accessToken: String,
    val refreshToken: String? = null,
    val baseApiUrl: String,
    val baseAuthUrl: String? = null,
    val authUserId: String
)
