/*
 * Hosts the screen where a user picks a parking end time, a vehicle and an optional stall code,
 * then pays for and starts a parking session. The end time can be set in two linked ways: the
 * ParkingTimePickerView wheel, or a date selector inside a bottom sheet that can't be dragged.
 * Each choice is sent to BuyParkingViewModel, and observers on its LiveData redraw the banners,
 * the price and the start button. Vehicle and stall-code screens, and the parking detail screen,
 * are opened through one result launcher that feeds their results back into the view model.
 * Payment goes through the SDK payment delegate, optionally with an SCA step, and ends by
 * dismissing the payment view and either opening the new parking or showing a dialog.
 */
package it.talvelix.parkingstop.buyParking.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

import it.talvelix.parkingstop.BuyParkingDialogState
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.analytics.AnalyticEvent
import it.talvelix.parkingstop.buyParking.BuyParkingState
import it.talvelix.parkingstop.buyParking.dtos.ParkingZoneDetailDto
import it.talvelix.parkingstop.buyParking.utils.BuyParkingUiUtils
import it.talvelix.parkingstop.buyParking.viewmodels.BuyParkingViewModel
import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.commons.setShowProgress
import it.talvelix.parkingstop.commons.toAngleForPicker
import it.talvelix.parkingstop.commons.toExtendedFormattedDateAndTime
import it.talvelix.parkingstop.commons.viewmodels.getSdkViewModelProviderFactory
import it.talvelix.parkingstop.datePicker.DataUpdater
import it.talvelix.parkingstop.datePicker.DraleliaParkingSdkDateSelector
import it.talvelix.parkingstop.datePicker.utils.DatePickerUtils
import it.talvelix.parkingstop.parkingDetail.activities.ParkingDetailActivity
import it.talvelix.parkingstop.payment.SecretDataForSCA
import it.talvelix.parkingstop.vehicles.activities.SingleVehicleActivity
import it.talvelix.parkingstop.vehicles.activities.VehiclesActivity
import it.talvelix.parkingstop.widgets.OnTimePickerSelectedListener
import it.talvelix.parkingstop.widgets.ParkingTimePickerView
import it.talvelix.parkingstop.widgets.PickedTime
import it.talvelix.parkingstop.widgets.toPickedTime

import java.util.Date
import java.util.TimeZone

class BuyParkingActivity : AppCompatActivity() {

    /**
     * Title, body and button label for the dialog that dismissPayment shows. It is shown only when
     * no exception came with the outcome.
     */
    data class PaymentDismissDialog(val title: String, val body: String, val positiveButtonText: String)

    /**
     * Assigned in onCreate and shared by every screen this activity opens: vehicle list, single
     * vehicle, stall code and parking detail. All their results arrive in the single callback
     * registered there.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    private val viewModel by viewModels<BuyParkingViewModel> {
        getSdkViewModelProviderFactory()
    }

    /**
     * Each view lookup below is lazy, so it is valid only after setContentView in onCreate.
     * Touching one during construction would look it up before the layout exists.
     */
    private val startPaidParkingBtn by lazy {
        findViewById<MaterialButton>(R.id.start_paid_parking_btn)
    }

    private val confirmEndDateBtn by lazy {
        findViewById<MaterialButton>(R.id.confirm_end_date_button)
    }

    /**
     * Both theme colours are read from the SDK when the activity object is constructed, before
     * onCreate, so the SDK must already be available at that point.
     */
    private val materialButtonTextColor =
        SdkProvider.provideSdk().themeParams.textColorOnSecondary

    private val materialButtonBackgroundColor =
        SdkProvider.provideSdk().themeParams.secondaryColor

