package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * End rental request
 * @param commandId CommandId of end rental
 * @param userPosition User position
 * @param vehiclePhoto Vehicle photo
 */
data class SMEndRentalRequest (

    @SerializedName("commandId") val commandId: kotlin.String,
    @SerializedName("userPosition") val userPosition: CommCoordinates,
    @SerializedName("vehiclePhoto") val vehiclePhoto: kotlin.String

) : Serializable{
    companion object {
        /**
         * Fixed serialVersionUID keeps Java-serialized instances readable after recompiling;
         * change it only when the serialized form must stop being compatible.
         */
        private const val serialVersionUID: Long = 123
    }
}
