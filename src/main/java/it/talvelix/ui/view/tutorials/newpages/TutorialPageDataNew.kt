/*
 * Holds the content of one tutorial page: a title, an optional Lottie resource id and a list of
 * actions. It is Parcelable so it can travel in fragment arguments, and the parcel constructor
 * reads the fields in the same order that writeToParcel writes them.
 */
package it.talvelix.ui.view.tutorials.newpages

import android.os.Parcel
import android.os.Parcelable
import it.talvelix.ui.view.tutorials.TutorialAction

data class TutorialPageDataNew(val title: String?,
                               val lottieRes: Int? = null,
                               val actions: ArrayList<TutorialAction>? = ArrayList()) : Parcelable {

    /**
     * Always yields a non-null actions list, and lottieRes read from a parcel is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        ArrayList<TutorialAction>().apply { parcel.readTypedList(this, TutorialAction.CREATOR) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // a missing animation is written as 0
        parcel.writeInt(lottieRes ?: 0)
        parcel.writeTypedList(actions)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TutorialPageDataNew> = object : Parcelable.Creator<TutorialPageDataNew> {
            override fun createFromParcel(parcel: Parcel): TutorialPageDataNew = TutorialPageDataNew(parcel)

            override fun newArray(size: Int): Array<TutorialPageDataNew?> = arrayOfNulls(size)
        }
    }
}
