/*
 * Holds three nullable strings, each a required constructor argument.
 */
package com.quaderio.android.model.v3

data class Owner(
    val email: String?,
    val mobilePhone: String?,
    val telephone: String?
)
