/*
 * Holds four non-null strings; generated equals compares all four.
 */
package com.quaderio.android.model.v3

data class DeviceUser(
    val authProvider: String,
    val authProviderId: String,
    val id: String,
    val phone: String
)
