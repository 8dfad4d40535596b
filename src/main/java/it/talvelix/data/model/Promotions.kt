/*
 * Groups a left promotion, a right promotion and a service dialog, each optional, parsed from one
 * JSON object and carried as a Parcelable. For each field in turn, writeToParcel emits a 1 or 0
 * flag and, when the flag is 1, the nested object's own parcel data. The CREATOR reads the flags
 * and objects back in exactly that order, so adding or reordering a field means changing both
 * methods together.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

data class Promotions(
    val promotion_left: Promotion?,
    val promotion_right: Promotion?,
    val promotion_dialog: ServiceDialog?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Promotions> {
            override fun createFromParcel(parcel: Parcel) = Promotions(
                if (parcel.readInt() == 0) null else Promotion.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Promotion.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServiceDialog.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Promotions>(size)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject?): Promotions? {
            // A null input yields null; keys absent from the object reach the nested fromJson
            // calls as null.
            json ?: return null
            return Promotions(
                Promotion.fromJson(json.optJSONObject("promotion_left")),
                Promotion.fromJson(json.optJSONObject("promotion_right")),
                ServiceDialog.fromJson(json.optJSONObject("promotion_dialog")),
            )
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        promotion_left?.let {
            out.writeInt(1)
            promotion_left.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        promotion_right?.let {
            out.writeInt(1)
            promotion_right.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        // The dialog is written last, so createFromParcel must also read it last, after both
        // promotions.
        promotion_dialog?.let {
            out.writeInt(1)
            promotion_dialog.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }

    }
}
