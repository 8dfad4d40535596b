/*
 * Carries a pair of int values, enter and exit, through a Parcel so it can travel inside intents
 * or bundles.
 */
package it.talvelix.ui.view.base

import android.os.Parcel
import android.os.Parcelable

data class AnimationData(val enter:Int,val exit:Int) : Parcelable {
    /**
     * Reads enter and then exit, the same order writeToParcel writes them; changing one order
     * alone would swap the values.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(enter)
        parcel.writeInt(exit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimationData> {
        override fun createFromParcel(parcel: Parcel): AnimationData {
            return AnimationData(parcel)
        }

        override fun newArray(size: Int): Array<AnimationData?> {
            return arrayOfNulls(size)
        }
    }
}
