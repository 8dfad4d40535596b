/*
 * Holds a description, the loyalties on offer and an optional active one, built from a
 * RemoteLoyalties or rebuilt from a Parcel. The parcel layout is the description, the list count
 * followed by each AvailableLoyalty, then a 0/1 flag and, when 1, the ActiveLoyalty; writeToParcel
 * and CREATOR must keep this order.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable

data class Loyalties(
    val description: String,
    val loyalties: List<AvailableLoyalty>,
    val activeLoyalty: ActiveLoyalty?
) : Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeInt(loyalties.size)
        loyalties.forEach {
            it.writeToParcel(out, flags)
        }
        if (activeLoyalty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activeLoyalty.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Loyalties?> =
            object : Parcelable.Creator<Loyalties?> {
               override fun createFromParcel(parcel: Parcel): Loyalties {
                    return Loyalties(
                        parcel.readString()!!,
                        arrayListOf<AvailableLoyalty>().also {
                            // The count is read once when the range is built, then one
                            // AvailableLoyalty is read per entry.
                            for (i in 0 until parcel.readInt()) {
                                it.add(AvailableLoyalty.CREATOR.createFromParcel(parcel))
                            }
                        },
                        if (parcel.readInt() == 0) null else ActiveLoyalty.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }

                override fun newArray(size: Int): Array<Loyalties?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun from(remote: RemoteLoyalties): Loyalties? {
            // A missing description makes the whole result null; a missing list becomes empty, and
            // entries for which AvailableLoyalty.from gives null are dropped.
            return Loyalties(
                remote.description ?: return null,
                remote.loyalties?.mapNotNull { AvailableLoyalty.from(it) } ?: listOf(),
                remote.active_loyalty?.let { ActiveLoyalty.from(it) }
            )
        }
    }
}
