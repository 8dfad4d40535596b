/*
 * Drives a parking map screen by exposing LiveData for city markers, parking zones, the zone
 * selection and place search results. onMapReady picks what to load: zones near a given location,
 * zones near the stored user location, or the list of cities. Zones come from the repository as
 * map items; updateParkingZonesReadingMapCenter recomputes which items are selectable and settles
 * the selection from that. Place search runs autocomplete, then a place fetch whose coordinates
 * start a new zone fetch. The Places callbacks use postValue, while the coroutine code sets values
 * directly.
 */
package it.talvelix.parkingstop.parkingZones.viewmodels

import android.location.Location
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import it.talvelix.parkingstop.EA.EAUUID
import it.talvelix.parkingstop.ParkingStopEngine
import it.talvelix.parkingstop.cities.dtos.CityDto
import it.talvelix.parkingstop.commons.getRectangularBounds
import it.talvelix.parkingstop.commons.api.ApiResponse
import it.talvelix.parkingstop.commons.dtos.PlacesItem
import it.talvelix.parkingstop.commons.viewmodels.SdkViewModel
import it.talvelix.parkingstop.parkingZones.entities.ParkingZoneMapItem
import it.talvelix.parkingstop.parkingZones.mappers.ParkingZoneMapper
import it.talvelix.parkingstop.parkingZones.mappers.PlacesMapper
import it.talvelix.parkingstop.utils.MapsProxy
import it.talvelix.parkingstop.utils.PlacesProxy
import it.dralelia.map.LatLng
import it.dralelia.places.FetchPlaceListener
import it.dralelia.places.FetchPlaceResponse
import it.dralelia.places.FindAutocompleteListener
import it.dralelia.places.FindAutocompletePredictionsResponse
import it.dralelia.places.PlacesClient

import kotlinx.coroutines.launch

