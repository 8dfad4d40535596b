/*
 * Data-class equality and hashing use both fields, so provider plus locationId identify a record.
 */
package com.quaderio.android.model.v3

data class OcpiLocationRecordId(
        val locationId : String,
        val provider: String)
