/*
 * Describes one button on a tutorial page and lets it travel through a Parcel. The button holds
 * its label, its look, an optional Intent and animation, whether pressing it closes the tutorial,
 * and tracking category/event. Each nested type (StrokeData, the two Style kinds, TrackingInfo)
 * has its own writeToParcel and CREATOR. The outer class writes them as nested parcelables, so on
 * read the class name stored in the parcel picks the matching CREATOR. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package it.talvelix.ui.view.tutorials

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils
import it.talvelix.R
import it.talvelix.ui.view.base.AnimationData
import timber.log.Timber

/**
 * closeTutorial defaults to true, so an action ends the tutorial unless told otherwise; intent,
 * animation and trackingInfo may be null and are then written as null parcelables.
 */
data class TutorialAction(
        val name: SpannableString,
        val style: Style,
        val intent: Intent? = null,
        val animation: AnimationData? = null,
        val closeTutorial: Boolean = true,
        val trackingInfo: TrackingInfo? = null
): Parcelable {

    /**
     * Reads label, style, intent, animation, the flag and tracking info in writeToParcel's order;
     * the label was written as spanned text so it reads back as a SpannableString, and style is
     * asserted non-null to fit its non-null property.
     */
    constructor(parcel: Parcel) : this(
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel) as SpannableString,
            parcel.readParcelable(Style::class.java.classLoader)!!,
            parcel.readParcelable(Intent::class.java.classLoader),
            parcel.readParcelable(AnimationData::class.java.classLoader),
            parcel.readInt() == 1,
            parcel.readParcelable(TrackingInfo::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(name, parcel, flags)
        // writeParcelable also stores the concrete class name (Full or Text), which readParcelable
        // uses to find that subclass's CREATOR.
        parcel.writeParcelable(style, 0)
        parcel.writeParcelable(intent, 0)
        parcel.writeParcelable(animation, 0)
        // The boolean goes as an int, and the constructor maps only 1 back to true.
        parcel.writeInt(if (closeTutorial) 1 else 0)
        parcel.writeParcelable(trackingInfo, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val TAG = "TutorialAction"

        @JvmField
        val CREATOR = object : Parcelable.Creator<TutorialAction> {
            override fun createFromParcel(parcel: Parcel): TutorialAction {
                Timber.e(TAG, parcel.dataSize().toString())
                return TutorialAction(parcel)
            }

            override fun newArray(size: Int): Array<TutorialAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stroke width and color, parcelled as two ints with width first, the same order the Creator
     * reads them.
     */
    data class StrokeData(
            val width: Int,
            val color: Int): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(width)
            parcel.writeInt(color)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<StrokeData> {

            override fun createFromParcel(parcel: Parcel): StrokeData {
                return StrokeData(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<StrokeData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR = Creator()
        }
    }

    /**
     * Base of the button looks; the private constructor means only the classes nested here can
     * extend it, res is the layout each one uses, and bgColor and strokeData stay null unless a
     * subclass passes them.
     */
    abstract class Style private constructor(
            open val res: Int,
            open val textColor: Int,
            open val bgColor: Int? = null,
            open val strokeData: StrokeData? = null
    ): Parcelable {

        /**
         * Filled button using tutorial_button1 with both a text and a background color, parcelled
         * as textColor then bgColor.
         */
        class Full(override val textColor: Int, override val bgColor: Int): Style(R.layout.tutorial_button1, textColor, bgColor) {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(textColor)
                parcel.writeInt(bgColor)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<Full> {

                override fun createFromParcel(parcel: Parcel): Full {
                    val textColor = parcel.readInt()
                    val bgColor = parcel.readInt()
                    return Full(textColor, bgColor)
                }

                override fun newArray(size: Int): Array<Full?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR = Creator()
            }
        }

        /**
         * Text-only button using tutorial_button2 with just a text color, so bgColor and
         * strokeData stay null and only textColor is parcelled.
         */
        class Text(override val textColor: Int): Style(R.layout.tutorial_button2, textColor) {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(textColor)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<Text> {

                override fun createFromParcel(parcel: Parcel): Text {
                    return Text(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Text?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR = Creator()
            }
        }
    }

    /**
     * Category and event strings; both are non-null, so the Creator asserts on read and a missing
     * string throws.
     */
    data class TrackingInfo(
            val category: String,
            val event: String
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(category)
            parcel.writeString(event)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator: Parcelable.Creator<TrackingInfo> {

            override fun createFromParcel(parcel: Parcel): TrackingInfo {
                return TrackingInfo(
                        category = parcel.readString()!!,
                        event = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TrackingInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR = Creator()
        }
    }
}
