/*
 * Sets the map's camera-idle and marker-click listeners each time the map subject changes, and
 * moves the view model between subjects. In Zones, a camera idle above zoom 12 updates the reading
 * centre. It fetches zones only when the target is more than
 * MIN_DISTANCE_FOR_FETCHING_ZONES_IN_METERS from latestLocation, and at zoom 12 or below it stops
 * listening and fetches cities. In Cities, zooming above 12 or tapping a city pin moves the
 * subject to Zones. Both branches and resetLatestLocation share latestLocation, which decides
 * whether the next idle fetches.
 */
package it.talvelix.parkingstop.parkingZones.observers

import androidx.lifecycle.Observer
import it.talvelix.parkingstop.cities.dtos.CityDto
import it.talvelix.parkingstop.commons.animateCamera
import it.talvelix.parkingstop.parkingZones.SphericalUtil
import it.talvelix.parkingstop.parkingZones.viewmodels.ParkingZonesMapSubject
import it.talvelix.parkingstop.parkingZones.viewmodels.ParkingZonesMapViewModel
import it.talvelix.parkingstop.utils.MapsProxy
import it.dralelia.map.LatLng
import it.dralelia.map.Map
import it.dralelia.map.Marker
import it.dralelia.map.OnCameraIdleListener
import it.dralelia.map.OnMarkerClickListener
import kotlin.Pair

/**
 * Observer that sets up the map camera listeners based on the current map subject.
 * When the subject is `Zones` the map listens camera movements to fetch the zones.
 * When the subject is `Cities` the map listens for changements of the zoom level and when
 * in a certain range it will set the subject to `Zones`; if user tapped on a city pin
 * the camera will follow the position of that city (with a set zoom level that is coherent
 * with the Zones subject intialization).
 */
class ParkingZonesMapSubjectObserver(var map: Map?,
                                     private val viewModel: ParkingZonesMapViewModel,
                                     private val cityMarkers: MutableMap<String, Pair<CityDto, Marker>>
) : Observer<ParkingZonesMapSubject?> {
    /**
     * Target of the latest zone fetch. When it is null, the next Zones camera idle fetches without
     * a distance check.
     */
    var latestLocation: LatLng? = null
    /**
     * Compared with the result of SphericalUtil.computeDistanceBetween. A move of 20000 or less
     * keeps the zones already fetched.
     */
    val MIN_DISTANCE_FOR_FETCHING_ZONES_IN_METERS = 20000

    override fun onChanged(subject: ParkingZonesMapSubject?) {
        when(subject) {
            ParkingZonesMapSubject.Zones -> {
                map?.setOnCameraIdleListener(null)
                map?.setOnCameraIdleListener(object : OnCameraIdleListener {
                    override fun onCameraIdle() {
                        val zoom = map?.getCameraPosition()?.zoom?:0f
                        // Example: at zoom 14 with a target 25000 away it fetches and stores the
                        // new target. At zoom 14 with a target 5000 away it only updates the
                        // reading centre. At zoom 11 it fetches cities.
                        if (zoom > 12) {
                            map?.getCameraPosition()?.target?.let {
                                viewModel.updateParkingZonesReadingMapCenter()
                                if (latestLocation == null ||
                                    SphericalUtil.computeDistanceBetween(latestLocation!!, it) >
                                    MIN_DISTANCE_FOR_FETCHING_ZONES_IN_METERS) {
                                    viewModel.fetchParkingZonesAt(it)
                                    latestLocation = it
                                }
                            }
                        } else {
                            // Removing the listener stops later idles from calling fetchCities
                            // again. Clearing latestLocation makes the first idle after a return
                            // to Zones fetch at once.
                            map?.setOnCameraIdleListener(null)
                            latestLocation = null
                            viewModel.fetchCities()
                        }
                    }
                })
                map?.setOnMarkerClickListener(object : OnMarkerClickListener {
                    override fun onMarkerClick(marker: Marker): Boolean {
                        return false
                    }

                })
                // Runs once when Zones is entered, before any camera movement.
                viewModel.updateParkingZonesReadingMapCenter()
            }
            ParkingZonesMapSubject.Cities -> {
                map?.setOnCameraIdleListener(null)
                map?.setOnCameraIdleListener(object : OnCameraIdleListener {
                    override fun onCameraIdle() {
                        val zoom = map?.getCameraPosition()?.zoom?:0f
                        // Uses the same threshold as the Zones branch, so zooming above 12
                        // switches the subject. The target check only requires that a camera
                        // position exists.
                        if (zoom > 12) {
                            map?.getCameraPosition()?.target?.let {
                                viewModel.moveMapSubjectToZones()
                            }
                        }
                    }
                })
                map?.setOnMarkerClickListener(object : OnMarkerClickListener {
                    override fun onMarkerClick(marker: Marker): Boolean {
                        // CityMarkerOptionsObserver tags markers with the city id, so the tag is
                        // the key into cityMarkers. A marker with no entry is ignored.
                        val city = cityMarkers[marker.getTag()]
                        if (city != null) {
                            val latLng = MapsProxy.newLatLng(city.first.latitude, city.first.longitude)
                            // Setting this before the animation means the Zones idle at this spot,
                            // at distance 0, does not fetch the same zones a second time.
                            latestLocation = latLng
                            map?.let {
                                // Zones are fetched and the subject is switched only after the
                                // zoom-17 animation ends, so the fetch targets the city's
                                // coordinates.
                                it.animateCamera(
                                    MapsProxy.newCameraUpdateFactory().newLatLngZoom(
                                        latLng,
                                        17f
                                    ),
                                    onAnimationEnd = {
                                        viewModel.fetchParkingZonesAt(latLng)
                                        viewModel.moveMapSubjectToZones()
                                    }
                                )
                            }
                        }
                        // Returns true for every click in this mode, including markers with no
                        // entry in cityMarkers.
                        return true
                    }
                })
            }
            else -> {}
        }
    }

    /**
     * Makes the next Zones camera idle fetch regardless of the distance moved.
     */
    fun resetLatestLocation() {
        this.latestLocation = null
    }
}
