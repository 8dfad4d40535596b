package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param commandId Unique command id
 * @param provider Rental provider
 * @param vehicleId Id of the vehicle to reserve
 * @param tripPlanId ID of the tripPlan
 */
data class SMReserveVehicleRequest(
    /* Unique command id */
    @SerializedName("commandId") val commandId: kotlin.String,
    /* Rental provider */
    @SerializedName("provider") val provider: kotlin.String,
    /* Id of the vehicle to reserve */
    @SerializedName("vehicleId") val vehicleId: kotlin.String,
    /* ID of the tripPlan */
    @SerializedName("tripPlanId") val tripPlanId: kotlin.String? = null
) : Serializable {

    /**
     * Keeps Java serialization compatible across builds; changing the value invalidates previously
     * serialized requests.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
