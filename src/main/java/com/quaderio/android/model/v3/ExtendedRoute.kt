package com.quaderio.android.model.v3

/**
 * All fields are non-null strings, so a route cannot be built while any value is missing.
 */
data class ExtendedRoute(
        val arrivalZone: String, // The arrival zone.
        val code: String, // The route identifier.
        val departureZone: String, // The departure zone.
        val docData: String, // Serialized string of Data of Document.
        val label: String, // A label for the route.
        val mandatoryDoc: String // Mandatory document.
)
