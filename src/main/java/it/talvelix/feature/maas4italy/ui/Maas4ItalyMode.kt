/*
 * Names the screen's two modes and lets them be passed as a Parcelable, written as the constant's
 * name.
 */
package it.talvelix.feature.maas4italy.ui

import android.os.Parcel
import android.os.Parcelable

enum class Maas4ItalyMode : Parcelable {
    MODE_SKIP,
    MODE_BACK;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Maas4ItalyMode> {
        override fun createFromParcel(parcel: Parcel): Maas4ItalyMode {
            // Reads back the name written by writeToParcel; a name with no matching constant makes
            // valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Maas4ItalyMode?> {
            return arrayOfNulls(size)
        }
    }
}
