/*
 * Pairs an error code with its description; either may be null.
 */
package com.quaderio.android.model.v3

data class RequestError(
    val code: String?,
    val description: String?
)