    override fun onResume() {
        super.onResume()
        // If the stored end time has already passed, for example after the app sat in the
        // background, the wheel and the view model are both reset to now. This keeps a past end
        // time from being sent for payment.
        viewModel.state.value?.let { state ->
            if (state.userPickedEndDate != null) {
                if (state.userPickedEndDate.endParkingDateTime < Date()) {
                    initialDate = Date()
                    parkingTimePickerView.setDateFromOutside(initialDate)
                    viewModel.setParkingDateTime(initialDate.toAngleForPicker().toPickedTime())
                }
            }
        }
        // The picker gets the scroll view while the activity is resumed and loses it in onPause,
        // so it never holds the scroll view between those points.
        parkingTimePickerView.setParentScrollview(scrollview)
    }

    override fun onPause() {
        super.onPause()
        parkingTimePickerView.setParentScrollview(null)
    }

    private val blackAlfaBackground by lazy {
        findViewById<LinearLayout>(R.id.black_alfa_background)
    }

    private var buyParkingBottomSheet: LinearLayout? = null
    /**
     * Set only by setUpBottomSheet, and only if the sheet view exists. openBottomSheet and
     * closeBottomSheet depend on that call having run first.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    private val parkingDateContainer by lazy {
        findViewById<FrameLayout>(R.id.parking_date_dropdown_container)
    }

    private val bottomSheetCloseIcon by lazy {
        findViewById<ImageView>(R.id.bottom_sheet_close_icon)
    }

    private val vehiclePlateAndStallCodeContainer by lazy {
        findViewById<LinearLayout>(R.id.vehicle_plate_and_stall_code_container)
    }

    private val vehiclePlateOnlyContainer by lazy {
        findViewById<RelativeLayout>(R.id.vehicle_plate_only_container)
    }

    private val parkingTimePickerView by lazy {
        findViewById<ParkingTimePickerView>(R.id.parking_time_picker_view)
    }

    private val scrollview by lazy {
        findViewById<ScrollView>(R.id.activity_buy_parking_scrollview)
    }

    private val parkingDateDropDownTextView by lazy {
        findViewById<TextView>(R.id.parking_date_dropdown_text_view)
    }

    /**
     * The reference time for the date selector. onCreate seeds the selector with it, and dates
     * picked in the sheet must be later than it. onResume can move it forward to now.
     */
    private var initialDate = Date()

    private val dateTimeSelector by lazy {
        findViewById<DraleliaParkingSdkDateSelector>(R.id.dralelia_datetime_selector)
    }

    /**
     * Ten dates, one day apart, starting at initialDate. For example, an initialDate of day D
     * gives D through D+9. The list is built once, at construction, and is not rebuilt when
     * initialDate changes later.
     */
    val arrayListOfDatesForDateTimeSelector = ArrayList(
        (0L until 10).map { Date(initialDate.time + DatePickerUtils.daysToMillis(it)) }
    )

    /**
     * Runs on every state emission and redraws the banner, click listeners, end date text, price
     * and start button in that order from the same snapshot.
     */
    private val stateObserver = Observer<BuyParkingState> { state ->
        setVehicleAndStallCodeBanner(state)
        setVehicleAndStallCodeClickListener(state)
        setParkingEndDate(state)
        updateEstimatedParkingPrice(state)
        toggleStartParkingButton(state)
    }

    private val dialogStateObserver = Observer<BuyParkingDialogState> { state ->
        showVehicleUnavailableDialog(state)
    }

    /**
     * Keeps the start button's spinner in step with the view model's flag for a parking request in
     * progress.
     */
    private val performingParkingObserver = Observer<Boolean> {
        isPerformingParking ->
        if (isPerformingParking) startLoadingOnButton() else stopLoadingOnButton()
    }

