/*
 * Shows a map on which the user picks a parking zone, then launches the purchase screen for it.
 * The view model owns the data. onCreate wires its LiveData to observer objects that draw markers,
 * lists and the park button, while this activity handles the search field, the bottom sheets and
 * the location alert. The map arrives asynchronously: onResume adds the map fragment, and
 * onMapReady hands the map to observers that were built without one, then notifies the view model
 * once tiles are loaded. Location updates come from ParkingZonesLocationHelper; they start in
 * onStart when no user location is known and stop after the first fix or in onStop.
 */
package it.talvelix.parkingstop.parkingZones.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.buyParking.activities.BuyParkingActivity
import it.talvelix.parkingstop.buyParking.mappers.ParkingZoneDetailMapper
import it.talvelix.parkingstop.cities.dtos.CityDto
import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.commons.animateCamera
import it.talvelix.parkingstop.commons.isGPSLocEnabled
import it.talvelix.parkingstop.commons.isHuaweiBuild
import it.talvelix.parkingstop.commons.setShowProgress
import it.talvelix.parkingstop.commons.viewmodels.getSdkViewModelProviderFactory
import it.talvelix.parkingstop.makeClearableEditText
import it.talvelix.parkingstop.parkingZones.observers.CityMarkerOptionsObserver
import it.talvelix.parkingstop.parkingZones.observers.ParkingZonesMapSubjectObserver
import it.talvelix.parkingstop.parkingZones.observers.ParkingZonesObserver
import it.talvelix.parkingstop.parkingZones.observers.PlacesObserver
import it.talvelix.parkingstop.parkingZones.observers.SelectableParkingZonesObserver
import it.talvelix.parkingstop.parkingZones.observers.SelectedParkZoneObserver
import it.talvelix.parkingstop.parkingZones.observers.SelectedPlaceObserver
import it.talvelix.parkingstop.parkingZones.viewmodels.ParkingZonesMapViewModel
import it.talvelix.parkingstop.utils.MapsProxy
import it.talvelix.parkingstop.utils.PlacesProxy
import it.dralelia.location.LocationAvailability
import it.dralelia.location.LocationCallback
import it.dralelia.location.LocationResult
import it.dralelia.map.LatLng
import it.dralelia.map.Map
import it.dralelia.map.Marker
import it.dralelia.map.OnMapLoadedCallback
import it.dralelia.map.OnMapReadyCallback
import it.dralelia.places.PlacesClient

