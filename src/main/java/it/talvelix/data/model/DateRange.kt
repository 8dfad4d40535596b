/*
 * Holds a date range whose from and to ends both count as inside it. Gson can map it by its
 * annotated fields, and it can travel in a Parcel. fromJson builds one from "from" and "to"
 * strings parsed by Utils.getDateFromDB.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.talvelix.ui.ext.realOptString
import it.talvelix.utility.Utils
import org.json.JSONObject
import java.io.Serializable
import java.util.Date

data class DateRange(
    @Expose
    @SerializedName("from")
    val from: Date,
    @Expose
    @SerializedName("to")
    val to: Date) : Parcelable, Serializable {

    /**
     * Both ends are included. When from equals to, only that exact instant matches. When from is
     * after to, no date matches.
     */
    fun contains(date: Date): Boolean {
        return date <= to && date >= from
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateRange?> = object : Parcelable.Creator<DateRange?> {
            override fun createFromParcel(`in`: Parcel): DateRange {
                // Reads must follow the order used in writeToParcel, from then to, or the two ends
                // come back swapped.
                val from = `in`.readSerializable() as Date
                val to = `in`.readSerializable() as Date
                return DateRange(from, to)
            }

            override fun newArray(size: Int): Array<DateRange?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): DateRange? {
            // If either key is missing or its string does not parse, the result is null, never a
            // partial range.
            json ?: return null
            val fromStr = json.realOptString("from") ?: return null
            val from = Utils.getDateFromDB(fromStr) ?: return null
            val toStr = json.realOptString("to") ?: return null
            val to = Utils.getDateFromDB(toStr) ?: return null
            return DateRange(from, to)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(from)
        dest.writeSerializable(to)
    }
}
