/*
 * Pairs a request id with an address index and moves them through a Parcel; writeToParcel and
 * CREATOR use the same order, string then int.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable

data class FavoriteAddressRideData(
    val requestId: String,
    val addressIndex: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteAddressRideData> = object : Parcelable.Creator<FavoriteAddressRideData> {
            // The !! holds because requestId is non-null, so writeToParcel never writes a null
            // string.
            override fun createFromParcel(parcel: Parcel) = FavoriteAddressRideData(
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<FavoriteAddressRideData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeInt(addressIndex)
    }
}
