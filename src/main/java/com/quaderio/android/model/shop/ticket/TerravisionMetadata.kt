/*
 * Gson-mapped, Serializable ticket metadata; Java serialization also requires Location to be
 * serializable.
 */
package com.quaderio.android.model.shop.ticket

import com.quaderio.android.model.v3.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON key "to" fills departureLocation and "from" fills arrivalLocation, not the other way round.
 */
data class TerravisionMetadata(
    @Expose
    @SerializedName("to")
    val departureLocation: Location,

    @Expose
    @SerializedName("from")
    val arrivalLocation: Location,

    @Expose
    @SerializedName("startPrice")
    val startPrice: Boolean,
) : JsonInfoAbstract(), Serializable
