/*
 * Builds passenger and bag limits and four boolean flags from a JSON object.
 */
package it.talvelix.models

import org.json.JSONObject

data class ValidOptions(
    val maxPassengers: Int,
    val maxBags: Int,
    val blind: Boolean,
    val wheelchair: Boolean,
    val animal: Boolean,
    val lowCar: Boolean
) {
    companion object {
        @JvmStatic
        fun fromJson(jsonObject: JSONObject): ValidOptions {
            // Missing limits default to 2 passengers and 1 bag, and missing flags become false.
            // The low-car flag comes from the snake_case key low_car.
            return ValidOptions(
                maxPassengers = jsonObject.optInt("maxPassengers", 2),
                maxBags = jsonObject.optInt("maxBags", 1),

                blind = jsonObject.optBoolean("blind"),
                wheelchair = jsonObject.optBoolean("wheelchair"),
                animal = jsonObject.optBoolean("animal"),
                lowCar = jsonObject.optBoolean("low_car")
            )
        }
    }

}
