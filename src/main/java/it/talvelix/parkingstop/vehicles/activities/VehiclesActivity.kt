/*
 * Shows the user's vehicles in a list followed by an add-vehicle row, and returns the chosen
 * vehicle to the calling screen. onCreate reads the extras, registers one result launcher shared
 * by the add and edit routes to SingleVehicleActivity, wires the view model observers, and
 * fetches. The fetch runs again on every resume. The vehicles observer keeps platesList and
 * vehiclesSize current, so later add or edit launches pass the latest data. Leaving by back key or
 * toolbar sets a cancelled result only when the view model holds no selected plate.
 */
package it.talvelix.parkingstop.vehicles.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.buyParking.activities.BuyParkingActivity
import it.talvelix.parkingstop.buyParking.utils.BuyParkingUiUtils
import it.talvelix.parkingstop.commons.Preferences
import it.talvelix.parkingstop.commons.viewmodels.getSdkViewModelProviderFactory
import it.talvelix.parkingstop.vehicles.adapters.NewVehicleAdapter
import it.talvelix.parkingstop.vehicles.adapters.VehiclesAdapter
import it.talvelix.parkingstop.vehicles.uimodels.VehicleUiModel
import it.talvelix.parkingstop.vehicles.viewmodels.VehiclesListViewModel
import java.util.Locale

class VehiclesActivity : AppCompatActivity() {
    /**
     * Shared by the add and edit routes, so any RESULT_OK reply carrying both deletion extras is
     * treated as a deleted vehicle, whichever route launched it.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private val viewModel: VehiclesListViewModel by viewModels { getSdkViewModelProviderFactory() }
    /**
     * Built at construction; the callbacks only reach editVehicle and onSelectVehicle when a row
     * is clicked, after onCreate has set up the launcher.
     */
    private val vehiclesAdapter: VehiclesAdapter = VehiclesAdapter(
        modifyVehicleListener = { vehicleUiModel -> editVehicle(vehicleUiModel) },
        selectedVehicleListener = { vehicleUiModel -> onSelectVehicle(vehicleUiModel) }
    )
    private lateinit var newVehicleAdapter: NewVehicleAdapter
    private lateinit var concatAdapter: ConcatAdapter

