/*
 * Gson-mapped, Serializable response body wrapping a required rentals array of SMRental items.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SMCurrentResponse (

    // List of current rentals
    @SerializedName("rentals")
    val rentals: List<SMRental>

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
