/*
 * Enumerates two transmission kinds, each holding the string used as its JSON name and toString
 * result, with helpers converting to and from it.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName

enum class SMVehicleTransmission(val value: String) {
    @SerializedName("MANUAL")
    MANUAL("MANUAL"),

    @SerializedName("AUTOMATIC")
    AUTOMATIC("AUTOMATIC");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = if (data is SMVehicleTransmission) data.toString() else null

        // Matches either the enum constant itself or its value, ignoring case
        fun decode(data: Any?): SMVehicleTransmission? {
            if (data != null) {
                val stringData = data.toString().lowercase()
                // For example "Manual" lowercases to "manual" and yields MANUAL; anything
                // unmatched yields null.
                return values().firstOrNull { data == it || stringData == it.toString().lowercase() }
            }
            return null
        }
    }
}
