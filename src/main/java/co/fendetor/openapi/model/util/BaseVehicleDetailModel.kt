/*
 * Extends the base vehicle contract with name, plate, highlighted marker lookups, a double-booking
 * check and a mutable booked flag.
 */
package co.fendetor.openapi.model.util

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptor

interface BaseVehicleDetailModel : BaseVehicleModel {

    val name: String?
    val licensePlate: String?

    fun getMarkerHighlighted(context: Context): BitmapDescriptor?

    fun getStringPinHighlightedByProvider(context: Context?): String?

    fun canHaveTwoBook(): Boolean

    var isBooked: Boolean

}
