/*
 * Gson-mapped, Serializable rectangle defined by two CommCoordinates corners, top-left and
 * bottom-right.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommBoundingBox (

    @SerializedName("topLeft")
    val topLeft: CommCoordinates,

    @SerializedName("bottomRight")
    val bottomRight: CommCoordinates

) : Serializable {
    companion object {
        /**
         * Explicit id, so Java deserialization does not rely on a hash computed from the class
         * shape.
         */
        private const val serialVersionUID: Long = 123
    }
}
