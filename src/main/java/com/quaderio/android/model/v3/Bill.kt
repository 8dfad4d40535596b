/*
 * Groups billing details as nullable Strings, so any single field may be absent.
 */
package com.quaderio.android.model.v3

data class Bill (
    val accountHolder: String?,
    val address: String?,
    val businessName: String?,
    val city: String?,
    val nationalityCode: String?,
    val pec: String?,
    val postalCode: String?,
    val receiverCode: String?,
    val taxCode: String?,
    val vatnumber: String?
)
