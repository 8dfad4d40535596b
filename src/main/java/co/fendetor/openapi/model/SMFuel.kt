package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fuel
 * @param type Fuel type
 * @param percent Percent of fuel
 * @param range Range of fuel
 */
data class SMFuel (

    @SerializedName("type") val type: SMFuelType,
    @SerializedName("percent") val percent: kotlin.Int? = null,
    @SerializedName("range") val range: kotlin.Int? = null

) : Serializable{
    /**
     * Fixed serialVersionUID; percent and range default to null when the JSON omits them.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
