package com.quaderio.android.model.v3

/**
 * Credential information
 */
data class CredentialsResponse(val action: CredentialsAction, val username: String, val password: String, val newPassword: String?)
