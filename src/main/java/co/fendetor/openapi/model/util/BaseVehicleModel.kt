/*
 * Common contract for a map vehicle: identity, provider, type, optional location and fuel, an
 * integration flag, and marker and pin lookups taking an optional Android Context.
 */
package co.fendetor.openapi.model.util

import android.content.Context
import com.quaderio.android.model.v3.Fuel
import com.quaderio.android.model.v3.Location
import com.google.android.gms.maps.model.BitmapDescriptor

interface BaseVehicleModel {

    fun getMarker(context: Context?, resource: String): BitmapDescriptor?
    fun markerId(): String

    fun getStringPinByProvider(context: Context?): String

    val id: String
    val provider: String?
    val type: String?
    val location: Location?
    val fuel: Fuel?
    val hasFullIntegration: Boolean

}
