/*
 * Requests location updates only after the device's location settings have been checked against
 * one shared request. startLocationUpdates records the callback in requestedCallbacks, runs the
 * asynchronous settings check, and subscribes the callback when the check succeeds.
 * stopLocationUpdates removes the callback from the set and unsubscribes it. Because of the set, a
 * stop that arrives while a check is still pending also cancels the later subscription. When the
 * check fails with a resolvable error, the given activity is asked to show the resolution screen.
 */
package it.talvelix.parkingstop.parkingZones.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.IntentSender
import it.talvelix.parkingstop.utils.LocationsProxy
import it.dralelia.core.OnFailureListener
import it.dralelia.core.OnSuccessListener
import it.dralelia.location.FusedLocationProviderClient
import it.dralelia.location.LocationCallback
import it.dralelia.location.LocationRequest
import it.dralelia.location.LocationSettingsResponse
import it.dralelia.location.SettingsClient

typealias OnSuccess = (LocationSettingsResponse) -> Unit

class ParkingZonesLocationHelper(val application: Application) {

    private val locationClient: FusedLocationProviderClient by lazy {
        LocationsProxy.getClient(application)
    }

    private val locationSettingsClient: SettingsClient by lazy {
        LocationsProxy.getSettingsClient(application)
    }

    /**
     * Holds the callbacks whose start has not been cancelled. It is checked when the settings
     * result arrives, which can be after the caller has already stopped.
     */
    private val requestedCallbacks = mutableSetOf<LocationCallback>()

    /**
     * Built once on first use and reused by both the settings check and every subscription, so
     * both see the same interval, smallest displacement and balanced-power priority.
     */
    private val locationRequest: LocationRequest by lazy {
        LocationsProxy.getRequest()
                .setSmallestDisplacement(150F)
                .setInterval(2500)
                .setPriority(LocationRequest.Priority.PRIORITY_BALANCED_POWER_ACCURACY)
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates(activity: Activity, locationCallback: LocationCallback) {
        requestedCallbacks.add(locationCallback)
        // Passing false means setAlwaysShow(false) on the settings request. Subscription happens
        // only inside the success lambda, never on failure.
        checkLocationSettings(false,activity) {
            // If stopLocationUpdates ran for this callback before the check finished, the callback
            // is gone from the set and no subscription is made, so a stopped screen is not
            // subscribed late.
            if (locationCallback !in requestedCallbacks) return@checkLocationSettings
            locationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    null
            )
        }
    }

    private fun checkLocationSettings(required: Boolean, activity: Activity, onSuccess: OnSuccess) {

        val onSuccessListener = object : OnSuccessListener<LocationSettingsResponse> {
            override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
                (onSuccess)(locationSettingsResponse)
            }
        }

        val onFailureListener = object : OnFailureListener {
            override fun onFailure(e: Exception) {
                // Only failures that yield an IntentSender lead to a prompt. Any other failure is
                // dropped, so no updates start for that call.
                LocationsProxy.getErrorManager().getResolutionIntentSender(e)?.let {
                    try {
                        // The outcome is delivered to the activity under request code 20001. This
                        // helper does not retry the subscription itself, so the caller has to
                        // start again to get updates.
                        activity.startIntentSenderForResult(it, 20001,null,0, 0, 0,null)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        sendEx.printStackTrace()
                    }
                }
            }
        }


        locationSettingsClient
                .checkLocationSettings(
                        LocationsProxy
                                .getSettingsRequest()
                                .setAlwaysShow(required)
                                .addLocationRequest(locationRequest)

                )
                .addOnSuccessListener(onSuccessListener)
                .addOnFailureListener(onFailureListener)
    }

    /**
     * Removing from the set first also cancels a start whose settings check has not returned yet.
     */
    fun stopLocationUpdates(locationCallback: LocationCallback){
        requestedCallbacks.remove(locationCallback)
        locationClient.removeLocationUpdates(locationCallback)
    }
}
