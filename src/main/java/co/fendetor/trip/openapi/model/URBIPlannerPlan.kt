/*
 * Gson-mapped plan listing the candidate routes for one search, with its date and from and to
 * coordinates.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName

data class URBIPlannerPlan(
        @SerializedName("itineraries") val itineraries: List<URBIPlannerRoute>,
        @SerializedName("date") val date: Double,
        @SerializedName("from") val from: URBIPlannerCoordinates,
        @SerializedName("to") val to: URBIPlannerCoordinates
)
