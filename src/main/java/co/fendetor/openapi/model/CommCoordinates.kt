/*
 * Gson-mapped, Serializable geographic point; lat and lon are required, while alt is optional and
 * may be null.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommCoordinates (

    @SerializedName("lat")
    val lat: Double,

    @SerializedName("lon")
    val lon: Double,

    @SerializedName("alt")
    val alt: Double? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
