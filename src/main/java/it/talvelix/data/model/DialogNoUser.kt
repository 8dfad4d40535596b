/*
 * Wraps an optional RemoteDialog read from a JSON "dialog" object so it can pass through a Parcel.
 * writeToParcel and createFromParcel share one layout: an int flag, then the dialog's own data
 * only when the flag is 1.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class DialogNoUser(
    val dialog: RemoteDialog?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogNoUser?> = object : Parcelable.Creator<DialogNoUser?> {
            override fun createFromParcel(`in`: Parcel): DialogNoUser {
                // Any nonzero flag means a dialog follows. RemoteDialog's CREATOR reads those
                // fields, so they must match RemoteDialog.writeToParcel.
                val dialog = if (`in`.readInt() == 0) null else RemoteDialog.CREATOR.createFromParcel(`in`)
                return DialogNoUser(dialog)
            }

            override fun newArray(size: Int): Array<DialogNoUser?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): DialogNoUser? {
            json ?: return null
            // With no "dialog" key, null goes to RemoteDialog.fromJson, but the wrapper is still
            // built.
            return DialogNoUser(RemoteDialog.fromJson(json.optJSONObject("dialog")))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Leading flag tells the reader whether a dialog follows
        if (dialog == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dialog.writeToParcel(dest, flags)
        }
    }
}
