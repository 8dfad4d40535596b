/*
 * Records a rental's last command: its id, its type and whether it completed, is waiting or
 * failed. The error message defaults to null.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SMRentalLastCommand(

    @SerializedName("commandId") val commandId: kotlin.String,
    @SerializedName("type") val type: SMRentalCommandType,
    @SerializedName("status") val status: SMRentalCommandStatus,
    @SerializedName("errorMessage") val errorMessage: kotlin.String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }
}
