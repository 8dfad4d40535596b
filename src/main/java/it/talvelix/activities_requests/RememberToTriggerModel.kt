package it.talvelix.activities_requests

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

/**
 * A "remember to trigger" push (code 1200): the ride the user should start, which the dialog
 * opens as the active ride.
 */
data class RememberToTriggerModel(
    val requestId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
    }

    companion object {
        private const val KEY_REQUEST_ID = "requestId"

        @JvmField
        val CREATOR: Parcelable.Creator<RememberToTriggerModel> = object : Parcelable.Creator<RememberToTriggerModel> {
            override fun createFromParcel(source: Parcel): RememberToTriggerModel =
                RememberToTriggerModel(source.readString()!!)

            override fun newArray(size: Int): Array<RememberToTriggerModel?> = arrayOfNulls(size)
        }

        /**
         * Null when the request id is missing.
         */
        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): RememberToTriggerModel? {
            jsonObject ?: return null
            val requestId = jsonObject.realOptString(KEY_REQUEST_ID) ?: return null
            return RememberToTriggerModel(requestId)
        }

        /**
         * From the data of a push notification; a missing request id throws.
         */
        @JvmStatic
        fun fromMap(data: Map<String, String>): RememberToTriggerModel = RememberToTriggerModel(
            data[KEY_REQUEST_ID] ?: throw IllegalArgumentException(KEY_REQUEST_ID)
        )
    }
}
