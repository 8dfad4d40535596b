/*
 * Carries the request to open a vehicle: the command id, provider, vehicle id, payment mode and
 * the user's position are required. The trip plan id is optional and defaults to null.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SMOpenVehicleRequest(

    @SerializedName("commandId") val commandId: kotlin.String,
    @SerializedName("provider") val provider: kotlin.String,
    @SerializedName("vehicleId") val vehicleId: kotlin.String,
    @SerializedName("paymentMode") val paymentMode: CommPaymentMode,
    @SerializedName("userPosition") val userPosition: CommCoordinates,
    @SerializedName("tripPlanId") val tripPlanId: kotlin.String? = null
) : Serializable {
    companion object {
        /**
         * This value is the same 123 used by the other serializable models shown here.
         */
        private const val serialVersionUID: kotlin.Long = 123
    }
}
