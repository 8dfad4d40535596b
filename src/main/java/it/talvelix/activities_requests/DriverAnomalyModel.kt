package it.talvelix.activities_requests

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

/**
 * A ride on which the driver reported an anomaly that the user may comment: the request id with
 * the title and text shown above the comment form (EARequest comment_title, comment_description).
 */
data class DriverAnomalyModel(
    val requestId: String,
    val requestTitle: String,
    val requestDescription: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(requestId)
            writeString(requestTitle)
            writeString(requestDescription)
        }
    }

    companion object {
        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_TITLE = "comment_title"
        private const val KEY_DESCRIPTION = "comment_description"

        @JvmField
        val CREATOR: Parcelable.Creator<DriverAnomalyModel> = object : Parcelable.Creator<DriverAnomalyModel> {
            override fun createFromParcel(source: Parcel): DriverAnomalyModel = DriverAnomalyModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<DriverAnomalyModel?> = arrayOfNulls(size)
        }

        /**
         * Null when any of the three fields is missing.
         */
        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): DriverAnomalyModel? {
            jsonObject ?: return null
            val requestId = jsonObject.realOptString(KEY_REQUEST_ID) ?: return null
            val title = jsonObject.realOptString(KEY_TITLE) ?: return null
            val description = jsonObject.realOptString(KEY_DESCRIPTION) ?: return null
            return DriverAnomalyModel(requestId, title, description)
        }

        /**
         * From the data of a push notification; a missing field throws.
         */
        @JvmStatic
        fun fromMap(data: Map<String, String>): DriverAnomalyModel = DriverAnomalyModel(
            data[KEY_REQUEST_ID] ?: throw IllegalArgumentException(KEY_REQUEST_ID),
            data[KEY_TITLE] ?: throw IllegalArgumentException(KEY_TITLE),
            data[KEY_DESCRIPTION] ?: throw IllegalArgumentException(KEY_DESCRIPTION)
        )
    }
}
