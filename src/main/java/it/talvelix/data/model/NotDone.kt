/*
 * Wraps an optional remote dialog taken from a JSON object's "dialog" field. It parcels the dialog
 * as a presence flag followed by the dialog's own fields.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class NotDone(
    val dialog: RemoteDialog?
) : Parcelable {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject?): NotDone? {
            // A null JSON yields null instead of a NotDone.
            json ?: return null

            return NotDone(
                RemoteDialog.fromJson(json.optJSONObject("dialog"))
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotDone> = object : Parcelable.Creator<NotDone> {
            // Any nonzero flag means dialog fields follow, which matches the 1 written by
            // writeToParcel; a 0 leaves the dialog null.
            override fun createFromParcel(parcel: Parcel): NotDone {
                return NotDone(
                    dialog = parcel.readInt().takeIf { it != 0 }?.let { RemoteDialog.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<NotDone?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (dialog == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dialog.writeToParcel(this, flags)
            }
        }
    }
}
