/*
 * Holds a map result as two nullable lists, vehicles and stations, which Gson fills from those
 * keys; callers must handle null as well as empty.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SMMapItemResponse(

    @SerializedName("vehicles")
    val vehicles: List<SMMapItemVehicle>? = null,

    @SerializedName("stations")
    val stations: List<SMMapItemStation>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
