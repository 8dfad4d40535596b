/*
 * Wraps Google Places autocomplete in blocking calls and adds two coordinate helpers. Both
 * getAutocomplete overloads build a FindAutocompletePredictionsRequest from a query, optional
 * bounds and a fresh session token, and start it on the PlacesClient. They then poll the Task
 * every 200 ms on the calling thread until it completes, and return the predictions, or null on
 * any failure. isClockwise tests the winding of a polygon, and containsLatLon checks a JSON object
 * for a usable coordinate pair; neither uses the Places code.
 */
package com.quaderio.android.model.utility.java.model.support

import android.util.Log

import com.quaderio.android.model.utility.java.Helper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

import org.json.JSONObject

open class LocationSupportBase {

    companion object {
        @JvmField
        var placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG
        )

        /**
         * In this variant country goes to setCountry, and the bounds only bias the results. A null
         * placesClient leaves the task null, so the non-null assertion on its result throws, the
         * catch logs it, and the method returns null. A failed task ends the same way, because
         * reading result on a failed Task throws.
         */
        @JvmStatic
        fun getAutocomplete(
            constraint: CharSequence,
            mBounds: LatLngBounds?,
            placesClient: PlacesClient?,
            country: String?
        ): ArrayList<AutocompletePrediction?>? {
            Helper.traceD("LocationSupportUi", "Starting autocomplete query for: $constraint",false)
            try {
                // Create a new token for the autocomplete session. Pass this to FindAutocompletePredictionsRequest, and once again when the user makes a selection (for example when calling fetchPlace()).
                val token = AutocompleteSessionToken.newInstance()

                // Create a RectangularBounds object.
                var bounds: RectangularBounds? = null
                if (mBounds != null) bounds = RectangularBounds.newInstance(
                    mBounds.southwest,
                    mBounds.northeast
                )

                // Use the builder to create a FindAutocompletePredictionsRequest.
                val request =
                    FindAutocompletePredictionsRequest.builder() // Call either setLocationBias() OR setLocationRestriction().
                        .setLocationBias(bounds)
                        .setCountry(country)
                        .setSessionToken(token)
                        .setQuery(constraint.toString())
                        .build()

                var responseTask: Task<FindAutocompletePredictionsResponse>? = null

                if (placesClient != null) responseTask = placesClient.findAutocompletePredictions(request)

                // Block until the query completes
                while (responseTask != null && !responseTask.isComplete) {
                    try {
                        // An interrupt is printed and the loop keeps waiting; only completion of
                        // the task ends it.
                        Thread.sleep(200)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }

                val response: FindAutocompletePredictionsResponse = responseTask?.result!!
                val predictions = ArrayList(
                    response.autocompletePredictions
                )

                return predictions
            } catch (ex: Exception) {
                Helper.traceE("LocationSupportUi", "Google API client is not connected for autocomplete query. ${Log.getStackTraceString(ex)}",false)
            }
            return null
        }

        /**
         * A call with three arguments resolves here, since useRestrictCity has a default and the
         * String? overload needs all four. A true value limits results to the bounds, while false
         * only biases results towards them.
         */
        @JvmStatic
        fun getAutocomplete(
            constraint: CharSequence,
            mBounds: LatLngBounds?,
            placesClient: PlacesClient?,
            useRestrictCity: Boolean = false
        ): ArrayList<AutocompletePrediction?>? {
            try {
                Helper.traceD(
                    "LocationSupportUi",
                    "Starting autocomplete query for: $constraint",false
                )

                // Create a new token for the autocomplete session. Pass this to FindAutocompletePredictionsRequest, and once again when the user makes a selection (for example when calling fetchPlace()).
                val token = AutocompleteSessionToken.newInstance()

                // Create a RectangularBounds object.
                var bounds: RectangularBounds? = null
                if (mBounds != null) bounds = RectangularBounds.newInstance(
                    mBounds.southwest,
                    mBounds.northeast
                )

                // Use the builder to create a FindAutocompletePredictionsRequest.
                val request = FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(token)
                    .setQuery(constraint.toString())
                // Call either setLocationBias() OR setLocationRestriction().
                if (useRestrictCity) {
                    request.setLocationRestriction(bounds)
                } else {
                    request.setLocationBias(bounds)
                }

                var responseTask: Task<FindAutocompletePredictionsResponse>? = null

                if (placesClient != null) {
                    responseTask = placesClient.findAutocompletePredictions(request.build())
                }

                // Block until the query completes
                while (responseTask != null && !responseTask.isComplete) {
                    try {
                        Thread.sleep(200)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }

                // A null client or a failed task throws here, as in the other overload. The catch
                // below then logs a "not connected" message whatever the cause and returns null.
                val response: FindAutocompletePredictionsResponse = responseTask?.result!!
                val predictions = ArrayList(
                    response.autocompletePredictions
                )

                return predictions
            } catch (ex: Exception) {
                Helper.traceE("LocationSupportUi", "Google API client is not connected for autocomplete query. ${Log.getStackTraceString(ex)}",false)
            }
            return null
        }

        /**
         * Sums (lat2 − lat1)·(lon2 + lon1) over each edge, closing the ring from the last point,
         * and treats the ring as clockwise when the sum is zero or negative. Example with (lat,
         * lon) points (0,0),(0,1),(1,1),(1,0): the edges add 0, 0, 2 and 0, the sum is 2, and it
         * returns false. An empty list throws on region[n - 1]. A single point or collinear points
         * give 0 and return true.
         */
        @JvmStatic
        fun isClockwise(region: List<LatLng>): Boolean {
            val n = region.size
            var sum = 0.0
            var p2: LatLng
            var p1 = region[n - 1]
            for (q in region) {
                p2 = q
                sum += (p2.latitude - p1.latitude) * (p2.longitude + p1.longitude)
                p1 = p2
            }

            return sum <= 0
        }

        /**
         * True only for a non-null object that has both "latitude" and "longitude" non-null, or
         * both "lat" and "lon" non-null. Keys from different pairs, such as "latitude" with "lon",
         * give false, and the values are not checked to be numbers.
         */
        @JvmStatic
        fun containsLatLon(coordinate: JSONObject?): Boolean {
            return (coordinate != null) && ((coordinate.has("latitude") && coordinate.has("longitude") && !coordinate.isNull("latitude") && !coordinate.isNull("longitude")) || (coordinate.has("lat") && coordinate.has(
                "lon"
            ) && !coordinate.isNull("lat") && !coordinate.isNull("lon")))
        }
    }
}
