/*
 * Describes a pickup point and can be passed between Android components as a Parcelable.
 * fromRemote builds one from a RemotePickupData and returns null if any required field is missing.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them; CREATOR
 * uses that constructor to rebuild instances.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Pickup data
 */

class PickupData(
    val id: String,

    val instructionsExtended: String,
    val imgUrl: String,
    val address: String,
    val coordinates: Coordinate,
    val area: List<Coordinate>,
    val distanceInMeter: Int
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them. The !! calls throw if a string
     * slot was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Coordinate.CREATOR.createFromParcel(parcel),
        // area is written as its size followed by each coordinate
        List(parcel.readInt()) { Coordinate.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(instructionsExtended)
        parcel.writeString(imgUrl)
        parcel.writeString(address)
        coordinates.writeToParcel(parcel, flags)
        // Writing the size first lets the reader know how many coordinates follow. For example, an
        // area of 3 points becomes the int 3 followed by three coordinates.
        parcel.writeInt(area.size)
        for (coordinate in area) {
            coordinate.writeToParcel(parcel, flags)
        }
        parcel.writeInt(distanceInMeter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * From remote
         *
         * @param remotePickupData
         * @return the pickup data, or null if a required field is missing
         */
        @JvmStatic
        fun fromRemote(remotePickupData: RemotePickupData?): PickupData? =
            if (remotePickupData == null) null else {

                // Each elvis return exits fromRemote itself, so a single missing required field
                // makes the whole result null.
                val id = remotePickupData.id ?: return null
                val description = remotePickupData.instructions_extended ?: return null
                val imgUrl = remotePickupData.img_url ?: return null
                val address = remotePickupData.address ?: return null
                val coordinate = Coordinate.fromRemote(remotePickupData.coordinates) ?: return null
                // A null area list rejects the pickup. Entries that Coordinate.fromRemote cannot
                // convert are dropped instead, so the area may end up shorter than the remote
                // list, or empty.
                val area = remotePickupData.area?.mapNotNull { Coordinate.fromRemote(it) } ?: return null
                // Falls back to 5000 when either distance_view or its DETAIL value is null.
                val distanceInMeter = remotePickupData.distance_view?.DETAIL ?: 5000

                PickupData(id, description, imgUrl, address, coordinate, area, distanceInMeter)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<PickupData> = object : Parcelable.Creator<PickupData> {
            override fun createFromParcel(parcel: Parcel): PickupData {
                return PickupData(parcel)
            }

            override fun newArray(size: Int): Array<PickupData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