    /**
     * Handles the outcome of startParking. With a parking id and SCA data, the SCA challenge runs
     * first and the new parking opens only if it succeeds. With a parking id and no SCA data, the
     * new parking opens at once. With no id, errorType picks the dialog: PaymentError gives the
     * payment failure dialog, ParkingCanceled or null gives the did-not-start dialog, and any
     * other type gives no dialog.
     */
    private val parkingObserver = Observer<BuyParkingViewModel.ParkingData?> { data ->
        data?.let {
            it.parkingId?.let { parkingId ->
                val scaData = it.scaData
                if (scaData != null) {
                    startLoadingOnButton()
                    // The spinner stays on while the SCA challenge runs. Both outcomes turn it off
                    // before dismissing the payment view.
                    SdkProvider.provideSdk().parkingPaymentDelegate.requestSCA(
                        this,
                        SecretDataForSCA(scaData.clientSecret)
                    ) { result ->
                        if (result.isSuccess) {
                            stopLoadingOnButton()
                            dismissPayment()
                            goToNewParking(parkingId)
                        } else {
                            stopLoadingOnButton()
                            dismissPayment(paymentErrorDialogParams, result.exceptionOrNull())
                        }
                    }
                } else {
                    dismissPayment()
                    goToNewParking(parkingId)
                }
            } ?: run {
                if (it.errorType == BuyParkingViewModel.ErrorType.PaymentError) {
                    dismissPayment(paymentErrorDialogParams, it.exception)
                } else if (it.errorType == BuyParkingViewModel.ErrorType.ParkingCanceled) {
                    dismissPayment(parkingCanceledDialogParams, it.exception)
                } else if (it.errorType == null) {
                    dismissPayment(parkingCanceledDialogParams, it.exception)
                } else {
                    dismissPayment(exception = it.exception)
                }
            }
        }
    }

    /**
     * Built lazily so getString runs only once the activity's resources are usable, not at
     * construction.
     */
    private val paymentErrorDialogParams: PaymentDismissDialog by lazy {
        PaymentDismissDialog(
            getString(R.string.buy_parkingstop_widget_payment_dialog_payment_failed_title),
            getString(R.string.buy_parkingstop_widget_payment_dialog_payment_failed_button_text),
            getString(R.string.buy_parkingstop_widget_payment_dialog_payment_failed_button_text)
        )
    }

