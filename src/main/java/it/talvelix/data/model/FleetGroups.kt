/*
 * Holds a FleetDialog together with a list of FleetGroup entries, builds them from JSON and moves
 * them through an Android Parcel. fromJson returns null when the input, the dialog or the
 * fleetGroups array is missing. writeToParcel and createFromParcel must keep the same order: the
 * dialog, then the group count, then each group.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.ext.mapNotNull
import org.json.JSONObject

data class FleetGroups(
    val dialog: FleetDialog,
    val fleetGroups: List<FleetGroup>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FleetGroups> {
            override fun createFromParcel(parcel: Parcel): FleetGroups = FleetGroups(
                dialog = FleetDialog.CREATOR.createFromParcel(parcel),
                fleetGroups = List(parcel.readInt()) { FleetGroup.CREATOR.createFromParcel(parcel) },
            )

            override fun newArray(size: Int): Array<FleetGroups?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): FleetGroups? = json?.run {
            val dialog = FleetDialog.fromJson(optJSONObject("dialog")) ?: return null
            val fleetGroups = optJSONArray("fleetGroups")?.mapNotNull { array, i -> FleetGroup.fromJson(array.optJSONObject(i)) }
                ?: return null
            FleetGroups(dialog, fleetGroups)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dialog.writeToParcel(parcel, flags)
        parcel.writeInt(fleetGroups.size)
        fleetGroups.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
