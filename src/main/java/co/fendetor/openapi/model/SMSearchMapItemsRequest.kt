package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param providers List of providers to be searched
 * @param area Search area in terms of bounding box.
 * @param vehicleMinFuel Minimum fuel value
 * @param vehicleMaxFuel Maximum fuel value
 * @param vehicleMinSeats Number of minimum seats
 * @param vehicleMaxSeats Number of maximum seats
 */
data class SMSearchMapItemsRequest(
    /* List of providers to be searched */
    @SerializedName("providers") val providers: kotlin.collections.List<kotlin.String>,
    /* Search area in terms of bounding box. */
    @SerializedName("area") val area: CommBoundingBox,
    /* Minimum fuel value */
    @SerializedName("vehicleMinFuel") val vehicleMinFuel: kotlin.Int? = null,
    /* Maximum fuel value */
    @SerializedName("vehicleMaxFuel") val vehicleMaxFuel: kotlin.Int? = null,
    /* Number of minimum seats */
    @SerializedName("vehicleMinSeats") val vehicleMinSeats: kotlin.Int? = null,
    /* Number of maximum seats */
    @SerializedName("vehicleMaxSeats") val vehicleMaxSeats: kotlin.Int? = null,
    @SerializedName("vehicleTransmission") val vehicleTransmission: SMVehicleTransmission? = null,
    @SerializedName("vehicleEngine") val vehicleEngine: SMEngineType? = null,
    @SerializedName("mode") val mode: SMSearchMapItemsMode? = null
) : Serializable {

    /**
     * Fixed so Java-serialized requests stay readable across builds. The optional filters default
     * to null; Gson omits null fields by default, so unset filters are left out of the JSON rather
     * than sent as null.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
