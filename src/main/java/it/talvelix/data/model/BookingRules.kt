/*
 * Models booking limits: an optional description, a maximum day count and blocked date ranges.
 * fromJson builds it from JSON and returns null for null input. It travels as a Parcelable, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.mapNotNull
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class BookingRules(val description: String?, val maximumDays: Int, val unavailableDates: List<DateRange>) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
        writeInt(maximumDays)
        // The list size is written first so createFromParcel knows how many DateRange entries to
        // read back.
        writeInt(unavailableDates.size)
        unavailableDates.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingRules> {
            override fun createFromParcel(source: Parcel) = BookingRules(source.readString(), source.readInt(), source.readInt().let { size ->
                mutableListOf<DateRange>().also { list ->
                    repeat(size) { list.add(DateRange.CREATOR.createFromParcel(source)!!) }
                }
            })

            override fun newArray(size: Int) = arrayOfNulls<BookingRules?>(size)
        }

        @JvmStatic
        fun fromJson(json: JSONObject?) =
            json?.let {
                BookingRules(
                    json.realOptString("paragraph"),
                    json.optInt("maximum_days", 7),
                    json.optJSONArray("disabled_ranges")
                        ?.mapNotNull { array, i -> DateRange.fromJson(array.optJSONObject(i)) } ?: emptyList())
            }
    }
}
