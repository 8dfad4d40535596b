/*
 * Describes a Lottie animation (source URL, playback flags, progress range, optional size in dp)
 * and loads it into a LottieAnimationView. Instances come from fromJson or from a Parcel.
 * writeToParcel and CREATOR share one field order in which each nullable value is preceded by an
 * int flag, 0 for null and 1 for present, and the nested Size uses the same scheme inline. applyTo
 * uses the view's tag to avoid reloading an animation the view already holds.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import it.talvelix.ui.ext.realOptBoolean
import it.talvelix.ui.ext.realOptString
import it.talvelix.utility.Utils
import org.json.JSONObject
import timber.log.Timber

data class LottieData(
    val _id: String?,
    val url: String?,
    val message: String?,
    val animated: Boolean?,
    val loop: Boolean?,
    val start: Float?,
    val stop: Float?,
    val size: Size?
) : Parcelable {
    /**
     * Returns the same view for chaining. A tag equal to a non-null _id skips the load and only
     * adjusts progress; otherwise a non-empty url triggers a full reload, and a null or empty url
     * leaves the view as it was.
     */
    fun applyTo(lottieAnimationView: LottieAnimationView): LottieAnimationView {
        // The view is tagged with the id of the animation it already holds: don't reload it
        if (lottieAnimationView.tag == _id && _id != null) {
            if (!lottieAnimationView.isAnimating) {
                // Parks an idle view at the end of the range, e.g. stop 0.75 shows the frame at 75
                // percent; with no stop it shows the last frame.
                lottieAnimationView.progress = this.stop ?: 1F
            }
        } else {
            if (!this.url.isNullOrEmpty()) {
                // Set before loading so the next call with the same _id takes the first branch.
                lottieAnimationView.setTag(_id)

                lottieAnimationView.pauseAnimation()

                // Load failures reported by Lottie are logged under the "Lottie" tag.
                lottieAnimationView.setFailureListener { e: Throwable ->
                    Timber.e(e, "Lottie")
                }
                lottieAnimationView
                    .setAnimationFromUrl(this.url);

                // -1 repeats without end; 0 plays once, which is also what a null loop gives.
                lottieAnimationView.setRepeatCount(if (this.loop == true) -1 else 0);

                // Each axis is converted on its own, so a size with width 100 and no height gives
                // 100 dp in px wide and WRAP_CONTENT high. Nothing is resized when the view has no
                // layout params.
                lottieAnimationView.getLayoutParams()
                    ?.let {
                        it.width =
                            this.size?.width?.let { Utils.dpToPx(it.toFloat(), lottieAnimationView.context.resources) }
                                ?: ViewGroup.LayoutParams.WRAP_CONTENT
                        it.height =
                            this.size?.height?.let { Utils.dpToPx(it.toFloat(), lottieAnimationView.context.resources) }
                                ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                // Limits playback to a fraction of the animation; start 0.2 and stop 0.8 play only
                // the middle 60 percent, and the defaults cover all of it.
                lottieAnimationView.setMinProgress(this.start ?: 0F)
                lottieAnimationView.setMaxProgress(this.stop?: 1F)

                // Null counts as true, so only an explicit false keeps the animation from
                // starting.
                if (animated != false) {
                    lottieAnimationView.playAnimation()
                }
            }
        }
        return lottieAnimationView
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(url)
        out.writeString(message)
        // Flag then value, booleans as 1 or 0; this order must match CREATOR.createFromParcel.
        if (animated == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (animated) 1 else 0)
        }
        if (loop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (loop) 1 else 0)
        }
        if (start == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(start)
        }
        if (stop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(stop)
        }
        if (size == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            size.writeToParcel(out, flags)
        }
    }

    data class Size(val width: Int?, val height: Int?) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same flag-then-value layout as the outer class, so LottieData can embed it inline.
            if (width == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(width)
            }
            if (height == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(height)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Size?> = object : Parcelable.Creator<Size?> {
                // Each flag is read first and the value only when the flag is non-zero, width
                // before height.
                override fun createFromParcel(parcel: Parcel): Size {
                    return Size(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Size?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmStatic
            fun fromJson(json: JSONObject?): Size? {
                // A missing or null width or height gives null rather than 0, so the view falls
                // back to WRAP_CONTENT.
                return if (json == null) null else Size(
                    if (json.isNull("width")) null else json.optInt("width"),
                    if (json.isNull("height")) null else json.optInt("height")
                )
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LottieData?> = object : Parcelable.Creator<LottieData?> {
            override fun createFromParcel(parcel: Parcel): LottieData {
                // A null Size was written as a single 0 flag, so the nested creator runs only
                // after a 1.
                return LottieData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LottieData?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): LottieData? {
            // Null input gives null. A missing or JSON-null start or stop becomes null, so applyTo
            // falls back to 0 and 1; a missing or non-object size gives a null Size.
            return if(json == null) null else LottieData(
                json.realOptString("_id"),
                json.realOptString("url"),
                json.realOptString("message"),
                json.realOptBoolean("animated"),
                json.realOptBoolean("loop"),
                if (json.isNull("start")) null else json.optDouble("start").toFloat(),
                if (json.isNull("stop")) null else json.optDouble("stop").toFloat(),
                Size.fromJson(json.optJSONObject("size"))
            )
        }
    }
}
