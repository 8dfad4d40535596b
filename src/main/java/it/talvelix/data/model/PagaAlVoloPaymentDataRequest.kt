/*
 * Carries a payment request's unique id, integer amount and optional coordinates. They are
 * parcelled as the id, the amount, then a presence flag followed by the coordinates.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable

data class PagaAlVoloPaymentDataRequest(
    val unique_id: String,
    val amount: Int,
    val coords: Coordinates?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unique_id)
        parcel.writeInt(amount)
        // A 0 means no coordinates. A 1 is followed by the coordinates' own fields, which are read
        // back only after a nonzero flag.
        if (coords == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coords.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PagaAlVoloPaymentDataRequest> {
        /**
         * A null id read back becomes empty.
         */
        override fun createFromParcel(parcel: Parcel) = PagaAlVoloPaymentDataRequest(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.let { Coordinates.CREATOR.createFromParcel(parcel) }
        )
        override fun newArray(size: Int): Array<PagaAlVoloPaymentDataRequest?> = arrayOfNulls(size)
    }
}
