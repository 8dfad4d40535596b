/*
 * Models one planned trip read from JSON by Gson: times, totals for duration, emissions, waiting,
 * walking and calories, plus its legs, fare products and an optional price.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of a route also writes every leg, fare product and price, so those types must
 * be Serializable too or writing fails.
 */
data class URBIPlannerRoute(
    @SerializedName("departureTime")
    val departureTime: Double,
    @SerializedName("arrivalTime")
    val arrivalTime: Double,
    @SerializedName("durationSeconds")
    val durationSeconds: Double,
    @SerializedName("emissionsGramsCo2e")
    val emissionsGramsCo2e: Double,
    @SerializedName("legs")
    val legs: ArrayList<URBIPlannerLeg>,
    @SerializedName("waitingDurationSeconds")
    val waitingDurationSeconds: Double,
    @SerializedName("walkDurationSeconds")
    val walkDurationSeconds: Double,
    @SerializedName("walkDistanceMeters")
    val walkDistanceMeters: Double,
    @SerializedName("calories")
    val calories: Double,
    @SerializedName("faresProducts")
    val faresProducts: ArrayList<URBIPlannerFares>,
    @SerializedName("price")
    val price: URBIPlannerPrice? = null,
) : Serializable
