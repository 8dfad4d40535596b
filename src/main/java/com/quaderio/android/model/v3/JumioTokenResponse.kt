/*
 * Holds four nullable token fields, and is Serializable so instances can go through Java
 * serialization.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class JumioTokenResponse(
        val accountId: String?,
        val apiToken: String?,
        val sdkToken: String?,
        val workflowExecutionId : String?
): Serializable
