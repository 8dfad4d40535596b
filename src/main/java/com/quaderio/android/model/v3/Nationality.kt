/*
 * Makes a nationality record Parcelable so it can be passed between Android components. The
 * secondary constructor rebuilds it by reading the three strings in the same order that
 * writeToParcel writes them.
 */
package com.quaderio.android.model.v3

import android.os.Parcel
import android.os.Parcelable

/**
 * A nationality with its code and label.
 *
 */
data class Nationality(
        val code: String?,
        val extraUe: String?,
        val label: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order code, extraUe, label must match the read order in the Parcel
        // constructor, or values land in the wrong fields.
        parcel.writeString(code)
        parcel.writeString(extraUe)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Nationality> {
        override fun createFromParcel(parcel: Parcel): Nationality {
            return Nationality(parcel)
        }

        override fun newArray(size: Int): Array<Nationality?> {
            return arrayOfNulls(size)
        }
    }


}
