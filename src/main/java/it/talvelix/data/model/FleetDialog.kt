/*
 * Builds a four-text dialog from JSON and parcels it; fromJson returns a dialog only when all four
 * strings are non-null, so parceled fields are never null.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class FleetDialog(
    val title: String,
    val message: String,
    val button: String,
    val footer: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FleetDialog> = object : Parcelable.Creator<FleetDialog> {
            // Fields are read in the same order writeToParcel writes them; each !! holds because
            // every field is non-null.
            override fun createFromParcel(parcel: Parcel) = FleetDialog(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<FleetDialog?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): FleetDialog? {
            if (json == null) {
                return null
            }

            // Any field with a null result returns null for the whole dialog, e.g. a null footer
            // drops it even when title, message and button are set.
            return FleetDialog(
                title = json.realOptString("title") ?: return null,
                message = json.realOptString("message") ?: return null,
                button = json.realOptString("button") ?: return null,
                footer = json.realOptString("footer") ?: return null
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeString(button)
        out.writeString(footer)
    }
}
