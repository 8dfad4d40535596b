/*
 * A screen for creating a vehicle or editing an existing one, with name and plate fields. Intent
 * extras are read first, and a vehicle id switches the screen into edit mode: the vehicle is
 * loaded through the view model, and a delete button with a confirm dialog appears. Text watchers
 * and the loading observer re-check the save button, which is enabled only when both fields are
 * filled, differ from the loaded values and no update is running. Saving sends an update, an add
 * after a duplicate-plate check, or an error dialog. LiveData results from the view model then
 * close the screen, sometimes returning the created or deleted vehicle to the caller.
 */
package it.talvelix.parkingstop.vehicles.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import it.talvelix.parkingstop.ParkingStopEngine
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.analytics.AnalyticEvent
import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.commons.setShowProgress
import it.talvelix.parkingstop.commons.viewmodels.getSdkViewModelProviderFactory
import it.talvelix.parkingstop.makeClearableEditText
import it.talvelix.parkingstop.vehicles.uimodels.VehicleUiModel
import it.talvelix.parkingstop.vehicles.viewmodels.SingleVehicleViewModel

class SingleVehicleActivity : AppCompatActivity() {


    /**
     * Keys the caller uses for extras read in getIntentData; the on-the-fly and coupon flags are
     * read with literal keys instead.
     */
    companion object {
        const val VEHICLE_ID = "VEHICLE_ID"
        const val PLATES_LIST = "PLATES_LIST"
        const val VEHICLES_SIZE = "VEHICLES_SIZE"

    }

    /**
     * Used for the delete, duplicate-plate and error dialogs and for analytics logging.
     */
    private var sdk: ParkingStopEngine = SdkProvider.provideSdk()

    private val saveVehicleButton by lazy {
        findViewById<MaterialButton>(R.id.save_vehicle_button)
    }

    private val topBarTitle by lazy {
        findViewById<TextView>(R.id.activity_single_vehicle_title)
    }

    /**
     * Passed to every setShowProgress call, so the save button keeps the same colors each time it
     * is redrawn.
     */
    private val materialButtonTextColor = SdkProvider.provideSdk().themeParams.textColorOnSecondary
    private val materialButtonBackgroundColor = SdkProvider.provideSdk().themeParams.secondaryColor

    internal val viewModel: SingleVehicleViewModel by viewModels {
        getSdkViewModelProviderFactory()
    }

    /**
     * Filled only by vehicleObserver in edit mode; while it is null, the save click and the enable
     * check treat every typed value as changed.
     */
    private var vehicleData: VehicleUiModel? = null
    internal var vehicleId: String? = null
    /**
     * Plates of the caller's existing vehicles, compared by isDuplicatePlate against the
     * uppercased plate input.
     */
    private var platesList = emptyArray<String>()

    /**
     * Set only in edit mode; it picks the update label over the create label for the save button.
     */
    private var isUpdatingVehicle = false

    /**
     * Combined with isParkingCouponRequired, a value of zero makes vehicleInsertedObserver show
     * the coupon reminder before leaving.
     */
    private var vehiclesSize = 0
    private var createVehicleOnTheFly = false
    private var isParkingCouponRequired = false

