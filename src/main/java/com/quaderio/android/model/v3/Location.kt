/*
 * Models a place with optional coordinates, altitude, address details and a place identifier, and
 * converts it to the entity, Android, Google Maps and CommCoordinates types. Each of those four
 * conversions puts 0.0 in place of a missing latitude or longitude, so isValid should be checked
 * first when a real position matters. distanceInKm uses the spherical law of cosines on these
 * coordinates, and distanceInMeters scales its result.
 */
package com.quaderio.android.model.v3

import co.fendetor.openapi.model.CommCoordinates
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import java.util.UUID
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * id defaults to a fresh random UUID for each instance, while shortName defaults to an empty
 * string rather than null.
 */
open class Location(var id: String? = UUID.randomUUID().toString(),
               var name: String? = null,
               var address: String? = null,
               var shortName: String? = "",
               var alt: Double? = null,
               var description: String? = null,
               var lat: Double? = null,
               var lon: Double? = null,
               var houseNumber: String? = null,
               var googlePlaceId: String? = null) : Serializable {
    fun isValid(): Boolean {
        return lat != null && lon != null
    }

    /**
     * Missing coordinates become 0.0, and the sixth argument is always passed as null.
     */
    fun toOldLocation(): com.quaderio.android.model.entity.Location {
        return com.quaderio.android.model.entity.Location(lat
                ?: DEFAULT_LAT_LNG, lon
                ?: DEFAULT_LAT_LNG, address, googlePlaceId, name, null, houseNumber)
    }

    /**
     * The id is used as the provider name, and a missing altitude becomes 0.0.
     */
    fun toAndroidLocation(): android.location.Location {
        val location = android.location.Location(id)
        location.latitude = getLatOrDefault()
        location.longitude = getLonOrDefault()
        location.altitude = alt ?: 0.0
        return location

    }

    companion object {
        val DEFAULT_LAT_LNG = 0.0
    }

    fun toCommCoordinates(): CommCoordinates {
        // The third argument is alt; an unknown altitude is left out, not sent as 0.0.
        return CommCoordinates(getLatOrDefault(), getLonOrDefault(), alt)
    }

    fun getLatLng(): LatLng {
        return LatLng(lat
                ?: DEFAULT_LAT_LNG, lon
                ?: DEFAULT_LAT_LNG)
    }

    fun getLatOrDefault(): Double {
        return lat ?: DEFAULT_LAT_LNG
    }

    fun getLonOrDefault(): Double {
        return lon ?: DEFAULT_LAT_LNG
    }

    override fun toString(): String {
        return "Location(id=$id, name=$name, address=$address, shortName='$shortName', alt=$alt, description=$description, lat=$lat, lon=$lon, houseNumber=$houseNumber, googlePlaceId=$googlePlaceId)"
    }

    /**
     * distance to coordinates in km
     */
    fun distanceInKm(latitude: Double, longitude: Double): Double {
        // A location without coordinates reports 0.0 km, the same result as an identical point.
        if (lat == null || lon == null) {
            return 0.0
        }
        val theta = lon!! - longitude
        var dist = sin(deg2rad(lat!!)) * sin(deg2rad(latitude)) + (cos(deg2rad(lat!!)) * cos(deg2rad(latitude))
                * cos(deg2rad(theta)))
        // Rounding can push the cosine slightly above 1 for identical points, so it is kept within
        // the range acos accepts.
        dist = acos(dist.coerceIn(-1.0, 1.0))
        dist = rad2deg(dist)
        // Converts degrees of arc to statute miles at 69.09 per degree, then miles to km; for
        // example, two points one degree apart on a meridian give 69.09 × 1.609344 ≈ 111.19 km.
        dist = dist * 69.09
        dist *= 1.609344
        return dist
    }

    fun distanceInMeters(latitude: Double, longitude: Double): Double {
        return distanceInKm(latitude, longitude) * 1000
    }

    /**
     * Unlike the conversions, this keeps null coordinates, which print as "null".
     */
    fun getLocationString(): String {
        return "$lat,$lon"
    }

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }
}
