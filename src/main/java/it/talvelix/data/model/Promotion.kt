/*
 * Holds an optional animation and an optional detail for one promotion, built from JSON or passed
 * between Android components as a Parcelable. Each nullable field is written as an int flag (1
 * present, 0 absent) followed by that object's own parcel data, and the CREATOR reads them back in
 * the same order, so both sides must stay in step.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class Promotion(
    val animation: LottieData?,
    val detail: InfoData?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Promotion> {
            override fun createFromParcel(parcel: Parcel) = Promotion(
                if(parcel.readInt() == 0) null else LottieData.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else InfoData.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<Promotion>(size)
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): Promotion? {
            // A null object gives a null promotion; keys missing from the object reach the nested
            // fromJson calls as null through optJSONObject.
            json ?: return null
            return Promotion(
                LottieData.fromJson(json.optJSONObject("animation")),
                InfoData.fromJson(json.optJSONObject("detail"))
            )
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        animation?.let {
            out.writeInt(1)
            animation.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        detail?.let {
            out.writeInt(1)
            detail.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
    }

}
