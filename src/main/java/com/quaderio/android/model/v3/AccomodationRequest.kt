/*
 * Immutable accommodation code and quantity; both are nullable, so either may be absent.
 */
package com.quaderio.android.model.v3

data class AccomodationRequest(
    val code: String?,
    val quantity: Int?
)