    private val buttonTextCreating by lazy { getString(R.string.add_vehicle_activity_save_vehicle_text) }
    private val buttonTextUpdating by lazy { getString(R.string.edit_vehicle_activity_save_vehicle_text) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the vehicleId check below; without it the screen would always open in
        // create mode.
        getIntentData()
        setContentView(R.layout.activity_single_vehicle)

        findViewById<Toolbar>(R.id.activity_vehicles_toolbar).setNavigationOnClickListener {
            finish()
        }

        // Each edit re-runs the enable check, so the save button follows the field contents.
        findViewById<EditText>(R.id.name_edit_text).apply {
            makeClearableEditText()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    checkForMissingDataAndEnableButton()
                }
            })
        }

        findViewById<EditText>(R.id.plate_edit_text).apply {
            makeClearableEditText()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    checkForMissingDataAndEnableButton()
                }
            })

            setOnEditorActionListener { _, _, _ ->
                // Leave the editor action to the default handling.
                false
            }
        }

        // The presence of an id passed by the caller is the only thing that selects edit mode.
        if(vehicleId != null) {
            // Editing an existing vehicle
            isUpdatingVehicle = true
            topBarTitle.text = getString(R.string.edit_vehicle_activity_title)

            // In edit mode the button starts disabled and with the update label, before the
            // vehicle is loaded.
            saveVehicleButton.setShowProgress(
                isLoading = false,
                textSource = if(isUpdatingVehicle) buttonTextUpdating else buttonTextCreating,
                enabled = false,
                textColor = materialButtonTextColor,
                backGroundColor = materialButtonBackgroundColor
            )

            findViewById<AppCompatButton>(R.id.delete_vehicle_button).apply {
                visibility = View.VISIBLE

                // The underline and the color span cover the whole existing label text.
                val buttonText = SpannableString(text)
                buttonText.setSpan(
                    UnderlineSpan(), 0, text.length, 0
                )
                buttonText.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.we_taxi_sdk_primary_on_surface, theme)),
                    0, text.length, 0
                )
                text = buttonText

                setOnClickListener {
                    // Confirming calls deleteVehicle; the result comes back through deletedVehicle
                    // and vehicleDeletedObserver, not through this callback.
                    sdk.dialogBuilder(
                        it.context,
                        resources.getString(R.string.edit_vehicle_activity_delete_vehicle_dialog_title),
                        "${vehicleData?.name} ${vehicleData?.plateNumber}",
                        Pair(
                            resources.getString(R.string.edit_vehicle_activity_delete_vehicle_dialog_confirm) to
                            { _: Context ->
                                viewModel.deleteVehicle(vehicleId!!)
                            },
                            resources.getString(R.string.edit_vehicle_activity_delete_vehicle_dialog_undo) to
                            { _: Context ->
                                // No action
                            },
                        )
                    )
                }
            }

            // The load is requested first; vehicleObserver then fills the fields, which fires the
            // watchers and re-runs the enable check.
            viewModel.getVehicleById(vehicleId!!)
            viewModel.vehicle.observe(this, vehicleObserver)
        }
        else {
            // Creating a new vehicle
            topBarTitle.text = getString(R.string.set_parking_duration_activity_pick_a_vehicle_text)
        }

        saveVehicleButton.setOnClickListener {
            val newName = findViewById<EditText>(R.id.name_edit_text).text.toString()
            val newPlate = findViewById<EditText>(R.id.plate_edit_text).text.toString()

            // Unchanged fields are sent as null. For example, with loaded name "Car" and plate
            // "XY1", typing plate "AB2" gives updateVehicle(id, null, "AB2"). When creating,
            // vehicleData is null, so both values differ and addNewVehicle receives the raw text.
            val newNameNullIfEquals = if (vehicleData?.name != newName) newName else null
            val newPlateNullIfEquals = if (vehicleData?.plateNumber != newPlate) newPlate else null

            if(vehicleId != null) {
                viewModel.updateVehicle(vehicleId!!, newNameNullIfEquals, newPlateNullIfEquals)
            }
            else if(!isDuplicatePlate()) {
                viewModel.addNewVehicle(newName, newPlate)

                // The event is logged once the add is requested, before any insertion result
                // arrives; nothing is logged if the delegate is null.
                sdk.parkingStopAnalyticsDelegate?.logEvent(AnalyticEvent.VEHICLE_ADDED)
            }
            else {
                sdk.dialogBuilder(
                    this,
                    resources.getString(R.string.save_vehicle_error_dialog_title),
                    resources.getString(R.string.save_vehicle_error_dialog_text),
                    Pair(
                        "Ok" to
                        { _: Context ->
                            // No action
                        },
                        null
                    )
                )
            }
        }

        // These observers are registered after setup in both modes, so results are handled the
        // same way when creating or editing.
        viewModel.updating.observe(this, isLoadingObserver)
        viewModel.inserted.observe(this, vehicleInsertedObserver)
        viewModel.updated.observe(this, updatedVehicleObserver)
        viewModel.deletedVehicle.observe(this, vehicleDeletedObserver)
    }

    /**
     * Both branches re-run the check, which reads updating.value; this disables the button while
     * an update runs and re-enables it afterwards.
     */
    private val isLoadingObserver = Observer<Boolean> {
        if(it) {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            checkForMissingDataAndEnableButton()
        }
        else {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            checkForMissingDataAndEnableButton()
        }
    }

    /**
     * Null emissions are ignored, leaving whatever the user has already typed.
     */
    private val vehicleObserver = Observer<VehicleUiModel?> {
        if(it != null) {
            vehicleData = it

            findViewById<EditText>(R.id.name_edit_text).setText(vehicleData?.name)
            findViewById<EditText>(R.id.plate_edit_text).setText(vehicleData?.plateNumber)
        }
    }

    /**
     * Only a true value closes the screen; false keeps it open so the user can retry.
     */
    private val updatedVehicleObserver = Observer<Boolean> {
        if(it) {
            finish()
        }
    }

    /**
     * When the first vehicle is added and a coupon is required, the screen stays open until OK is
     * tapped in the reminder dialog.
     */
    private val vehicleInsertedObserver = Observer<VehicleUiModel?> {
        if(vehiclesSize == 0 && isParkingCouponRequired) {
            showParkingCouponDialog {
                onVehicleInsertedAction(it)
            }
        }
        else {
            onVehicleInsertedAction(it)
        }
    }

    /**
     * Sends the deleted id and plate to the caller with RESULT_OK; a null emission leaves the
     * screen open.
     */
    private val vehicleDeletedObserver = Observer<VehicleUiModel?> {
        if (it != null) {
            val returnIntent = Intent(this, VehiclesActivity::class.java).apply {
                putExtra("deleted_vehicle_id", it.id)
                putExtra("deleted_vehicle_plate_number", it.plateNumber)
            }
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    private fun returnToBuyParkingActivityWithNewVehiclePlate(newVehiclePlateNumber: String?, newVehicleId: String?) {
        // A bare Intent carries only the result extras, which the caller reads for the new plate
        // and id.
        Intent().also { returnIntent ->
            returnIntent.putExtra("created_vehicle_on_the_fly_plate_number", newVehiclePlateNumber)
            returnIntent.putExtra("created_vehicle_on_the_fly_vehicle_id", newVehicleId)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    private fun checkForMissingDataAndEnableButton() {
        val nameEditText = findViewById<EditText>(R.id.name_edit_text)
        val plateEditText = findViewById<EditText>(R.id.plate_edit_text)

        // When creating, vehicleData is null and a non-null text never equals null, so this is
        // false and only emptiness and loading gate the button.
        val isEqualToDB =
            nameEditText.text.toString() == vehicleData?.name &&
                    plateEditText.text.toString() == vehicleData?.plateNumber

        // For example, an edit with name "Car" and plate "XY1" left unchanged gives isEqualToDB
        // true, so the button is disabled. Changing the plate to "XY2" enables it, unless updating
        // is currently true.
        saveVehicleButton.setShowProgress(
            isLoading = false,
            textSource = if(isUpdatingVehicle) buttonTextUpdating else buttonTextCreating,
            enabled =  nameEditText.text.isNotEmpty() && plateEditText.text.isNotEmpty() && !isEqualToDB && viewModel.updating.value != true,
            textColor = materialButtonTextColor,
            backGroundColor = materialButtonBackgroundColor
        )
    }

    private fun isDuplicatePlate(): Boolean {
        // Only the input is uppercased; list entries are compared as given. For example, input
        // "ab12" matches a listed "AB12" but not a listed "ab12".
        return platesList.contains(findViewById<EditText>(R.id.plate_edit_text).text.toString().uppercase())
    }

    /**
     * The new plate and id go back to the caller only in the on-the-fly flow with a non-null
     * vehicle; every other case simply finishes.
     */
    internal fun onVehicleInsertedAction(vehicle: VehicleUiModel?) {
        if(vehicle != null && createVehicleOnTheFly) {
            returnToBuyParkingActivityWithNewVehiclePlate(vehicle.plateNumber, vehicle.id)
        }
        else {
            finish()
        }
    }

    private fun showParkingCouponDialog(onConfirmAction: () -> Unit) {
        // toString turns the parsed HTML into plain text, so markup is stripped and any styling is
        // lost.
        val message =
            HtmlCompat.fromHtml(
                getString(R.string.parking_coupon_alert_message_html),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).toString()

        // Only one button is shown; the null second slot adds no cancel option, so leaving depends
        // on OK.
        SdkProvider.provideSdk().dialogBuilder(
            this,
            getString(R.string.parking_coupon_remember_coupon),
            message,
            Pair(
                resources.getString(R.string.ok) to
                { _: Context ->
                    onConfirmAction.invoke()
                },
                null
            )
        )
    }

    /**
     * Missing extras fall back to defaults: a null id means create mode, along with an empty plate
     * list, a count of zero and both flags false.
     */
    private fun getIntentData() {
        vehicleId = intent.getStringExtra(VEHICLE_ID)
        platesList = intent.extras?.getStringArray(PLATES_LIST) ?: emptyArray()
        vehiclesSize = intent.extras?.getInt(VEHICLES_SIZE) ?: 0
        createVehicleOnTheFly = intent.getBooleanExtra("create_vehicle_on_the_fly", false)
        isParkingCouponRequired = intent.getBooleanExtra("isParkingCouponRequired", false)
    }
}
