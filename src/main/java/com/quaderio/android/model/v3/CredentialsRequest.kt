package com.quaderio.android.model.v3

/**
 * Request to receive a login / password for the specified user in the specified device.
 */
data class CredentialsRequest(val userCode: String, val deviceId: String, var action: CredentialsAction? = null)
