/*
 * Models a company with an optional label and two permission flags, built from JSON or restored
 * from a Parcel. fromJson turns the JSON "disabled" and "hidden" flags into their opposites, and
 * writeToParcel and CREATOR must keep the same field order.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptString
import kotlin.jvm.JvmStatic
import org.json.JSONObject

data class Company(
        val id: String,
        val selectedLabel: String?,
        val canUpdateLabel: Boolean = true,
        val canSeeLabelSelection: Boolean = false
): Parcelable {

    companion object {

        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): Company? {
            // Returns null when the object is null or realOptString yields null for id, so every
            // Company built here has an id.
            jsonObject ?: return null
            val id = jsonObject.realOptString("id") ?: return null
            val label = jsonObject.realOptString("label")
            val canUpdateLabel = !jsonObject.optBoolean("disabled", false)
            // A missing flag reads as false, so both booleans become true here; the constructor
            // default for canSeeLabelSelection is false. For example, {"id":"7","hidden":true}
            // gives canSeeLabelSelection false.
            val canSeeLabelSelection = !jsonObject.optBoolean("hidden", false)
            return Company(id, label, canUpdateLabel, canSeeLabelSelection)
        }

        @JvmField val CREATOR: Parcelable.Creator<Company> = object : Parcelable.Creator<Company> {
            override fun createFromParcel(parcel: Parcel): Company {
                // Reads fields in the order writeToParcel writes them: id, label, then two ints
                // where any nonzero value means true.
                return Company(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Company?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(selectedLabel)
        dest.writeInt(if (canUpdateLabel) 1 else 0)
        dest.writeInt(if (canSeeLabelSelection) 1 else 0)
    }

}
