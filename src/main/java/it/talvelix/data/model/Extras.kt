/*
 * Carries four settings that fromJson parses from JSON and that move between Android components as
 * a Parcelable; writeToParcel and CREATOR must keep the same field order.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptBoolean
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class Extras(
    val tplBaseUrl: String?,
    val parking: Boolean,
    val parkingTCBaseUrl: String?,
    val train: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Extras> = object : Parcelable.Creator<Extras> {
            // Reads in the order writeToParcel writes: string, int, string, int; each boolean
            // comes back true for any non-zero int.
            override fun createFromParcel(parcel: Parcel) = Extras(
                parcel.readString(),
                (parcel.readInt() != 0),
                parcel.readString(),
                (parcel.readInt() != 0)
            )

            override fun newArray(size: Int): Array<Extras?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): Extras? {
            if (json == null) {
                return null
            }

            // A null flag from realOptBoolean becomes false, while a null from realOptString
            // leaves that URL null.
            return Extras(
                tplBaseUrl = json.realOptString("tpl_base_url"),
                parking = json.realOptBoolean("parking") ?: false,
                parkingTCBaseUrl = json.realOptString("parking_tc_base_url"),
                train = json.realOptBoolean("train") ?: false
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tplBaseUrl)
        // Booleans go out as 1 or 0 because the read side compares against zero.
        out.writeInt((if (parking) 1 else 0))
        out.writeString(parkingTCBaseUrl)
        out.writeInt((if (train) 1 else 0))
    }
}
