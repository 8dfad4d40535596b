/*
 * Immutable wrapper around one non-null user code string.
 */
package com.quaderio.android.model.v3

data class MaasRegistrationRequest(val userCode: String)
