/*
 * Carries the matching vehicles that Gson reads from a find-vehicle reply; the class can also go
 * through Java serialization.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Find vehicle response
 * @param matchingVehicles Matching vehicles
 */
data class SMFindVehicleResponse (

    @SerializedName("matchingVehicles") val matchingVehicles: kotlin.collections.List<SMDistantVehicle>

) : Serializable{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