    private val parkingCanceledDialogParams: PaymentDismissDialog by lazy {
        PaymentDismissDialog(
            getString(R.string.buy_parkingstop_widget_payment_dialog_did_not_start_title),
            getString(R.string.buy_parkingstop_widget_payment_dialog_did_not_start_body),
            getString(R.string.buy_parkingstop_widget_payment_dialog_did_not_start_button_text)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activty_buy_parking)

        val toolbar = findViewById<Toolbar>(R.id.activity_buy_parking_toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Seeds the selector with the local time zone, initialDate and the ten-day list.
        dateTimeSelector.updateData(
            DataUpdater(
                TimeZone.getDefault(),
                initialDate,
                arrayListOfDatesForDateTimeSelector,
                1
            )
        )
        // Dates not later than initialDate are ignored and the sheet stays open. An accepted date
        // updates the wheel, the text and the view model, then closes the sheet.
        dateTimeSelector.setOnDateSelected { date ->
            if (date > initialDate) {
                parkingTimePickerView.setDateFromOutside(date)
                parkingDateDropDownTextView.text = date.toExtendedFormattedDateAndTime()
                viewModel.setParkingDateTime(date.toAngleForPicker().toPickedTime())

                closeBottomSheet()
            }
        }

        setUpBottomSheet()

        parkingDateContainer.setOnClickListener {
            openBottomSheet()
        }
        bottomSheetCloseIcon.setOnClickListener {
            closeBottomSheet()
        }
        // All observers are tied to this activity's lifecycle, so they stop when it is destroyed
        // and are not registered twice on the same instance.
        viewModel.state.observe(this, stateObserver)
        viewModel.dialogState.observe(this, dialogStateObserver)
        viewModel.parking.observe(this, parkingObserver)
        viewModel.performingParking.observe(this, performingParkingObserver)
        viewModel.isPreLoading.observe(this) {
            displayLoaderOrNot(it)
        }

        // The ticker's second element is the current state. Each tick refreshes the date selector
        // and asks for a new price estimate.
        viewModel.tickerForCheckingParkingData.observe(this) { ticker ->
            val state = ticker.second
            updateParkingData(state)
        }

        startPaidParkingBtn.setShowProgress(
            false,
            getString(R.string.set_parking_duration_activity_start_parkingstop_text),
            textColor = materialButtonTextColor,
            backGroundColor = materialButtonBackgroundColor
        )

        confirmEndDateBtn.setShowProgress(
            false,
            getString(R.string.set_parking_duration_activity_confirm_parkingstop_text),
            textColor = materialButtonTextColor,
            backGroundColor = materialButtonBackgroundColor
        )

        // The "parkingZoneId" extra holds a ParkingZoneDetailDto as JSON, not an id. Gson returns
        // null for a null string, and the view model is told about the zone only when the JSON is
        // present.
        val parkingZoneJson = intent.extras?.getString("parkingZoneId", null)
        val parkingDto = Gson().fromJson(
            parkingZoneJson,
            ParkingZoneDetailDto::class.java
        )
        val isParkingCouponRequired = intent.extras?.getBoolean("isParkingCouponRequired", false) ?: false

        if (parkingZoneJson != null) {
            viewModel.setParkingZoneDtoAndStickerRequired(parkingDto, isParkingCouponRequired)
        }

        // Must be registered in onCreate, before the activity is started. Registering later in the
        // lifecycle makes the activity result API throw.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // inserted stall code
                result.data?.getStringExtra("stall_code")?.let {
                    // A new stall code changes what is priced, so a fresh estimate is requested.
                    viewModel.setStallCode(it)
                    tryEstimateParkingPrice()
                }

                // picked vehicle
                result.data?.getStringExtra("selected_vehicle_plate_number")?.let {
                    // The selection is applied only when both plate and id are returned. A plate
                    // alone is ignored.
                    result.data?.getStringExtra("selected_vehicle_id")?.let { vehicleId ->
                        viewModel.setSelectedPlateAndId(it, vehicleId)
                        tryEstimateParkingPrice()
                    }
                }

                // add a vehicle on the fly
                result.data?.getStringExtra("created_vehicle_on_the_fly_plate_number")?.let {
                    // A vehicle created on the fly may come back without an id, in which case an
                    // empty string is passed. No estimate is requested in this branch.
                    val vehicleId = result.data?.getStringExtra("created_vehicle_on_the_fly_vehicle_id") ?: ""
                    viewModel.setSelectedPlateAndResetUnavailablePlateNumber(it, vehicleId)
                }
            }

            if (result.resultCode == Activity.RESULT_CANCELED) {
                result.data?.let { data ->
                    if (data.getBooleanExtra("deleted_selected_vehicle", false)) {
                        // The selected vehicle was deleted on the other screen, so the selection
                        // is cleared to null.
                        viewModel.setSelectedPlateAndId(null, null)
                    }
                }
            }

            // This result code from a child screen is passed back to this activity's caller
            // unchanged, and this screen closes.
            if (result.resultCode == 2918739) {
                setResult(2918739)
                finish()
            }
        }

        // Starts loading the data the screen needs. Its progress reaches displayLoaderOrNot
        // through isPreLoading.
        viewModel.preLoad()

        // called when a time is selected on the wheel
        parkingTimePickerView.setSelectEventListener(object : OnTimePickerSelectedListener {
            override fun onSelect(pickedTime: PickedTime) {
                // Marks the change as coming from the wheel, so setParkingEndDate won't push the
                // same time back into the wheel.
                viewModel.setIsSelectingFromWheel(true)
                viewModel.setParkingDateTime(pickedTime)
                tryEstimateParkingPrice()
                // Moves the date selector to the wheel's end time. No fourth argument is passed
                // here, unlike the calls from onCreate and updateParkingData.
                dateTimeSelector.updateData(
                    DataUpdater(
                        TimeZone.getDefault(),
                        pickedTime.endParkingDateTime,
                        arrayListOfDatesForDateTimeSelector
                    )
                )
            }
        })

