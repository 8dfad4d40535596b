package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Map item detail station
 * @param provider Provider name
 * @param id Station code
 * @param name Station name
 * @param coordinates Station coordinates
 * @param freeParkingSlots Number of free parking slots
 * @param availableVehicle Number of available vehicles
 */
data class SMMapItemDetailStation (

    @SerializedName("provider") val provider: kotlin.String,
    @SerializedName("id") val id: kotlin.String,
    @SerializedName("name") val name: kotlin.String,
    @SerializedName("coordinates") val coordinates: CommCoordinates,
    @SerializedName("freeParkingSlots") val freeParkingSlots: kotlin.Int,
    @SerializedName("availableVehicle") val availableVehicle: kotlin.Int

) : Serializable{
    /**
     * Fixed serialVersionUID keeps serialized stations readable across builds; the slot and
     * vehicle counts are non-nullable Ints, so a missing JSON field is read by Gson as 0.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
