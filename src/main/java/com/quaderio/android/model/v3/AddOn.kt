/*
 * Holds an add-on code and quantity; both nullable, so either may be absent.
 */
package com.quaderio.android.model.v3

data class AddOn(
    val code: String?,
    val quantity: Int?
)
