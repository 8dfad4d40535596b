/*
 * Holds a lat/lng pair as a data class, so equality is by value, and lets it travel in a Parcel as
 * two doubles.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable

data class Coordinates (val lat: Double, val lng: Double) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Coordinates> = object : Parcelable.Creator<Coordinates> {
            override fun createFromParcel(source: Parcel): Coordinates {
                // Reads lat then lng, the order writeToParcel writes them; swapping either side
                // would quietly exchange the two values.
                return Coordinates(source.readDouble(), source.readDouble())
            }

            override fun newArray(size: Int): Array<Coordinates?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
    }
}
