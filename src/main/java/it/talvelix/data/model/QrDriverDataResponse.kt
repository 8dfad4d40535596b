/*
 * Carries a QR driver lookup response of seven strings as a Parcelable, and only error may be
 * null. writeToParcel writes the strings in declaration order and createFromParcel reads them in
 * that same order. Because of the non-null asserts, a null in any other slot throws a
 * NullPointerException when the parcel is read.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable

data class QrDriverDataResponse(
        val status: String,
        val error: String?,
        val license: String,
        val tag: String,
        val model: String,
        val plate: String,
        val unique_id: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QrDriverDataResponse> {
            override fun createFromParcel(parcel: Parcel) = QrDriverDataResponse(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
            )
            override fun newArray(size: Int) = arrayOfNulls<QrDriverDataResponse>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int){
        out.writeString(status)
        // The only nullable slot; readString hands the null back on the other side.
        out.writeString(error)
        out.writeString(license)
        out.writeString(tag)
        out.writeString(model)
        out.writeString(plate)
        out.writeString(unique_id)
    }
}
