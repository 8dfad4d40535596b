/*
 * Immutable value with a required code and company and an optional label.
 */
package com.quaderio.android.model.v3

data class CabinType(val code: String, val company: String, val label : String?)
