/*
 * Holds the content of one tutorial page (title, message, action buttons, colors and an optional
 * icon) and writes it to and reads it from a Parcel so pages can be handed between components. The
 * parcel constructor reads in the same order writeToParcel writes, and the actions travel as a
 * typed list of TutorialAction entries.
 */
package it.talvelix.ui.view.tutorials

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils

data class TutorialPageData(
    val title: SpannableString,
    val message: SpannableString,
    val actions: ArrayList<TutorialAction> = arrayListOf(),
    val bgColor: Int,
    val textColor: Int,
    val icon: Int? = null
) : android.os.Parcelable {

    constructor(parcel: Parcel) : this(
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel) as SpannableString,
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel) as SpannableString,
        ArrayList<TutorialAction>().apply {
            // readTypedList fills the new list through TutorialAction.CREATOR directly, matching
            // writeTypedList, which stores no class names, so every entry must be a
            // TutorialAction.
            parcel.readTypedList(this, TutorialAction.CREATOR)
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { if (it == -1) null else it }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, parcel, flags)
        TextUtils.writeToParcel(message, parcel, flags)
        parcel.writeTypedList(actions)
        parcel.writeInt(bgColor)
        parcel.writeInt(textColor)
        // -1 marks a missing icon
        parcel.writeInt(icon ?: -1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<TutorialPageData> {
            override fun createFromParcel(parcel: Parcel): TutorialPageData {
                return TutorialPageData(parcel)
            }

            override fun newArray(size: Int): Array<TutorialPageData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
