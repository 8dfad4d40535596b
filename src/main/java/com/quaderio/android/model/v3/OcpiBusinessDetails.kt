/*
 * Business name with an optional logo image and an optional website.
 */
package com.quaderio.android.model.v3

data class OcpiBusinessDetails(
    val name: String,
    val logo: OcpiImage?,
    val website: String?
)
