/*
 * Builds a fallback string and an optional remote dialog from a JSON object and parcels both. The
 * dialog is written after a presence flag, so the reader knows whether dialog fields follow.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class NoTaxi(
    val fallback: String?,
    val dialog: RemoteDialog?
) : Parcelable {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject?): NoTaxi? {
            // A null JSON yields a null NoTaxi rather than one with empty fields.
            json ?: return null

            return NoTaxi(
                json.realOptString("fallback"),
                RemoteDialog.fromJson(json.optJSONObject("dialog"))
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NoTaxi> = object : Parcelable.Creator<NoTaxi> {
            // Reads in the same order writeToParcel writes: the fallback first, then the 0/1 flag,
            // and the dialog only after a nonzero flag.
            override fun createFromParcel(parcel: Parcel): NoTaxi {
                return NoTaxi(
                    fallback = parcel.readString(),
                    dialog = parcel.readInt().takeIf { it != 0 }?.let { RemoteDialog.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<NoTaxi?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(fallback)
            // Writes 0 for a missing dialog, or 1 followed by the dialog's own fields.
            if (dialog == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dialog.writeToParcel(this, flags)
            }
        }
    }
}
