/*
 * Keeps only the route's timing, emissions and price fields under the same JSON keys, without legs
 * or fares, and is not Serializable.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName

data class URBIPlannerSmallRoute(
    @SerializedName("departureTime")
    val departureTime: Double,
    @SerializedName("arrivalTime")
    val arrivalTime: Double,
    @SerializedName("durationSeconds")
    val durationSeconds: Double,
    @SerializedName("emissionsGramsCo2e")
    val emissionsGramsCo2e: Double,
    @SerializedName("price")
    val price: URBIPlannerPrice? = null,
)