class ParkingZonesMapViewModel(
    engine: ParkingStopEngine
) : SdkViewModel(engine) {
    /**
     * Starts as None; fetchCities sets Cities after each flow emission, while fetchParkingZonesAt
     * sets Zones only once its flow has finished collecting.
     */
    private val _subject = MutableLiveData(ParkingZonesMapSubject.None)
    private val _isFetching = MutableLiveData(false)

    private val _cityMarkers = MutableLiveData<List<CityDto>>(emptyList())
    private val _parkingZones = MutableLiveData<List<ParkingZoneMapItem>>(emptyList())

    /**
     * Holds the subset of parkingZones whose items report isSelectable, recomputed only by
     * updateParkingZonesReadingMapCenter.
     */
    private val _selectableParkingZones = MutableLiveData<List<ParkingZoneMapItem>>(mutableListOf())
    private val _selectablePlaces = MutableLiveData<List<PlacesItem>>(mutableListOf())
    private val _selectedParkingZone = MutableLiveData<ParkingZoneMapItem>()
    private val _selectedPlacesItem = MutableLiveData<PlacesItem>()
    /**
     * True only when more than one zone is selectable, so two selectable zones give true and one
     * or zero give false.
     */
    private val _multipleZones = MutableLiveData(false)
    private val _hasLocationPermissions = MutableLiveData(false)
    private val _hasFetchingError = MutableLiveData(false)
    /**
     * Seeded from the engine and replaced by onMapReady whenever that call receives a device
     * location.
     */
    var userLocation: LatLng? = engine.userLocation

    val subject: LiveData<ParkingZonesMapSubject>
        get() = _subject
    val isFetching: LiveData<Boolean>
        get() = _isFetching
    val cityMarkerOptions: LiveData<List<CityDto>>
        get() = _cityMarkers
    val parkingZones: LiveData<List<ParkingZoneMapItem>>
        get() = _parkingZones
    val selectableParkingZones: LiveData<List<ParkingZoneMapItem>>
        get() = _selectableParkingZones
    val selectablePlaces: LiveData<List<PlacesItem>>
        get() = _selectablePlaces
    val selectedParkingZone: LiveData<ParkingZoneMapItem>
        get() = _selectedParkingZone
    val selectedPlacesItem: LiveData<PlacesItem>
        get() = _selectedPlacesItem
    val multipleZones: LiveData<Boolean>
        get() = _multipleZones
    val hasLocationPermissions: LiveData<Boolean>
        get() = _hasLocationPermissions
    val hasFetchingError: LiveData<Boolean>
        get() = _hasFetchingError

    /**
     * Loading shows from creation until the first Success or Failure from either fetch resets the
     * flag.
     */
    init {
        _isFetching.value = true
    }

    /**
     * Clears the zone list and the selection before collecting, so only city markers remain once
     * Cities becomes the subject.
     */
    fun fetchCities() {
        _parkingZones.value = emptyList()
        _selectableParkingZones.value = mutableListOf()
        _selectedParkingZone.value = null
        viewModelScope.launch {
            engine.cityRepository.getAll(limit = 1000).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        _isFetching.value = false
                        _hasFetchingError.value = false
                        // Cities without coordinates (0, 0) are not shown on the map
                        _cityMarkers.value = response.data.items.filter {
                            // Only the exact pair (0.0, 0.0) is dropped; a city at (0.0, 12.5) is
                            // still shown.
                            !(it.longitude == 0.0 && it.latitude == 0.0)
                        }
                    }

                    is ApiResponse.Failure -> {
                        // Setting a LiveData value notifies observers even when the value is
                        // unchanged, so the guard stops a repeated failure from re-triggering the
                        // error.
                        if (_hasFetchingError.value != true) {
                            _hasFetchingError.value = true
                        }
                        _isFetching.value = false
                    }

                    else -> {}
                }
                _subject.value = ParkingZonesMapSubject.Cities
            }
        }
    }

    /**
     * Each response element pairs a city with its zones; every zone is mapped with that city's
     * stickerRequired flag.
     */
    fun fetchParkingZonesAt(latLng: LatLng) {
        viewModelScope.launch {
            engine.parkingZoneRepository.getAtLocation(latLng).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        _isFetching.value = false
                        _hasFetchingError.value = false

                        // Items already shown have their state cleared before the new list
                        // replaces them.
                        if (_parkingZones.value?.isNotEmpty() == true) {
                            clearParkingZones()
                        }

                        // Flattening merges the per-city lists, so two cities with 2 and 3 zones
                        // give one list of 5 items.
                        _parkingZones.value = response.data.map { item ->
                            item.parkingZones.map { parkingZone ->
                                ParkingZoneMapper.mapParkingZoneMapItem(parkingZone,
                                    item.city.stickerRequired
                                )
                            }
                        }.flatten()
                    }

                    is ApiResponse.Failure -> {
                        _isFetching.value = false
                        if (_hasFetchingError.value != true) {
                            _hasFetchingError.value = true
                        }
                    }

                    else -> {
                        // Any other response is treated as a load in progress: the spinner shows
                        // and any earlier error is cleared.
                        _isFetching.value = true
                        _hasFetchingError.value = false
                    }
                }
            }
            _subject.value = ParkingZonesMapSubject.Zones
        }
    }

    fun moveMapSubjectToZones() {
        _subject.value = ParkingZonesMapSubject.Zones
    }

    /**
     * Runs in two passes. The first refreshes each item using the old selection so isSelectable
     * can be read. Then the selection is settled: it is dropped if no longer selectable, set when
     * exactly one zone is selectable, and cleared when several are. The second pass applies the
     * final selection. Example: 3 selectable zones give multipleZones true and no selection; 1
     * gives that zone selected; 0 gives no selection and multipleZones false.
     */
    fun updateParkingZonesReadingMapCenter() {
        viewModelScope.launch {
            _isFetching.value = true

            // The previous selection's id is read before the selectable list is rebuilt, because
            // the steps below may change the selection.
            val id = _selectedParkingZone.value?.parkingZoneDto?.id

            _parkingZones.value?.forEach { item ->
                item.updateState(
                    item.parkingZoneDto.id == id,
                    _selectedParkingZone.value != null
                )
            }

            _selectableParkingZones.value =
                _parkingZones.value?.filter { item -> item.isSelectable() }?.toMutableList()

            _multipleZones.value = _selectableParkingZones.value?.size?.let { it > 1 } == true

            // A selection that is missing from the new selectable list is cleared.
            _selectableParkingZones.value?.firstOrNull {
                it.parkingZoneDto.id == _selectedParkingZone.value?.parkingZoneDto?.id
            } ?: run {
                _selectedParkingZone.value = null
            }

            _selectableParkingZones.value?.let { items ->
                if (items.size == 1) {
                    _selectedParkingZone.value = items.first()
                }
            }

            if (_selectableParkingZones.value?.size?.let { it > 1 } == true) {
                _selectedParkingZone.value = null
            }

            // Despite the name, this holds the final selected zone's id, or null when nothing is
            // selected.
            val isItemSelected = _selectedParkingZone.value?.parkingZoneDto?.id;

            _parkingZones.value?.forEach { item ->
                item.updateState(
                    item.parkingZoneDto.id == isItemSelected,
                    _selectedParkingZone.value != null
                )
            }

            _isFetching.value = false
        }
    }

    /**
     * Priority is a fresh device location, then the stored userLocation, then the city list when
     * no location is known.
     */
    fun onMapReady(location: Location? = null) {
        viewModelScope.launch {
            if (location != null) {
                val newLocation =
                    MapsProxy.newLatLng(location.latitude, location.longitude)
                fetchParkingZonesAt(newLocation)

                userLocation = newLocation
            } else if (userLocation != null) {
                fetchParkingZonesAt(userLocation!!)
            } else {
                fetchCities()
            }
        }
    }

    /**
     * Passes true as the second flag because a selection now exists, unlike the map-center update,
     * which passes whether one exists.
     */
    fun setSelectedParkingArea(clickedItem: ParkingZoneMapItem) {
        _selectedParkingZone.value = clickedItem

        _parkingZones.value?.forEach {
            it.updateState(
                it.parkingZoneDto.id == _selectedParkingZone.value?.parkingZoneDto?.id,
                true
            )
        }

        // Re-emit to notify observers of the selectable parking zones
        _selectableParkingZones.value = _selectableParkingZones.value
    }

    /**
     * Compares by zone id, so a different item instance for the same zone still counts as
     * selected.
     */
    fun isElementSelected(it: ParkingZoneMapItem): Boolean {
        return _selectedParkingZone.value?.parkingZoneDto?.id == it.parkingZoneDto.id;
    }

    /**
     * Uses the shared session token from EAUUID for the request; the search is biased to bounds
     * around the location only when a location is given.
     */
    fun getPlacesList(query: String, placesClient: PlacesClient, location: LatLng?) {
        val token = EAUUID.getInstance().uuidSessionTokenGoogle
        val request = PlacesProxy.newFindAutocompletePredictionsRequestBuilder()
            .setSessionToken(token)
            .setQuery(query)

        location?.getRectangularBounds()?.let { request.setLocationBias(it) }

        placesClient.findAutocompletePredictions(request.build(),
            object : FindAutocompleteListener<FindAutocompletePredictionsResponse> {
                override fun onSuccess(response: FindAutocompletePredictionsResponse) {
                    val itemsList: MutableList<PlacesItem> =
                        response.autocompletePredictions
                            .map { PlacesMapper.mapAutocompletePredictionToItem(it) }
                            .toMutableList()

                    // postValue is used because this runs in a Places callback, not in the view
                    // model's coroutine.
                    _selectablePlaces.postValue(itemsList)
                }

                override fun onFailure(e: Exception) {
                    // On failure the session token is consumed, so the next search uses a new one.
                    EAUUID.getInstance().consumeUUIDSessionTokenGoogle()
                    Log.d("prediction", "onFailure --> " + e.stackTrace.contentToString())
                }
            })
    }

    /**
     * Resets each current item's state without removing it from the list.
     */
    private fun clearParkingZones() {
        _parkingZones.value?.forEach {
            it.clearState()
        }
    }

    /**
     * Fetches the chosen prediction's details with the same session token that the autocomplete
     * used.
     */
    fun setSelectedPlace(place: PlacesItem, placesClient: PlacesClient) {
        val placeId: String = place.placeId
        val token = EAUUID.getInstance().uuidSessionTokenGoogle
        val request = PlacesProxy.newFetchPlaceRequest(placeId, token)
        placesClient.fetchPlace(request, object : FetchPlaceListener<FetchPlaceResponse> {
            override fun onSuccess(response: FetchPlaceResponse) {
                val placeResponse = response.place
                _selectedPlacesItem.postValue(PlacesMapper.mapPlacesResponseToItem(placeResponse))
                // A place without coordinates updates the selected place but triggers no zone
                // fetch.
                placeResponse.latLng?.let { fetchParkingZonesAt(it) }
            }

            override fun onFailure(e: Exception) {
                EAUUID.getInstance().consumeUUIDSessionTokenGoogle()
            }
        })
    }

    /**
     * Stores the permission result as given; nothing here requests the permission.
     */
    fun checkAndSetLocationPermission(isGranted: Boolean) {
        _hasLocationPermissions.value = isGranted;
    }

    /**
     * Hides the error without retrying; the next fetch sets the flag again on failure.
     */
    fun dismissFetchingError() {
        _hasFetchingError.value = false;
    }
}
