/*
 * Gson-mapped, Serializable record pairing a payment provider with a required secret1 and an
 * optional secret2, plus a CommSCADataStatus giving the current state.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommSCAData (

    @SerializedName("paymentProvider")
    val paymentProvider: String,

    @SerializedName("secret1")
    val secret1: String,

    @SerializedName("status")
    val status: CommSCADataStatus,

    @SerializedName("secret2")
    val secret2: String? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
