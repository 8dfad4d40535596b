/*
 * Holds a location, vehicles, stations, untyped model and price maps, and nullable raw JSON
 * errors.
 */
package com.quaderio.android.model.v3

import com.google.gson.JsonObject

data class ItemsResponse(
    val location: String,
    val vehicles: List<Vehicle>,
    val stations: List<Station>,
    val models: HashMap<String, Any>,
    val prices: HashMap<String, Any>,
    val errors: JsonObject?
)
