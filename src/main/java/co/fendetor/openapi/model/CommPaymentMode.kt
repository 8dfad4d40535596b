/*
 * Gson-mapped, Serializable pair that names a payment provider and holds the token string for it.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommPaymentMode (

    @SerializedName("provider")
    val provider: String,

    @SerializedName("token")
    val token: String

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
