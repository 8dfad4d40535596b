/*
 * Describes a selectable fleet group read from JSON and parceled between components; fromJson
 * demands four non-null strings, while the selected flag defaults to false.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.realOptBoolean
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class FleetGroup(
    val id: String,
    val name: String,
    val description: String,
    val icon: String,
    val selected: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FleetGroup> = object : Parcelable.Creator<FleetGroup> {
            // Order matches writeToParcel: four strings, then an int that reads as true when
            // non-zero.
            override fun createFromParcel(parcel: Parcel) = FleetGroup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<FleetGroup?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): FleetGroup? {
            if (json == null) {
                return null
            }

            // A null for id, name, description or icon returns null for the whole group; only
            // selected has a fallback.
            return FleetGroup(
                id = json.realOptString("id") ?: return null,
                name = json.realOptString("name") ?: return null,
                description = json.realOptString("description") ?: return null,
                icon = json.realOptString("icon") ?: return null,
                selected = json.realOptBoolean("selected", false) ?: false
            )
        }
    }

    override fun describeContents(): Int =0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go first and the flag last as 1 or 0, mirroring what CREATOR reads.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(icon)
        (parcel.writeInt(if(selected) 1 else 0))
    }
}
