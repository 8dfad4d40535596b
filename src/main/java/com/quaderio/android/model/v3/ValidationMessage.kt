package com.quaderio.android.model.v3

/**
 * A message the booking backend attaches to a field it refused (e.g. a passenger's birth date).
 */
data class ValidationMessage(
    val message: String?
)