        startPaidParkingBtn.setOnClickListener {
            startPayment()
        }
    }

    private fun startPayment() {
        // The spinner turns on before the payment data is read. It turns off on the free-parking
        // path, on payment failure, or later through the observers.
        startLoadingOnButton()
        viewModel.getDataForPaymentView()?.let { dataForPaymentView ->
            if (dataForPaymentView.estimate.price <= 0.0) {
                SdkProvider.provideSdk().dialogBuilder(
                    this,
                    getString(R.string.free_parking_dialog_title),
                    getString(R.string.free_parking_dialog_message),
                    Pair(getString(R.string.ok) to {}, null)
                )

                stopLoadingOnButton()
                return
            }

            // On success with a nonce, parking starts in the view model and the outcome arrives
            // through parkingObserver. Failure or a missing nonce shows the did-not-start dialog
            // if no exception came back.
            SdkProvider.provideSdk().parkingPaymentDelegate.presentPaymentView(dataForPaymentView, this) { result ->
                val nonceResult = result.getOrNull()
                if (result.isSuccess && nonceResult != null) {
                    viewModel.startParking(nonceResult)
                } else {
                    stopLoadingOnButton()
                    dismissPayment(parkingCanceledDialogParams, result.exceptionOrNull())
                }
            }
            // The event is logged as soon as the payment view is requested, before its result is
            // known. Nothing is logged if the analytics delegate is null.
            SdkProvider.provideSdk().parkingStopAnalyticsDelegate?.logEvent(AnalyticEvent.PARKING_START)
        }
    }

    private fun setUpBottomSheet() {
        buyParkingBottomSheet = findViewById(R.id.buy_parking_bottom_sheet)
        buyParkingBottomSheet?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Any drag snaps the sheet back to collapsed, so the sheet can only be opened
                    // by the date container and closed by the close icon or by picking a date.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    private fun openBottomSheet() {
        // While the sheet is open, the flag is false so that state changes move the wheel to the
        // chosen date. closeBottomSheet sets it back to true.
        viewModel.setIsSelectingFromWheel(false)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        blackAlfaBackground.visibility = View.VISIBLE
    }

    private fun closeBottomSheet() {
        viewModel.setIsSelectingFromWheel(true)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        blackAlfaBackground.visibility = View.INVISIBLE
    }

    private fun setVehicleAndStallCodeBanner(state: BuyParkingState) {
        // Nothing is drawn until the zone details are known.
        val parkingZoneDetailDto = state.parkingZoneDetailDto ?: return
        val selectedPlateNumber = state.selectedPlateNumber
        val insertedStallCode = state.insertedStallCode

        BuyParkingUiUtils.setVehicleAndStallCodeBanner(
            parkingZoneDetailDto = parkingZoneDetailDto,
            selectedPlateNumber = selectedPlateNumber,
            insertedStallCode = insertedStallCode,
            activity = this,
            vehiclePlateAndStallCodeContainer = vehiclePlateAndStallCodeContainer,
            vehiclePlateOnlyContainer = vehiclePlateOnlyContainer
        )
    }

    private fun onClickPlateBanner() {
        // Open activity to select vehicle
        val intent = Intent(this, VehiclesActivity::class.java)
        // Passes the current plate, which may be null, so the vehicle list can mark it. The result
        // comes back through the launcher.
        intent.putExtra("selected_vehicle_plate_number", viewModel.state.value?.selectedPlateNumber)
        intent.putExtra("isParkingCouponRequired", viewModel.state.value?.parkingCouponRequired)
        launcher.launch(intent)
    }

    private fun onClickStallCodeBanner() {
        // Open activity to add stall code
        val intent = Intent(this, StallCodeActivity::class.java)
        intent.putExtra("insertedStallCode", viewModel.state.value?.insertedStallCode)
        launcher.launch(intent)
    }

    private fun setVehicleAndStallCodeClickListener(state: BuyParkingState) {
        // Banner click targets and the zone description depend on the zone details, so they are
        // set only once these exist.
        state.parkingZoneDetailDto?.let { parkingZoneDetailDto ->
            BuyParkingUiUtils.setVehicleAndStallCodeClickListener(
                parkingZoneDetailDto = parkingZoneDetailDto,
                onClickPlateBanner = ::onClickPlateBanner,
                onClickStallCodeBanner = ::onClickStallCodeBanner,
                activity = this
            )

            BuyParkingUiUtils.setParkingDescription(activity = this, description = parkingZoneDetailDto.description)
        }
    }

    private fun setParkingEndDate(state: BuyParkingState) {
        // Shows the chosen end time, or initialDate when nothing has been picked yet.
        parkingDateDropDownTextView.text = state.userPickedEndDate?.endParkingDateTime?.toExtendedFormattedDateAndTime() ?: initialDate.toExtendedFormattedDateAndTime()

        state.userPickedEndDate?.let { pickedTime ->
            if (viewModel.isSelectingFromWheel.value == false) {
                parkingTimePickerView.setDateFromOutside(pickedTime.endParkingDateTime, pickedTime.angle)
            }
        }
    }

    private fun tryEstimateParkingPrice() {
        viewModel.tryEstimateParkingPrice()
    }

    /**
     * A null state does nothing. Otherwise the selector moves to the picked end time, which may be
     * null, and the price is estimated again.
     */
    private fun updateParkingData(state: BuyParkingState?) {
        state?.let { state ->
            dateTimeSelector.updateData(
                DataUpdater(
                    TimeZone.getDefault(),
                    state.userPickedEndDate?.endParkingDateTime,
                    arrayListOfDatesForDateTimeSelector,
                    1
                )
            )
            viewModel.tryEstimateParkingPrice()
        }
    }

    private fun updateEstimatedParkingPrice(state: BuyParkingState) {
        // Passes the price, its loading flag and the zone name, which is null until the zone is
        // known.
        BuyParkingUiUtils.updateEstimatedParkingPriceAndDuration(
            this,
            state.estimatedPrice,
            state.isLoadingEstimatedPrice,
            state.parkingZoneDetailDto?.name
        )
    }

    private fun navigateToSingleVehicleActivityForResult() {
        val intent = Intent(this, SingleVehicleActivity::class.java)
        // Opens the vehicle editor in create mode. The created plate and id come back through the
        // launcher's on-the-fly branch.
        intent.putExtra("create_vehicle_on_the_fly", true)
        intent.putExtra("isParkingCouponRequired", viewModel.state.value?.parkingCouponRequired)
        launcher.launch(intent)
    }

    private fun showVehicleUnavailableDialog(state: BuyParkingDialogState) {
        // The dialog's only button first clears the flag in the view model, then opens the vehicle
        // editor to add a replacement.
        if (state.showVehicleUnavailableDialog) {
            SdkProvider.provideSdk().dialogBuilder(
                this,
                getString(R.string.buy_parking_activity_unavailable_vehicle_dialog_title, state.unavailableVehiclePlateNumber),
                getString(R.string.buy_parking_activity_unavailable_vehicle_dialog_message),
                Pair(resources.getString(R.string.edit_vehicle_activity_delete_vehicle_dialog_confirm) to {
                    viewModel.dismissVehicleUnavailableDialog()
                    navigateToSingleVehicleActivityForResult()
                }, null)
            )
        }
    }

    private fun toggleStartParkingButton(state: BuyParkingState) = BuyParkingUiUtils.toggleStartParkingButton(
        startPaidParkingBtn = startPaidParkingBtn,
        startPaidParkingBtnText = getString(R.string.set_parking_duration_activity_start_parkingstop_text),
        state = state,
        backGroundColor = materialButtonBackgroundColor,
        textColor = materialButtonTextColor
    )

    private fun displayLoaderOrNot(preLoadingStatus: BuyParkingViewModel.PreLoadingStatus) {
        // PreLoading hides the content and shows the spinner. PreLoadingEnded and PreLoadingFailed
        // both show the content, and the failed case also shows an error dialog.
        if (preLoadingStatus is BuyParkingViewModel.PreLoadingStatus.PreLoading) {
            findViewById<ProgressBar>(R.id.buy_parking_progress_bar).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.main_scrollview_container).visibility =
                View.GONE
            findViewById<CoordinatorLayout>(R.id.bottom_sheet_container).visibility =
                View.GONE
            findViewById<MaterialButton>(R.id.start_paid_parking_btn).visibility =
                View.GONE
            findViewById<ConstraintLayout>(R.id.parking_zone_detail_container).visibility =
                View.GONE
            findViewById<LinearLayoutCompat>(R.id.containers_container).visibility =
                View.GONE
        } else if (preLoadingStatus is BuyParkingViewModel.PreLoadingStatus.PreLoadingEnded) {
            findViewById<ProgressBar>(R.id.buy_parking_progress_bar).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.main_scrollview_container).visibility =
                View.VISIBLE
            findViewById<CoordinatorLayout>(R.id.bottom_sheet_container).visibility =
                View.VISIBLE
            findViewById<MaterialButton>(R.id.start_paid_parking_btn).visibility =
                View.VISIBLE
            findViewById<ConstraintLayout>(R.id.parking_zone_detail_container).visibility =
                View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.containers_container).visibility =
                View.VISIBLE
        } else if (preLoadingStatus is BuyParkingViewModel.PreLoadingStatus.PreLoadingFailed) {
            findViewById<ProgressBar>(R.id.buy_parking_progress_bar).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.main_scrollview_container).visibility =
                View.VISIBLE
            findViewById<CoordinatorLayout>(R.id.bottom_sheet_container).visibility =
                View.VISIBLE
            findViewById<MaterialButton>(R.id.start_paid_parking_btn).visibility =
                View.VISIBLE
            findViewById<ConstraintLayout>(R.id.parking_zone_detail_container).visibility =
                View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.containers_container).visibility =
                View.VISIBLE

            SdkProvider.provideSdk().dialogBuilder(
                this,
                getString(R.string.generic_error_dialog_title),
                getString(R.string.generic_error_dialog_body_message),
                Pair(resources.getString(R.string.ok_follow_button) to {
                    // Clearing the error in the view model when the dialog is confirmed.
                    viewModel.dismissPreloadError()
                }, null)
            )
        }
    }

    private fun dismissPayment(paymentDismissDialog: PaymentDismissDialog? = null, exception: Throwable? = null) {
        // The payment view is always dismissed, and the delegate receives any exception. The
        // activity's own dialog appears only when there is no exception and dialog parameters were
        // given.
        SdkProvider.provideSdk().parkingPaymentDelegate.dismissPaymentView(this, exception)
        if (exception == null) {
            paymentDismissDialog?.let {
                SdkProvider.provideSdk().dialogBuilder(
                    this,
                    it.title,
                    it.body,
                    Pair(it.positiveButtonText to {}, null)
                )
            }
        }
    }

    private fun startLoadingOnButton() {
        // The spinner start and stop calls differ only in the first flag, and both keep the same
        // label and theme colours.
        startPaidParkingBtn.setShowProgress(
            true,
            getString(R.string.set_parking_duration_activity_start_parkingstop_text),
            textColor = materialButtonTextColor,
            backGroundColor = materialButtonBackgroundColor
        )
    }

    private fun stopLoadingOnButton() {
        startPaidParkingBtn.setShowProgress(
            false,
            getString(R.string.set_parking_duration_activity_start_parkingstop_text),
            textColor = materialButtonTextColor,
            backGroundColor = materialButtonBackgroundColor
        )
    }

    private fun goToNewParking(parkingId: String) {
        val intent = Intent(this, ParkingDetailActivity::class.java)
        intent.putExtra("parking_stop_id", parkingId)
        // Opened through the shared launcher, so a result code from the detail screen, such as the
        // one passed back in onCreate, can also close this activity.
        launcher.launch(intent)
    }
}
