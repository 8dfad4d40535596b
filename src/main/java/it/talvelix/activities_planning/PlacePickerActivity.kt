/*
 * Lets the user pick an address by moving the map under a fixed centre. Each time the camera
 * stops, the centre point goes to AddressViewModel, and its result or error is shown through
 * showAddress, which also decides whether the select button is enabled. The map starts at the
 * given address when it has coordinates, otherwise at the last known location, or failing both at
 * the first location fix. The map view is created by MapsProxy and every lifecycle callback is
 * forwarded to it; location updates run from onResume to onStop. The type and the last shown
 * address are saved across recreation under the intent's keys.
 */
package it.talvelix.activities_planning

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import it.dralelia.map.LatLng
import it.dralelia.map.Map
import it.dralelia.map.MapView
import it.dralelia.map.OnCameraIdleListener
import it.dralelia.map.OnMapReadyCallback
import it.talvelix.R
import it.talvelix.base.EasyAppCompatActivity
import it.talvelix.connection.BasicJsonHandler
import it.talvelix.databinding.ActivityPlacePickerBinding
import it.talvelix.models.EAAddress
import it.talvelix.ui.viewmodel.AddressViewModel
import it.talvelix.util.MapsProxy
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Picks an address on the map: the user moves the map under a fixed centre, the point at the
 * centre is reverse-geocoded by [AddressViewModel] and shown; confirming finishes with RESULT_OK
 * and the address as "extra_param1".
 */
class PlacePickerActivity : EasyAppCompatActivity(), OnMapReadyCallback {

    companion object {
        private const val ARG_TYPE = "ARG_ADDRESS_SELECTION_TYPE"
        private const val ARG_ADDRESS = "ARG_ADDRESS"
        const val EXTRA_ADDRESS = "extra_param1"
        /**
         * Zoom used for every camera move.
         */
        private const val ZOOM = 17f

        /**
         * @param type what the address is for; an address not offered for it can't be confirmed
         * @param address where the map starts; without one it starts at the user's position
         */
        @JvmStatic
        fun getIntent(context: Context?, type: AddressSelectionType?, address: EAAddress?): Intent =
            Intent(context, PlacePickerActivity::class.java)
                .putExtra(ARG_TYPE, type)
                .putExtra(ARG_ADDRESS, address)
    }

    private lateinit var binding: ActivityPlacePickerBinding
    private lateinit var addressViewModel: AddressViewModel
    private lateinit var mapView: MapView
    private var map: Map? = null
    /**
     * Kept when the bundle carries no type.
     */
    private var type: AddressSelectionType = AddressSelectionType.Destination
    /**
     * Starts as the given address and is then replaced by each geocoding result, null on error
     * included; confirm returns this value.
     */
    private var address: EAAddress? = null

    override fun initFromBundle(bundle: Bundle) {
        super.initFromBundle(bundle)
        (bundle.getSerializable(ARG_TYPE) as? AddressSelectionType)?.let { type = it }
        // Anything that isn't an EAAddress leaves it null.
        address = bundle.getSerializable(ARG_ADDRESS) as? EAAddress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlacePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRootContent(binding.rootContent)
        configureToolbar(binding.toolbar.root, toolbarTitleStringId = R.string.place_picker_title, showBack = true)

        mapView = MapsProxy.getMapView(this)
        binding.map.addView(mapView.get())
        // The map view gets onCreate with the saved state before the map is requested.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)

        addressViewModel = getViewModel()
        // An error clears the address, which hides it and disables confirming.
        addressViewModel.addressResource.observe(this,
            onNext = { showAddress(it) },
            onError = { showAddress(null) })

        // Evaluated again on each configure() call from showAddress: true only when there is an
        // address that is weakly valid and visible for the type.
        binding.selectBtn.setEnabler { address?.let { it.isWeakValid && it.isVisible(type) } ?: false }
        binding.selectBtn.setOnClickListener { confirm() }
        binding.fab.setOnClickListener { centerOnUser() }
        // Shows the starting address, or the info panel when there is none.
        showAddress(address)
    }

    override fun initNetworkHandler() {}

    override fun manageMissingConnection(enabled: Boolean, handler: BasicJsonHandler?) {}

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        if (isFineLocationGranted) startLocationWithPermission(false)
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
        // Stops location updates while the screen isn't visible; onResume restarts them when fine
        // location is granted.
        stopLocation()
    }

    override fun onDestroy() {
        // The map view is destroyed before the activity.
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ARG_TYPE, type)
        // Saves the last shown address, so a recreated screen restores that and not the one it was
        // opened with.
        outState.putSerializable(ARG_ADDRESS, address)
    }

    override fun onMapReady(map: Map) {
        this.map = map
        map.setMapStyle(this, R.raw.map_style)
        map.setMapToolbarEnabled(false)
        map.setCompassEnabled(false)
        enableMapPosition(map)
        // Each stop of the camera looks up the address under the centre.
        map.setOnCameraIdleListener(object : OnCameraIdleListener {
            override fun onCameraIdle() {
                // moveTo's animation also ends in a camera stop, so every programmatic move
                // triggers a lookup too.
                addressViewModel.getAddressFromCoordinates(map.getCameraPosition().target)
            }
        })
        // When neither is known the map stays where it is until onLocationUpdated moves it.
        val start = address?.takeIf { it.hasLatLng() }?.latLng ?: lastLocation?.let { MapsProxy.newLatLng(it.latitude, it.longitude) }
        start?.let { moveTo(it) }
    }

    override fun onLocationUpdated(location: Location) {
        // Read before the super call, so it tells whether any fix was known before this one.
        val first = mLastLocation == null
        super.onLocationUpdated(location)
        // Without a starting address the map follows the first fix only.
        if (first && address?.hasLatLng() != true) moveTo(MapsProxy.newLatLng(location.latitude, location.longitude))
    }

    private fun centerOnUser() {
        val location = mLastLocation ?: lastLocation
        // Without any location it only starts location updates, and the map doesn't move from
        // here.
        if (location == null) startLocationWithPermission(true)
        else moveTo(MapsProxy.newLatLng(location.latitude, location.longitude))
    }

    private fun moveTo(latLng: LatLng) {
        map?.animateCamera(MapsProxy.newCameraUpdateFactory().newLatLngZoom(latLng, ZOOM))
    }

    private fun showAddress(found: EAAddress?) {
        address = found
        val text = found?.formattedAddress
        binding.address.text = text
        // Null or empty text hides the address and shows the info panel instead.
        binding.addressContainer.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.infoContainer.visibility = if (text.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.selectBtn.configure()
    }

    private fun confirm() {
        // Without an address the click does nothing.
        val chosen = address ?: return
        // The address is marked as confirmed by the user before being returned.
        chosen.setUserConfirmAddress()
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ADDRESS, chosen))
        finish()
    }
}