internal class ParkingZonesMapActivity : AppCompatActivity(), OnMapReadyCallback,
    OnMapsSdkInitializedCallback {

    /**
     * Starts the purchase screen. A result code of 2918739 from it is passed on to this activity's
     * caller, and this screen then finishes.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Stays null until onMapReady. onResume uses the null value to decide whether the map fragment
     * still has to be created.
     */
    private var map: Map? = null
    private var parkingZonesBottomSheet: LinearLayout? = null
    /**
     * Assigned in onCreate only when the bottom_sheet view is found.
     * selectableParkingZonesObserver reads it when that observer is first built.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    private val viewModel: ParkingZonesMapViewModel by viewModels { getSdkViewModelProviderFactory() }

    private val PERMISSIONS_REQUEST_LOCATION = 1
    private val parkHereButton by lazy { findViewById<MaterialButton>(R.id.park_here_button) }
    private val placesBottomSheet by lazy { findViewById<LinearLayout>(R.id.places_bottom_sheet) }
    private val placesEditText by lazy { findViewById<EditText>(R.id.editTextPlaceSearch) }

    private val alertContainer by lazy { findViewById<LinearLayout>(R.id.map_alert_container) }
    private val titleTextView by lazy { findViewById<TextView>(R.id.activity_parking_zones_map_title) }

    /**
     * Read once at construction from the SDK theme parameters and reused each time the park
     * button's progress state is redrawn.
     */
    private val materialButtonTextColor = SdkProvider.provideSdk().themeParams.textColorOnSecondary
    private val materialButtonBackgroundColor = SdkProvider.provideSdk().themeParams.secondaryColor

    private val selectableParkingZonesRecyclerView by lazy { findViewById<RecyclerView>(R.id.parking_zone_lists) }
    private val placesRecyclerView by lazy { findViewById<RecyclerView>(R.id.places_list) }

    /**
     * Shared with the city marker and subject observers, which fill it and read it. This activity
     * only passes it along.
     */
    private val cityMarkers = mutableMapOf<String, Pair<CityDto, Marker>>()
    private val placesClient by lazy {
        PlacesProxy.createClient(
            this,
            SdkProvider.provideSdk().placesKey,
            SdkProvider.provideSdk().keyWeb
        )
    }

    private val centerOnMapButton: FloatingActionButton by lazy {
        findViewById(R.id.location_center_button)
    }

    private val parkingZonesLocationHelper: ParkingZonesLocationHelper by lazy {
        ParkingZonesLocationHelper(
            application
        )
    }

    /**
     * A single callback instance is reused for every start and stop, so stopLocationUpdates can
     * match the instance that startLocationUpdates registered.
     */
    private val locationCallback by lazy {
        object : LocationCallback {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult?.let { result ->
                    val location = result.lastLocation
                    location?.let {
                        val targetPosition =
                            MapsProxy.newLatLng(location.latitude, location.longitude)
                        val cameraUpdateFactory =
                            MapsProxy.newCameraUpdateFactory().newLatLngZoom(targetPosition, 15.0f)

                        // Uses zoom 15, which is closer than the initial zoom of 1 in onMapReady.
                        // Nothing moves when the map is still null.
                        map?.animateCamera(cameraUpdateFactory)
                        // Hands the fix to the view model and clears the search text. Because the
                        // field is normally unfocused at this point, the text watcher does not
                        // start a search.
                        viewModel.onMapReady(it)
                        showBottomLayoutsAndMarker()
                        placesEditText.text.clear()
                        // Inside the object, this is the callback itself, so only one fix is
                        // handled for each start.
                        parkingZonesLocationHelper.stopLocationUpdates(this)
                    }

                }
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {

            }
        }
    }

    /**
     * Built with the map value current at first access. The observe calls in onCreate run before
     * onMapReady, so that value is null, and onMapReady sets the real map later.
     */
    private val cityMarkerOptionsObserver: CityMarkerOptionsObserver by lazy {
        CityMarkerOptionsObserver(map, this, cityMarkers) {
            map?.let { it.centerToItaly() }
        }
    }

    private val parkingZonesObserver: ParkingZonesObserver by lazy {
        ParkingZonesObserver(map) { showBottomLayoutsAndMarker() }
    }

    private val selectedParkZoneObserver: SelectedParkZoneObserver by lazy {
        SelectedParkZoneObserver(
            parkHereButton,
            materialButtonTextColor,
            materialButtonBackgroundColor,
            this
        )
    }

    /**
     * Shows or hides the alert container with the multiple-zones text.
     */
    private val multipleZonesObserver = Observer<Boolean> {
        setMultipleZonesAlertVisibility(it)
    }

    /**
     * First accessed by the observe call in onCreate, after bottomSheetBehavior has been assigned.
     * Reaching it earlier would throw, because that field is lateinit.
     */
    private val selectableParkingZonesObserver: SelectableParkingZonesObserver by lazy {
        SelectableParkingZonesObserver(
            selectableParkingZonesRecyclerView,
            alertContainer,
            this,
            viewModel,
            parkingZonesBottomSheet,
            bottomSheetBehavior,
        )
    }

    private val placesObserver: PlacesObserver by lazy {
        PlacesObserver(
            viewModel,
            placesClient,
            placesRecyclerView,
            this
        )
    }

    private val selectedPlaceObserver: SelectedPlaceObserver by lazy {
        SelectedPlaceObserver(
            map,
            ::hidePlacesBottomSheet,
            placesEditText,
            window
        )
    }

    private val subjectObserver: ParkingZonesMapSubjectObserver by lazy {
        ParkingZonesMapSubjectObserver(
            map,
            viewModel,
            cityMarkers
        )
    }

    /**
     * Any change of the permission flag re-evaluates the alert, the centre button and the bottom
     * layouts.
     */
    private val locationPermissionsObserver = Observer<Boolean> {
        setAlertBehaviour()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On builds other than Huawei, the Google Maps SDK is asked for the latest renderer.
        // onMapsSdkInitialized logs which renderer was actually granted.
        if (isHuaweiBuild().not()) MapsInitializer.initialize(
            this,
            MapsInitializer.Renderer.LATEST,
            this
        )

        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == 2918739) {
                setResult(2918739)
                finish()
            }
        }

        setContentView(R.layout.activity_parking_zones_map)

        // While the search field has focus, the toolbar arrow only hides the keyboard and drops
        // focus. A press without focus closes the screen.
        findViewById<Toolbar>(R.id.activity_parking_zones_map_toolbar).setNavigationOnClickListener {
            if (placesEditText.hasFocus()) {
                val immService = getSystemService(INPUT_METHOD_SERVICE)
                if (immService is InputMethodManager) {
                    currentFocus?.let { immService.hideSoftInputFromWindow(it.windowToken, 0) }
                }
                placesEditText.clearFocus()
            } else {
                finish()
            }
        }

        placesEditText.makeClearableEditText()
        placesEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Text changes made while the field is unfocused, such as clearing it after a
                // location fix, do not query places.
                if (placesEditText.hasFocus()) {
                    checkPlacesData(s, placesClient, map?.getCameraPosition()?.target)
                }
            }
        })

        // Focus switches the title between picking a zone and searching an address, and shows or
        // hides the places list to match.
        placesEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hidePlacesBottomSheet()
                titleTextView.text =
                    getString(R.string.pick_parking_zone_activity_title)
            } else {
                titleTextView.text =
                    getString(R.string.search_address_input_field_label)
                showPlacesBottomSheet()
            }
        }

        // On a back key release, the key is consumed and focus is dropped, so the focus listener
        // hides the places sheet and the key does not go further. Other keys are passed on.
        placesEditText.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                placesEditText.clearFocus()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }

        parkingZonesBottomSheet = findViewById<LinearLayout>(R.id.bottom_sheet)
        parkingZonesBottomSheet?.let {
            // The sheet always starts collapsed. The callback below reads the current zone count
            // from the view model each time the state changes.
            bottomSheetBehavior = BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_COLLAPSED

                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // With fewer than three zones the sheet stays collapsed
                        val parkingZonesSize = viewModel.selectableParkingZones.value?.size ?: 0
                        // For example, with two selectable zones a drag snaps back to collapsed,
                        // while with three or more the sheet can move. A null list counts as zero.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING && parkingZonesSize < 3) {
                            state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        // These observe calls construct the lazy observers now, before any map exists, which is
        // why onMapReady assigns the map to them afterwards.
        viewModel.cityMarkerOptions.observe(this, cityMarkerOptionsObserver)
        viewModel.parkingZones.observe(this, parkingZonesObserver)
        viewModel.subject.observe(this, subjectObserver)
        viewModel.selectableParkingZones.observe(this, selectableParkingZonesObserver)
        viewModel.selectablePlaces.observe(this, placesObserver)
        viewModel.selectedParkingZone.observe(this, selectedParkZoneObserver)
        viewModel.selectedPlacesItem.observe(this, selectedPlaceObserver)
        viewModel.hasLocationPermissions.observe(this, locationPermissionsObserver)
        viewModel.multipleZones.observe(this, multipleZonesObserver)

        // Swaps the park button between its label and a progress indicator while the view model is
        // fetching.
        viewModel.isFetching.observe(this, {
            parkHereButton.setShowProgress(
                it,
                getString(R.string.pick_parking_zone_activity_park_here_text),
                textColor = materialButtonTextColor,
                backGroundColor = materialButtonBackgroundColor
            )
        })

        viewModel.hasFetchingError.observe(this, { hasFetchingError: Boolean ->
            if (hasFetchingError) {
                // Resets the subject observer's stored location before showing a generic error
                // dialog. The dialog's only button clears the error flag through the view model.
                subjectObserver.resetLatestLocation()
                SdkProvider.provideSdk().dialogBuilder(
                    this@ParkingZonesMapActivity,
                    getString(R.string.generic_error_dialog_title),
                    getString(R.string.generic_error_dialog_body_message),
                    Pair(
                        Pair(
                            this@ParkingZonesMapActivity.resources.getString(R.string.ok_follow_button),
                            { viewModel.dismissFetchingError() }
                        ),

                        null
                    )
                )
            }
        })

        parkHereButton.setOnClickListener {
            // Does nothing when no zone is selected. The zone is mapped to a detail DTO and sent
            // as JSON under the key parkingZoneId, together with the sticker flag. Using the
            // launcher lets the result handler registered in onCreate close this screen.
            viewModel.selectedParkingZone.value?.let { selectedParkingZone ->
                val parkingZoneDetailDto =
                    ParkingZoneDetailMapper.mapToDetailDto(selectedParkingZone.parkingZoneDto)
                Intent(
                    this,
                    BuyParkingActivity::class.java
                ).apply {
                    putExtra("parkingZoneId", Gson().toJson(parkingZoneDetailDto))
                    putExtra("isParkingCouponRequired", selectedParkingZone.stickerRequired)
                    launcher.launch(this)
                }
            }
        }
    }


    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Log.d(
                "Parking SDK Maps", "The latest version of the renderer is used." )
            MapsInitializer.Renderer.LEGACY -> Log.d( "Parking SDK Maps", "The legacy version of the renderer is used." )
        }
    }

    override fun onStop() {
        super.onStop()
        // Also cancels a start whose settings check is still pending, because the helper drops
        // this callback from its set.
        parkingZonesLocationHelper.stopLocationUpdates(locationCallback)
    }

    override fun onStart() {
        super.onStart()
        // Updates are requested only while the view model has no user location. The callback stops
        // them again after the first fix.
        if (viewModel.userLocation == null) {
            parkingZonesLocationHelper.startLocationUpdates(this, locationCallback)
        }

        // The permission is read again on every start, so a change made in system settings while
        // the screen was stopped is picked up.
        viewModel.checkAndSetLocationPermission(
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PERMISSION_GRANTED
        )
        if (!placesEditText.hasFocus()) hidePlacesBottomSheet()
    }

    override fun onSupportNavigateUp(): Boolean {
        this.finish()
        return super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        // Posting runs map creation on a later turn of the main looper. The null check stops a
        // later resume from replacing a map that already exists.
        Handler(Looper.getMainLooper()).post {
            if (map == null) {
                initializeMapFragment()
            }
        }
    }

    private fun initializeMapFragment() {
        // The proxy hands out a wrapper. get() gives the fragment placed into cityMap, and
        // getMapAsync leads back to onMapReady.
        val mapFragmentInstance = MapsProxy.getMapFragment()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.cityMap, mapFragmentInstance.get())
            .commit()
        mapFragmentInstance.getMapAsync(this)
    }

    override fun onMapReady(map: Map) {
        // Starts from a fixed coordinate at zoom 1 before any location is applied.
        val target = MapsProxy.newLatLng(42.40476, 12.85735)
        val cameraUpdateFactory = MapsProxy.newCameraUpdateFactory().newLatLngZoom(target, 1.0f)
        map.moveCamera(cameraUpdateFactory)
        map.setMapStyle(this, R.raw.map_style)
        // The observers were created with a null map, so each one receives the map here. This
        // happens before this.map is set and before any camera work that depends on loaded tiles.
        parkingZonesObserver.map = map
        selectedPlaceObserver.map = map
        cityMarkerOptionsObserver.map = map
        subjectObserver.map = map
        this.map = map
        // Waits for tiles to load. With a known user location the camera zooms to 17 and the view
        // model is notified when the animation ends; otherwise it is notified at once.
        this.map?.setOnMapLoadedCallback(object : OnMapLoadedCallback {
            override fun onMapLoaded() {
                viewModel.userLocation?.let {
                    map.animateCamera(
                        MapsProxy.newCameraUpdateFactory().newLatLngZoom(it, 17.0f)
                    ) {
                        viewModel.onMapReady()
                    }
                } ?: kotlin.run { viewModel.onMapReady() }
            }
        })
        // Evaluated here because the map is now available for the branches that centre the camera.
        setAlertBehaviour()
    }

    private fun showPlacesBottomSheet() {
        placesBottomSheet.visibility = View.VISIBLE
    }

    private fun hidePlacesBottomSheet() {
        placesBottomSheet.visibility = View.GONE
    }

    /**
     * Opens the places sheet and asks the view model for matches. A null text searches with an
     * empty string, and the camera target is passed as the location, or null while there is no
     * map.
     */
    private fun checkPlacesData(
        data: Editable?,
        placesClient: PlacesClient,
        userLocation: LatLng?
    ) {
        showPlacesBottomSheet()
        viewModel.getPlacesList((data ?: "").toString(), placesClient, userLocation)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array is ignored. Because only one permission is requested, any granted
        // entry counts as success, and location updates start right away.
        if (requestCode == PERMISSIONS_REQUEST_LOCATION && grantResults.isNotEmpty()) {
            if (grantResults.contains(PERMISSION_GRANTED)) {
                viewModel.checkAndSetLocationPermission(true)
                parkingZonesLocationHelper.startLocationUpdates(this, locationCallback)
            }
        }
    }

    /**
     * Sets the alert, the centre button and the bottom layouts from the permission flag and the
     * GPS setting. It returns early unless multipleZones is exactly false, so a null or true value
     * leaves the multiple-zones alert in place. A null permission flag matches no branch and
     * changes nothing. For example, with permission granted and GPS off, the no-location warning
     * is shown, the bottom layouts are hidden, the map fits the fixed bounds, and the button
     * retries location updates.
     */
    private fun setAlertBehaviour() {
        val isGpsLocationEnabled = isGPSLocEnabled()

        if (viewModel.multipleZones.value != false) return

        // Permission granted and GPS on: the alert is hidden, the layouts are shown, and the
        // button restarts location updates.
        if (viewModel.hasLocationPermissions.value == true && isGpsLocationEnabled) {
            alertContainer.visibility = View.GONE
            showBottomLayoutsAndMarker()
            centerOnMapButton.setOnClickListener {
                parkingZonesLocationHelper.startLocationUpdates(this, locationCallback)
            }
            centerOnMapButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dralelia_sdk_ic_location_enabled,
                    this.theme
                )
            )
        } else if (viewModel.hasLocationPermissions.value == false && isGpsLocationEnabled) {
            centerOnMapButton.setOnClickListener {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSIONS_REQUEST_LOCATION
                )
            }
            alertContainer.visibility = View.GONE
            if (SdkProvider.provideSdk().userLocation == null) {
                hideBottomLayoutsAndMarker()
                map?.let { it.centerToItaly() }
            }
            centerOnMapButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dralelia_sdk_ic_location_enabled,
                    this.theme
                )
            )
        } else if (viewModel.hasLocationPermissions.value == true && !isGpsLocationEnabled) {
            centerOnMapButton.setOnClickListener {
                parkingZonesLocationHelper.startLocationUpdates(this, locationCallback)
            }
            hideBottomLayoutsAndMarker()
            map?.let { it.centerToItaly() }
            centerOnMapButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dralelia_sdk_ic_location_disabled,
                    this.theme
                )
            )
            findViewById<TextView>(R.id.map_alert_text).text =
                resources.getText(R.string.pick_parking_zone_activity_no_user_location_warning)
            alertContainer.visibility = View.VISIBLE
            // An empty click listener makes the container consume taps, so they do not fall
            // through to the map below.
            alertContainer.setOnClickListener { }
        } else if (viewModel.hasLocationPermissions.value == false && !isGpsLocationEnabled) {
            centerOnMapButton.setOnClickListener {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSIONS_REQUEST_LOCATION
                )
            }
            findViewById<TextView>(R.id.map_alert_text).text =
                resources.getText(R.string.pick_parking_zone_activity_no_user_location_warning)
            centerOnMapButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dralelia_sdk_ic_location_disabled,
                    this.theme
                )
            )
            if (viewModel.hasLocationPermissions.value == true) {
                showBottomLayoutsAndMarker()
            } else {
                hideBottomLayoutsAndMarker()
                map?.let { it.centerToItaly() }
            }
            alertContainer.visibility = View.VISIBLE
            alertContainer.setOnClickListener { }
        }
    }

    /**
     * Uses the same container and text view as the location alert, so hiding it here also hides
     * any location warning.
     */
    private fun setMultipleZonesAlertVisibility(shouldAlertBeVisible: Boolean) {
        if (shouldAlertBeVisible) {
            alertContainer.visibility = View.VISIBLE
            findViewById<TextView>(R.id.map_alert_text).text =
                resources.getString(R.string.parking_zone_widget_multiple_parking_zones)
            alertContainer.setOnClickListener { }
        } else {
            alertContainer.visibility = View.GONE
        }
    }

    private fun hideBottomLayoutsAndMarker() {
        // This is the same view that onCreate stores in parkingZonesBottomSheet, looked up again
        // on each call.
        findViewById<LinearLayout>(R.id.bottom_sheet).visibility = View.GONE
        parkHereButton.visibility = View.GONE
        findViewById<LinearLayout>(R.id.center_screen_icon_container).visibility = View.GONE
    }

    private fun showBottomLayoutsAndMarker() {
        findViewById<LinearLayout>(R.id.bottom_sheet).visibility = View.VISIBLE
        parkHereButton.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.center_screen_icon_container).visibility = View.VISIBLE
    }
}

/**
 * Animates the camera to fit the bounds spanned by two fixed corner coordinates, with zero
 * padding.
 */
fun Map.centerToItaly() {
    val builder =
        MapsProxy.newLatLngBoundsBuilder()
            .include(
                MapsProxy.newLatLng(36.619987, 6.626584)
            )
            .include(
                MapsProxy.newLatLng(47.091064, 18.520013)
            )
    animateCamera(
        MapsProxy.newCameraUpdateFactory().newLatLngBounds(builder.build(), 0)
    )
}
