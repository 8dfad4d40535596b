/*
 * Carries a ride's currency and request id through a Parcel, writing the Currency as a
 * Serializable and then the id as a string.
 */
package it.talvelix.models

import android.os.Parcel
import android.os.Parcelable

import java.util.Currency

data class RideInfoForAnomaly(
    val currency: Currency,
    val requestId: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeSerializable(currency)
            writeString(requestId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RideInfoForAnomaly> {
            override fun createFromParcel(parcel: Parcel): RideInfoForAnomaly {
                // Reads the values in the same order writeToParcel writes them; reordering either
                // side would put the wrong data into each field.
                return RideInfoForAnomaly(parcel.run {
                    readSerializable() as Currency
                }, parcel.run {
                    readString()
                })
            }

            override fun newArray(size: Int) = arrayOfNulls<RideInfoForAnomaly>(size)
        }
    }
}
