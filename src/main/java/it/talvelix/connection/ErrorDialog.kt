/*
 * Holds the fields of an error dialog that Gson fills from the JSON keys named in each annotation.
 */
package it.talvelix.connection

import com.google.gson.annotations.SerializedName

class ErrorDialog {
    @SerializedName("title") var title: String? = null
    @SerializedName("body") var body: String? = null
    @SerializedName("button") var button: String? = null
    @SerializedName("confirm_button") var confirmButton: String? = null
    @SerializedName("cancel_button") var cancelButton: String? = null
    /**
     * Keeps GENERIC_ERROR unless the JSON supplies a type.
     */
    @SerializedName("type") var type = ErrorDialogType.GENERIC_ERROR

    enum class ErrorDialogType {
        GENERIC_ERROR, SERVICE_MISSING_INFO
    }
}
