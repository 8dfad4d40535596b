/*
 * Adapts a Google Maps coordinate to the app's LatLng and makes it Parcelable. Latitude and
 * longitude are read through from the wrapped value. That value is either passed in directly or
 * built from two doubles.
 */
package it.dralelia.map

import android.os.Parcel
import android.os.Parcelable

class GoogleLatLngProxy(
    private var delegate: com.google.android.gms.maps.model.LatLng
) : LatLng, Parcelable {

    constructor(latitude: Double, longitude: Double) : this(
        com.google.android.gms.maps.model.LatLng(
            latitude,
            longitude
        )
    )

    override val latitude: Double
        get() = delegate.latitude

    override val longitude: Double
        get() = delegate.longitude

    override fun get(): com.google.android.gms.maps.model.LatLng {
        return delegate
    }

    override fun describeContents() = 0

    /**
     * Only the wrapped Google coordinate is written, as a nested Parcelable. createFromParcel must
     * read it back the same way and with the same class loader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(delegate, flags)
    }

    class Creator : Parcelable.Creator<GoogleLatLngProxy> {
        /**
         * The non-null assertion throws when the parcel holds null at this position.
         */
        override fun createFromParcel(source: Parcel): GoogleLatLngProxy =
            GoogleLatLngProxy(
                source.readParcelable<com.google.android.gms.maps.model.LatLng>(GoogleLatLngProxy::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<GoogleLatLngProxy?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleLatLngProxy> = Creator()
    }
}
