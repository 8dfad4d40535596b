/*
 * Pairs an Italian and an English text and parcels them as two strings in that order.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable

data class Multilanguage(
    val it: String,
    val en: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(it)
        parcel.writeString(en)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Multilanguage> {
        /**
         * A null string read back becomes empty, so both properties stay non-null after
         * unparcelling.
         */
        override fun createFromParcel(parcel: Parcel) = Multilanguage(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )
        override fun newArray(size: Int): Array<Multilanguage?> = arrayOfNulls(size)
    }
}
