/*
 * Models a dialog's title, message and button text, which can be written to an Android Parcel and
 * rebuilt from it, or built from a JSONObject. fromJson returns null for a null object, or when
 * realOptString yields null for any of the three keys.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class RemoteDialog(val title: String, val message: String, val button: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(button)
    }

    companion object {
        @JvmField
		val CREATOR: Parcelable.Creator<RemoteDialog> = object : Parcelable.Creator<RemoteDialog> {
            override fun createFromParcel(parcel: Parcel): RemoteDialog {
                // Reads the strings in the order writeToParcel wrote them, so changing either
                // order swaps fields; a null read throws through the !! operator.
                return RemoteDialog(parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RemoteDialog?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
		fun fromJson(json: JSONObject?): RemoteDialog? {
            return if (json == null) {
                null
            } else RemoteDialog(
                json.realOptString("title") ?: return null,
                json.realOptString("message") ?: return null,
                json.realOptString("button") ?: return null,
            )
        }
    }
}
