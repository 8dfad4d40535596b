/*
 * Describes one rental as it is sent in JSON. The id, city, status, vehicle details and last
 * command are declared non-null. The trip plan, start time and place, reservation end time, cost
 * and SCA data default to null when not given.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SMRental(

    @SerializedName("rentalId") val rentalId: kotlin.Int,
    @SerializedName("city") val city: kotlin.String,
    @SerializedName("status") val status: SMRentalStatus,
    @SerializedName("vehicle") val vehicle: SMMapItemDetailVehicle,
    @SerializedName("lastCommand") val lastCommand: SMRentalLastCommand,
    @SerializedName("tripPlanId") val tripPlanId: kotlin.String? = null,
    @SerializedName("startTime") val startTime: kotlin.Long? = null,
    @SerializedName("startLocation") val startLocation: CommCoordinates? = null,
    @SerializedName("endReservationTime") val endReservationTime: kotlin.Long? = null,
    @SerializedName("cost") val cost: CommCost? = null,
    @SerializedName("scaData") val scaData: CommSCAData? = null
) : Serializable {
    companion object {
        /**
         * Changing this value makes previously Java-serialized rentals fail to deserialize.
         */
        private const val serialVersionUID: kotlin.Long = 123
    }
}
