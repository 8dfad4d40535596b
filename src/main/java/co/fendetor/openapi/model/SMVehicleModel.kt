package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param name Name of the model
 * @param seats Max number of seats
 */
data class SMVehicleModel(
    /* Name of the model */
    @SerializedName("name") val name: kotlin.String,
    /* Max number of seats */
    @SerializedName("seats") val seats: kotlin.Int? = null,
    @SerializedName("transmission") val transmission: SMVehicleTransmission? = null
) : Serializable {

    /**
     * Fixed so that Java-serialized models stay readable across builds; seats and transmission may
     * be null when the source omits them.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
