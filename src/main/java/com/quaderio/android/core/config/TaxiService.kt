/*
 * Holds taxi service names and phone-number maps, all defaulting to empty.
 */
package com.quaderio.android.core.config

data class TaxiService (
    val nativeLibServices: List<String> = emptyList(),
    val services: List<String> = emptyList(),
    val phoneNumbers: List<Map<String, String>> = emptyList()
)
