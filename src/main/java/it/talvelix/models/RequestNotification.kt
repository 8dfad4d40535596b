/*
 * Carries a single request id, read from a JSON object's request_id field and passed as a
 * Parcelable that writes and reads back exactly one string.
 */
package it.talvelix.models

import android.os.Parcel
import android.os.Parcelable

import it.talvelix.ui.ext.realOptString

import org.json.JSONObject

data class RequestNotification(
        val requestId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(requestId)
        }
    }

    companion object {
        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): RequestNotification? {
            // Gives null when the JSON is null or when realOptString yields null for request_id,
            // so callers must handle a missing notification.
            jsonObject ?: return null
            return RequestNotification(
                requestId = jsonObject.realOptString("request_id") ?: return null
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestNotification> {
            override fun createFromParcel(parcel: Parcel): RequestNotification {
                return RequestNotification(parcel.run {
                    // Reads the one string writeToParcel wrote; the !! throws if a null was
                    // written.
                    readString()!!
                })
            }

            override fun newArray(size: Int): Array<RequestNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
