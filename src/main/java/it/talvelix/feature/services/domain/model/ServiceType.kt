/*
 * Parcelable enum of service kinds, written to a parcel as the constant name and read back with
 * valueOf; fromString matches names exactly, so "TAXI" gives TAXI while "taxi" gives null.
 */
package it.talvelix.feature.services.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmStatic

enum class ServiceType : Parcelable {
    TAXI,
    TAXI_TG,
    TAXI_POOL,
    TRAIN,
    TPL,
    NCC,
    SHARING,
    CAR_SHARING,
    BIKE_SHARING,
    SCOOTER_SHARING,
    MOPED_SHARING,
    PARKING;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceType> = object : Parcelable.Creator<ServiceType> {
            override fun createFromParcel(parcel: Parcel): ServiceType =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ServiceType?> = arrayOfNulls(size)
        }

        // Returns null for a null or unknown name instead of throwing
        @JvmStatic
        fun fromString(value: String?): ServiceType? =
            runCatching { value?.let { valueOf(it) } }.getOrDefault(null)
    }
}
