/*
 * Lists the fuel kinds that fuel data can name, with the JSON names Gson maps and helpers that
 * convert between the enum and text.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Fuel type
 *
 * Values: PETROL, DIESEL, ELECTRIC, HYDROGEN, HYBRID, MANUAL, UNKNOWN
 */
@Suppress("unused")
enum class SMFuelType(val value: kotlin.String){

    @SerializedName(value = "PETROL") PETROL("PETROL"),
    @SerializedName(value = "DIESEL") DIESEL("DIESEL"),
    @SerializedName(value = "ELECTRIC") ELECTRIC("ELECTRIC"),
    @SerializedName(value = "HYDROGEN") HYDROGEN("HYDROGEN"),
    @SerializedName(value = "HYBRID") HYBRID("HYBRID"),
    @SerializedName(value = "MANUAL") MANUAL("MANUAL"),
    @SerializedName(value = "UNKNOWN") UNKNOWN("UNKNOWN");

   override fun toString(): kotlin.String {
       return value
   } 

   companion object {
        /**
         * Returns the value string only for an SMFuelType; any other input, including null, gives
         * null.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is SMFuelType) "$data" else null

        fun decode(data: kotlin.Any?): SMFuelType? {
            var result: SMFuelType? = null
            val temp = "$data".toLowerCase(Locale.ROOT)
            values().forEach { 
                // The loop has no early exit, so the last match wins; mixed-case input such as
                // "Hybrid" still yields HYBRID.
                if (data == it || temp == "$it".toLowerCase(Locale.ROOT)) {result = it}
            }
            return result
        }
    }
}
