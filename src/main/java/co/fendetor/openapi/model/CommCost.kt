/*
 * Gson-mapped, Serializable price made of an integer amount and a currency string, plus an
 * optional label that may be null.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommCost (

    @SerializedName("price")
    val price: Int,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("asLabel")
    val asLabel: String? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
