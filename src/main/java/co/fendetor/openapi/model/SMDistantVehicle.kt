/*
 * Pairs a vehicle's map detail with an integer distance in a Gson-mapped, Serializable model.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SMDistantVehicle (

    @SerializedName("vehicle")
    val vehicle: SMMapItemDetailVehicle,

    @SerializedName("distance")
    val distance: Int

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
