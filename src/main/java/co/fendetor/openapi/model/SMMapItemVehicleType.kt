/*
 * Defines the vehicle kinds a map item can have. Gson reads and writes each constant under its
 * string value, and encode and decode convert between constants and those strings by hand.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName

/**
 * Vehicle type.
 *
 * Values: CAR,BIKE,KICKSCOOTER,SCOOTER,VAN
 */

enum class SMMapItemVehicleType(val value: String) {

    @SerializedName("CAR") CAR("CAR"),
    @SerializedName("BIKE") BIKE("BIKE"),
    @SerializedName("KICKSCOOTER") KICKSCOOTER("KICKSCOOTER"),
    @SerializedName("SCOOTER") SCOOTER("SCOOTER"),
    @SerializedName("VAN") VAN("VAN");

    override fun toString(): String = value

        companion object {
        fun encode(data: Any?): String? {
            // Anything that is not one of these constants, including a plain string such as "CAR",
            // yields null.
            return if  (data is SMMapItemVehicleType) data.toString() else null
        }

        // Matches the same constant or its name, case-insensitively
        fun decode(data: Any?): SMMapItemVehicleType? {
            if (data != null) {
                val input = data.toString().lowercase()
                // For example, "Scooter" lowercases to "scooter" and matches SCOOTER, while
                // "scooter " with a trailing space finds nothing and returns null.
                return values().find { value -> (data == value || 
                    input == value.toString().lowercase())
                }
            }
            return null
        }
    }
}
