/*
 * Serializable latitude and longitude pair, read from JSON keys "lat" and "lon".
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class URBIPlannerCoordinates(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double
) : Serializable