    private var isParkingCouponRequired: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vehicles)

        // A missing extra becomes an empty string, so the view model never receives null from
        // here.
        val selectedPlateNumber: String =
            intent.extras?.getString("selected_vehicle_plate_number", null) ?: ""

        this.isParkingCouponRequired =
            intent.extras?.getBoolean("isParkingCouponRequired", false)
                ?: false

        // Registration happens in onCreate because the Activity Result API requires it before the
        // activity is started.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val vehicleId: String? = result.data?.getStringExtra("deleted_vehicle_id")
                val deletedPlateNumber: String? =
                    result.data?.getStringExtra("deleted_vehicle_plate_number")

                // The view model is told only when both extras are present. Other replies need no
                // handling here, because onResume fetches again on return.
                if (vehicleId != null && deletedPlateNumber != null)
                    viewModel.setDeletedVehicle(vehicleId, deletedPlateNumber)
            }
        }

        // The lambda reads platesList and vehiclesSize when it is clicked, not when it is created,
        // so it sends the values from the latest vehicles emission.
        newVehicleAdapter = NewVehicleAdapter(newVehicleListener = {
            val intent = Intent(this, SingleVehicleActivity::class.java)
            intent.putExtra("PLATES_LIST", platesList)
            intent.putExtra("VEHICLES_SIZE", vehiclesSize)
            intent.putExtra("isParkingCouponRequired", isParkingCouponRequired)
            launcher.launch(intent)
        })

        // Vehicles come first, so the add row always sits after the last vehicle.
        concatAdapter = ConcatAdapter(vehiclesAdapter, newVehicleAdapter)

        setParkingCoupon()

        val vehiclesList: RecyclerView = findViewById(R.id.vehicles_list)
        vehiclesList.adapter = this.concatAdapter

        val toolbar: Toolbar = findViewById(R.id.activity_vehicles_toolbar)
        toolbar.setNavigationOnClickListener { goBackToBuyParkingActivity() }

        // The selected plate is set before observing and fetching, so the first emission can
        // already reflect the selection.
        viewModel.setSelectedVehiclePlateNumber(selectedPlateNumber)

        viewModel.isFetching.observe(this, isFetchingObserver)
        viewModel.vehicles.observe(this, vehiclesObserver)

        // onResume also calls fetch right after this, so a fresh start issues two fetch calls.
        viewModel.fetch()
    }

    /**
     * Only the back key's release is intercepted, so the result is set once, before the screen
     * finishes. Every other key event is passed on to the default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val action = event.action
        val keyCode = event.keyCode

        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP) {
            goBackToBuyParkingActivity()
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Stays empty until the first vehicles emission.
     */
    private var platesList: Array<String> = arrayOf()

    private var vehiclesSize: Int = 0

    /**
     * While loading, the subtitle and list are INVISIBLE, so they keep their layout space. Once
     * loading ends, the progress bar is GONE and no longer takes space.
     */
    private val isFetchingObserver = Observer<Boolean> { isUpdating ->
        if (isUpdating) {
            this.findViewById<ProgressBar>(R.id.progress_bar).visibility = VISIBLE
            this.findViewById<TextView>(R.id.activity_vehicles_subtitle).visibility = INVISIBLE
            this.findViewById<RecyclerView>(R.id.vehicles_list).visibility = INVISIBLE
        } else {
            this.findViewById<ProgressBar>(R.id.progress_bar).visibility = GONE
            this.findViewById<TextView>(R.id.activity_vehicles_subtitle).visibility = VISIBLE
            this.findViewById<RecyclerView>(R.id.vehicles_list).visibility = VISIBLE
        }
    }

    private val vehiclesObserver = Observer<List<VehicleUiModel>> { vehicles ->
        this.vehiclesAdapter.mData = vehicles

        // Plates are upper-cased with Locale.ROOT so the result does not depend on the device
        // language; for example "ab123cd" becomes "AB123CD".
        platesList =
            vehicles
                .map { vm -> vm.plateNumber.uppercase(Locale.ROOT) }
                .toTypedArray()

        vehiclesSize = vehicles.size

        val subtitle: TextView = findViewById(R.id.activity_vehicles_subtitle)
        subtitle.text = when (vehicles.isEmpty()) {
            true -> getString(R.string.user_vehicle_activity_subtitle_with_empty_list)
            false -> getString(R.string.user_vehicle_activity_subtitle_with_full_list)
        }
    }

    private fun goBackToBuyParkingActivity() {
        // With no selected plate, the caller receives RESULT_CANCELED plus the
        // deleted_selected_vehicle flag. Otherwise no result is set, and the caller gets the
        // default RESULT_CANCELED with no data.
        if (viewModel.selectedVehiclePlateNumber.value == null) {
            val intent = Intent(this, BuyParkingActivity::class.java)
            intent.putExtra("deleted_selected_vehicle", true)
            setResult(RESULT_CANCELED, intent)
        }

        finish()
    }

    private fun editVehicle(vehicle: VehicleUiModel) {
        val intent = Intent(this, SingleVehicleActivity::class.java)
        // Unlike the add route, editing sends the vehicle id and plates but neither the size nor
        // the coupon flag.
        intent.putExtra("VEHICLE_ID", vehicle.id)
        intent.putExtra("PLATES_LIST", platesList)

        launcher.launch(intent)
    }

    private fun onSelectVehicle(vehicle: VehicleUiModel) {
        val context: Context = this

        // The choice is stored as the default vehicle before the result is returned.
        Preferences.setDefaultVehicleId(context, vehicle.id)

        val intent = Intent(context, BuyParkingActivity::class.java)
        intent.putExtra("selected_vehicle_plate_number", vehicle.plateNumber)
        intent.putExtra("selected_vehicle_id", vehicle.id)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetch()
    }

    private fun setParkingCoupon() {
        // The coupon flag read from the extras is passed on. A click opens the coupon URL from the
        // string resources through an ACTION_VIEW intent.
        BuyParkingUiUtils.setParkingCoupon(this, isParkingCouponRequired) onClick@ {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                val url = getString(R.string.parking_coupon_activity_coupon_url)
                data = Uri.parse(url)
            }

            startActivity(intent)
        }
    }
}
