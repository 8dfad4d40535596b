/*
 * Requests a route between two locations for the given travel mode and copies the first route's
 * first-leg duration, distance, end address and overview polyline onto the passed point. It always
 * returns a Bundle holding a listener code, the raw response text, the updated point and the mode.
 */
package com.quaderio.android.core.network

import android.location.Location
import android.os.Bundle

import com.quaderio.android.core.network.listener.UrbiNetworkListener
import com.quaderio.android.model.TypeTrasport
import com.quaderio.android.model.entity.UrbiGeoPoint

import java.util.Locale

import org.json.JSONObject

suspend fun UrbiNetworkNew.fetchGoogleDirectionByMode(
    urbiGeoPoint: UrbiGeoPoint?,
    startLocation: Location?, endLocation: Location?, mode: String?
): Bundle? {
    val bundle: Bundle
    val response: JSONObject
    // Highways are only avoided for vehicle sharing routes
    var tolls = "tolls|ferries"
    // The point must be non-null, because the !! here throws before any request is sent.
    if (urbiGeoPoint!!.typeTrasport == TypeTrasport.VEHICLE_SHARING) tolls = "tolls|highways|ferries"
    // Coordinates are joined as "lat,lng", so latitude 45.46 and longitude 9.19 give "45.46,9.19".
    val origin = startLocation!!.latitude.toString() + "," + startLocation.longitude
    val endPoint = endLocation!!.latitude.toString() + "," + endLocation.longitude
    val language = Locale.getDefault().language
    response = urbiApi.callGoogleDirectionV3(origin, endPoint, mode, language, tolls, null)
    // Only the first route and its first leg are read. With no routes or no legs the point keeps
    // its old values, but the Bundle is still built.
    if (response.has("routes") && response.getJSONArray("routes").length() > 0) {
        val route = response.getJSONArray("routes").getJSONObject(0)
        if (route.has("legs") && route.getJSONArray("legs").length() > 0) {
            val leg = route.getJSONArray("legs").getJSONObject(0)
            if (leg != null) {
                if (leg.has("duration") && leg.getJSONObject("duration").has("value")) {
                    // walkTime takes the leg's duration value whatever mode was requested.
                    urbiGeoPoint.walkTime = leg.getJSONObject("duration").getInt("value")
                }
                if (leg.has("distance") && leg.getJSONObject("distance").has("value")) {
                    urbiGeoPoint.distance = leg.getJSONObject("distance").getInt("value").toFloat()
                }
                if (leg.has("end_address")) {
                    urbiGeoPoint.address = leg.getString("end_address")
                }
                urbiGeoPoint.polyline =
                    route.optJSONObject("overview_polyline").optString("points")
            }
        }
    }
    // The Bundle is built even when no route came back, so receivers get the raw JSON in PARAM2
    // either way.
    bundle = Bundle()
    bundle.putInt("PARAM1", UrbiNetworkListener.CODE_GOOGLE_DIRECTION_BYMODE)
    bundle.putString("PARAM2", response.toString())
    bundle.putSerializable("PARAM3", urbiGeoPoint)
    bundle.putSerializable("PARAM4", mode)
    return bundle
}
