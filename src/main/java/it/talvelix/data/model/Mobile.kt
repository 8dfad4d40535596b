/*
 * Holds a phone number as a prefix and number with an optional validation flag, and writes it to
 * an Android Parcel and reads it back in a fixed field order.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable

data class Mobile(
    val prefix: String = "",
    val number: String = "",
    val validated: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prefix)
        parcel.writeString(number)
        // The nullable flag takes one or two ints: null writes 0, true writes 1,1 and false writes
        // 1,0.
        if (validated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (validated) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Mobile> {
        /**
         * A null string read back becomes empty.
         */
        override fun createFromParcel(parcel: Parcel) = Mobile(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
        )
        override fun newArray(size: Int): Array<Mobile?> = arrayOfNulls(size)
    }
}
