/*
 * Parcelable enum of three activity filters, written to a parcel as the constant name and restored
 * with valueOf.
 */
package it.talvelix.feature.services.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class ActivityFilterType : Parcelable {
    ONGOING,
    SCHEDULED,
    COMPLETED;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ActivityFilterType> {
        /**
         * Throws if the parcel holds null or a name that no constant matches.
         */
        override fun createFromParcel(parcel: Parcel): ActivityFilterType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ActivityFilterType?> = arrayOfNulls(size)
    }
}
