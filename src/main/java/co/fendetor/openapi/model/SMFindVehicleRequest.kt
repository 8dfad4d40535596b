package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Find vehicle request
 * @param code Code
 * @param providers Providers list
 * @param userPosition User position
 */
data class SMFindVehicleRequest (

    @SerializedName("code") val code: kotlin.String,
    @SerializedName("providers") val providers: kotlin.collections.List<kotlin.String>,
    @SerializedName("userPosition") val userPosition: CommCoordinates

) : Serializable{
    companion object {
        /**
         * Fixed serialVersionUID keeps Java-serialized requests compatible across builds; bump it
         * only on an incompatible field change.
         */
        private const val serialVersionUID: Long = 123
    }
}
