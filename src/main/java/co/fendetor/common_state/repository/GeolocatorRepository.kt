/*
 * Declares one suspending reverse-geocoding call that turns coordinates into a short address
 * string, or null.
 */
package co.fendetor.common_state.repository

import org.json.JSONException

interface GeolocatorRepository {
    @Throws(JSONException::class)
    suspend fun geocodeShortAddress(latitude : Double, longitude : Double) : String?
}
