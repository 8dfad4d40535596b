/*
 * Pairs required code and company strings with an optional label.
 */
package com.quaderio.android.model.v3

data class PassengerType(
    val code: String,
    val company: String,
    val label: String?
)
