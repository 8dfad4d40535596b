/*
 * Holds a dialog's title and message, parcelable so it can be passed between Android components,
 * and can be built from a JSON object.
 */
package it.talvelix.data.model

import android.os.Parcelable
import it.talvelix.ui.ext.realOptString
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class SimpleDialogData(val title: String, val message: String) : Parcelable {

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject?): SimpleDialogData? =
            json?.let {
                // A null json, or a null from realOptString for either key, makes fromJson return
                // null.
                SimpleDialogData(
                    json.realOptString("title") ?: return null,
                    json.realOptString("message") ?: return null
                )
            }
    }
}
