package it.dralelia.networkkit.api.sharing.models

import com.google.gson.annotations.SerializedName

/**
 * Vehicles represents the microService response
 *
 * @property id of the Vehicle
 * @property type of the Vehicle
 * @property provider of the vehicle
 * @property location of the vehicle
 * @property pinIconUrl of the vehicle
 * @property hasAcceptedTerms of the use true or false
 */
data class VehicleApiModel (
    val id : String,
    val type: VehicleType,
    val provider: VehicleProvider,
    val location: LocationItem,
    @SerializedName("pin_icon_url")
    val pinIconUrl : String,
    @SerializedName("has_accepted_terms")
    val hasAcceptedTerms : Boolean
)
