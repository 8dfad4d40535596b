/*
 * Holds the token returned by the endpoint and implements Parcelable by hand, writing and reading
 * the one string field.
 */
package it.talvelix.feature.tripo.data.source.remote.model

import android.os.Parcel
import android.os.Parcelable

data class TripoTokenApiResponse(
    val token: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripoTokenApiResponse> {
        override fun createFromParcel(parcel: Parcel): TripoTokenApiResponse {
            // Reads back the single string written by writeToParcel; the non-null assertion throws
            // if the parcel holds null there.
            return TripoTokenApiResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TripoTokenApiResponse?> {
            return arrayOfNulls(size)
        }
    }
}
