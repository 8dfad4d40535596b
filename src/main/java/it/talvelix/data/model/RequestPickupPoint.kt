/*
 * Wraps a single non-null id that can be built from a JSONObject or passed through an Android
 * Parcel. fromJson returns null when the object or its id is missing. writeToParcel writes only
 * the id, and CREATOR reads it back as the single string.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class RequestPickupPoint(
    val id: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestPickupPoint> = object : Parcelable.Creator<RequestPickupPoint> {
            override fun createFromParcel(source: Parcel): RequestPickupPoint {
                // The !! throws if the parcel holds null here; writeToParcel always writes the
                // non-null id, so a round trip succeeds.
                return RequestPickupPoint(source.readString()!!)
            }

            override fun newArray(size: Int): Array<RequestPickupPoint?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): RequestPickupPoint? {
            jsonObject ?: return null
            return RequestPickupPoint(
                jsonObject.realOptString("id") ?: return null
            )
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }
}
