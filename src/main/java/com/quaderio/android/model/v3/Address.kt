/*
 * Postal address whose parts are all nullable strings; Serializable lets instances go through Java
 * object serialization.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Address (
    val city: String?,
    val country: String?,
    val province: String?,
    val street: String?,
    val streetNumber: String?,
    val zip: String?
) : Serializable
