/*
 * Groups one party's configuration, credentials, tokens and sync timestamps; every property is
 * nullable with no default, so each must be passed explicitly.
 */
package com.quaderio.android.model.v3

data class OcpiCpo(
    val config: OcpiCpoConfig?,
    val countryCode: String?,
    val created: Long?,
    val enabled: Boolean?,
    val lastCdrSync: Long?,
    val partyId: String?,
    val provider: String?,
    val receivedCredentials: OcpiCredentials?,
    val tokenA: String?,
    val tokenB: String?,
    val updated: Long?,
    val versionDetails: OcpiVersionDetails?,
    val versionsUrl: String?
)
