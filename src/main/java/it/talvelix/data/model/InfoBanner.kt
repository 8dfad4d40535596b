/*
 * Holds a required title and paragraph, builds them from JSON and moves them through an Android
 * Parcel. fromJson returns null when the object or either string is absent, so every banner it
 * builds has both values. The parcel form is the two strings in order, title first.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class InfoBanner(
    val title: String,
    val paragraph: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoBanner> {
            override fun createFromParcel(parcel: Parcel): InfoBanner {
                return InfoBanner(
                    title = parcel.readString()!!,
                    paragraph = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<InfoBanner?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): InfoBanner? {
            val obj = json ?: return null
            val title = obj.realOptString("title") ?: return null
            val paragraph = obj.realOptString("paragraph") ?: return null
            return InfoBanner(
                title = title,
                paragraph = paragraph,
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(paragraph)
    }
}
