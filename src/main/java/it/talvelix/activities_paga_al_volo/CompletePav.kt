/*
 * Carries a positive-or-negative feedback flag between Android components: toIntent puts the
 * object into an Intent under PAV_DATA_EXTRA, and fromIntent reads it back through CREATOR.
 */
package it.talvelix.activities_paga_al_volo

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class CompletePav(
    val feedbackIsPositive: Boolean
) : Parcelable {

    fun toIntent(): Intent {
        return Intent().apply {
            putExtra(PAV_DATA_EXTRA, this@CompletePav)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as an int, 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (feedbackIsPositive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompletePav> {
            override fun createFromParcel(parcel: Parcel): CompletePav {
                return CompletePav(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CompletePav?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromIntent(intent: Intent): CompletePav? {
            // Returns null when the Intent holds no extra under this key.
            return intent.getParcelableExtra(PAV_DATA_EXTRA)
        }
    }
}
