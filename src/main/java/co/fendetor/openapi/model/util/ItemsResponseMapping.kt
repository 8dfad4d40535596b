/*
 * Holds one items response as separate vehicle, station, model and price collections plus optional
 * error JSON.
 */
package co.fendetor.openapi.model.util

import com.google.gson.JsonObject

data class ItemsResponseMapping(
    val vehicles: List<BaseVehicleModel>,

    val stations: List<BaseStationModel>,

    val models: HashMap<String, Any>,

    val prices: HashMap<String, Any>,

    val errors: JsonObject?

)
