/*
 * Holds the contents of an info dialog, built from a JSON object and passed between components as
 * a Parcelable. writeToParcel and createFromParcel must keep the same order: five strings, then an
 * int flag, then the nested InfoData only when the flag is nonzero. fromJson returns null for a
 * null object, and reads the nested detail from the optional "detail" object.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class InfoDialog(
        val _id: String?,
        val title: String?,
        val message: String?,
        val button1: String?,
        val button2: String?,
        val detail: InfoData?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(button1)
        parcel.writeString(button2)
        // The 1/0 marker lets createFromParcel tell a missing detail from a present one; without
        // it, the reader would misread the bytes that follow.
        detail?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoDialog> {
            // Reads the fields in exactly the order writeToParcel wrote them; changing the order
            // on either side gives values to the wrong fields.
            override fun createFromParcel(parcel: Parcel): InfoDialog {
                return InfoDialog(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) {
                            InfoData.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                )
            }

            override fun newArray(size: Int): Array<InfoDialog?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromJson(json: JSONObject?) = json?.let {
            InfoDialog(
                    it.realOptString("_id"),
                    it.realOptString("title"),
                    it.realOptString("message"),
                    it.realOptString("button1"),
                    it.realOptString("button2"),
                    InfoData.fromJson(it.optJSONObject("detail"))
            )
        }
    }
}
