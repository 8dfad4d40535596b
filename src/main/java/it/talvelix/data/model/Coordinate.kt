/*
 * Holds a latitude/longitude pair parsed from JSON or from a RemoteCoordinate, and parcelled as
 * two doubles. Both factories return null unless both values are present, so a Coordinate never
 * holds only half a position.
 */
package it.talvelix.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class Coordinate(
        val latitude: Double,
        val longitude: Double
): Parcelable {

    companion object {

        @JvmStatic
        fun fromJson(json: JSONObject?): Coordinate? {
            json ?: return null
            // optDouble yields NaN for a missing or non-numeric key, so NaN counts as absent; for
            // example, {"latitude": 45.1} returns null.
            val lat = json.optDouble("latitude").takeIf { !it.isNaN() } ?: return null
            val lng = json.optDouble("longitude").takeIf { !it.isNaN() } ?: return null
            return Coordinate(lat, lng)
        }

        @JvmStatic
        fun fromRemote(remote: RemoteCoordinate?): Coordinate? {
            remote ?: return null
            // A null on either nullable field aborts the conversion rather than defaulting to
            // zero.
            val lat = remote.latitude ?: return null
            val lng = remote.longitude ?: return null
            return Coordinate(lat, lng)
        }

        @JvmField val CREATOR: Parcelable.Creator<Coordinate> = object : Parcelable.Creator<Coordinate> {
            // Reads latitude before longitude, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel): Coordinate {
                return Coordinate(
                        parcel.readDouble(),
                        parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Coordinate?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

}
