/*
 * Shows one active parking stop, chosen by the "parking_stop_id" intent extra, and lets the user
 * end it. onCreate asks ParkingDetailViewModel to load the stop and then observes three LiveData
 * streams. The detail state drives the observer that switches between the loading and content
 * views and fills in plate, stall, validity, zone, price and the coupon notice. The terminated id
 * reports success to the SDK delegate, and the countdown state feeds the countdown view. Each exit
 * calls the delegate's cancel or success first, then terminateTask, and ending a stop first needs
 * a yes in the SDK's confirm dialog.
 */
package it.talvelix.parkingstop.parkingDetail.activities

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.analytics.AnalyticEvent
import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.commons.setShowProgress
import it.talvelix.parkingstop.commons.viewmodels.getSdkViewModelProviderFactory
import it.talvelix.parkingstop.parkingDetail.ParkingDetailState
import it.talvelix.parkingstop.parkingDetail.viewmodels.ParkingDetailViewModel
import it.talvelix.parkingstop.widgets.ParkingTimeCountdownView
import java.util.Currency

class ParkingDetailActivity : AppCompatActivity() {

    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Built by viewModels on first access with the SDK factory, so the same instance and its
     * LiveData outlive configuration changes.
     */
    private val parkingDetailViewModel: ParkingDetailViewModel by viewModels { getSdkViewModelProviderFactory() }

    /**
     * Lazy because findViewById only works after setContentView; the first access is in onCreate,
     * after the layout is set.
     */
    private val endParkingBtn: MaterialButton by lazy {
        findViewById(R.id.end_parking_button)
    }


    /**
     * Read when the activity object is constructed, so SdkProvider must already hold an SDK before
     * the activity is created.
     */
    private val materialButtonTextColor = SdkProvider.provideSdk().themeParams.textColorOnSecondary
    private val materialButtonBackgroundColor = SdkProvider.provideSdk().themeParams.secondaryColor

    /**
     * Lazy because string resources can't be read while the activity is still being constructed.
     */
    private val endParkingButtonText: String by lazy {
        getString(R.string.parkingstop_active_activity_end_parkingstop_text)
    }

    /**
     * Runs on every state emission and looks the views up each time. Loading, error, ending and
     * content are handled one after another, not as exclusive branches.
     */
    private val parkingDetailStateObserver = Observer<ParkingDetailState> {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        val currentLayout = findViewById<View>(R.id.activity_parking_detail_content)
        val plateAndStallLayout = findViewById<LinearLayout>(R.id.vehicle_plate_and_stall_code_container)
        val plateContainer = findViewById<RelativeLayout>(R.id.vehicle_plate_container)
        val validUntilDateTv = findViewById<TextView>(R.id.activity_parking_detail_valid_until_date)
        val validUntilTimeTv = findViewById<TextView>(R.id.activity_parking_detail_valid_until_time)
        val toolbarTitle = findViewById<TextView>(R.id.parking_detail_toolbar_title)
        val parkingZoneDetailContainerView = findViewById<ConstraintLayout>(R.id.parking_zone_detail_container)

        // The spinner and the content views are opposites: while loading only the progress bar is
        // shown.
        progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE

        currentLayout.visibility = if (!it.isLoading) View.VISIBLE else View.GONE
        plateAndStallLayout.visibility = if (!it.isLoading) View.VISIBLE else View.GONE
        plateContainer.visibility = if (!it.isLoading) View.VISIBLE else View.GONE
        parkingZoneDetailContainerView.visibility = if (!it.isLoading) View.VISIBLE else View.GONE
        endParkingBtn.visibility = if (!it.isLoading) View.VISIBLE else View.GONE

        // The title stays blank while loading so no heading appears over the spinner.
        toolbarTitle.text = if(it.isLoading) "" else getString(R.string.parkingstop_active_activity_title)

        // A failed load tells the SDK delegate the flow was cancelled and closes the screen with
        // the shared result code.
        if (it.isError) {
            SdkProvider.provideSdk().parkingStopSdkDelegate.cancel()
            terminateTask()
        }

        // Only a true flag changes the button here, showing progress next to its text. A false
        // flag leaves the button as it was set in onCreate.
        if (it.isEndingParking) {
            endParkingBtn.setShowProgress(
                true, endParkingButtonText, false,
                materialButtonTextColor, materialButtonBackgroundColor
            )
        }


        validUntilDateTv.text = SpannableStringBuilder(
            getString(R.string.parkingstop_active_activity_parking_valid_until_date_text, it.endDate)
        ).apply {
            // Bolds just the trailing value and assumes the formatted string ends with it. For a
            // 25-character text with a 10-character endDate, the span covers characters 15 to 25.
            setSpan(StyleSpan(Typeface.BOLD), length - it.endDate.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        validUntilTimeTv.text = SpannableStringBuilder(
            getString(R.string.parkingstop_active_activity_parking_valid_until_time_text, it.endTime)
        ).apply {
            // Same trailing-bold rule as the date line, applied to endTime.
            setSpan(StyleSpan(Typeface.BOLD), length - it.endTime.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (!it.isLoading) {

            // Overrides the visibility set above. A required stall code shows the combined
            // plate-and-stall row and hides the plate-only container.
            if (it.stallCodeRequired) {

                plateAndStallLayout.visibility = View.VISIBLE
                plateContainer.visibility = View.GONE

                // With no vehicle, the plate label keeps whatever text it already had.
                it.parking?.vehicle?.also { vehicle ->
                    findViewById<TextView>(R.id.plate_label_for_plate_part).text = vehicle.plateNumber
                }
                // A null parking or stallCode sets the text to null, which leaves the field empty.
                findViewById<TextView>(R.id.stall_code_for_stall_code_part).apply {
                    text = it.parking?.stallCode
                }

            } else {

                plateAndStallLayout.visibility = View.GONE
                plateContainer.visibility = View.VISIBLE

                // Without a stall code only the plate-only view gets the plate number.
                it.parking?.vehicle?.also { vehicle ->
                    findViewById<TextView>(R.id.plate_number_tv).text = vehicle.plateNumber
                }
            }
        }

        // Without a parking object the zone name, description and price keep their previous text.
        it.parking?.also { parking ->

            val currencySymbol = if (parking.priceCurrency != null) {
                // Uses the symbol of the given currency code, and falls back to the euro sign when
                // the code is null.
                Currency.getInstance(parking.priceCurrency).symbol
            } else {
                "€"
            }

            // Formats with two decimals in the device's default locale. For example, 2.5 becomes
            // "2.50" followed by the symbol, with the decimal separator set by that locale.
            val price = String.format("%.2f", parking.price) + currencySymbol

            val parkingDescriptionTv =
                findViewById<TextView>(R.id.parking_zone_detail_parking_detail_tv)
            val parkingPriceTv =
                findViewById<TextView>(R.id.parking_zone_detail_parking_price_tv)

            // Line breaks in the description are shown as "|" so it fits in one text line. A null
            // description leaves the text unchanged.
            parking.parkingZone?.description?.also { s ->
                parkingDescriptionTv.text =
                    s.replace("\n", "|")
            }

            parkingPriceTv.text = price

            val parkingNameTv = findViewById<TextView>(R.id.parking_zone_detail_parking_tv)
            // A missing zone or zone name shows "N/A".
            parkingNameTv.text = parking.parkingZone?.name ?: "N/A"
        }

        // Called on every emission, so the notice follows the latest stickerRequired value.
        setCouponAlertView(it.stickerRequired)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_park_detail)

        val parkingStopId = intent.getStringExtra("parking_stop_id")

        // Without the extra, onCreate stops after setting the layout. No load starts, no listeners
        // or observers are attached and no analytics event is logged.
        if (parkingStopId == null) {
            return
        }

        parkingDetailViewModel.getParkingDetail(parkingStopId)

        val countDownView = findViewById<ParkingTimeCountdownView>(R.id.parking_countdown)

        val toolbarCloseBtn =
            findViewById<AppCompatImageButton>(R.id.activity_parking_detail_toolbar_close_button)

        // The close button ends the flow the same way a load error does: cancel, then
        // terminateTask.
        toolbarCloseBtn.setOnClickListener {
            SdkProvider.provideSdk().parkingStopSdkDelegate.cancel()
            terminateTask()
        }

        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ -> }

        // Sets the button's idle look (no progress) before any state arrives. The observer later
        // switches it to progress while ending.
        endParkingBtn.setShowProgress(
            false,
            endParkingButtonText,
            true,
            materialButtonTextColor, materialButtonBackgroundColor
        )

        endParkingBtn.setOnClickListener {
            showConfirmEndParkingDialog()
        }

        // Observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        parkingDetailViewModel.parkingDetailState.observe(this, parkingDetailStateObserver)



        parkingDetailViewModel.terminatedParkingId.observe(this) {

            // A null id is ignored. A non-null id means the stop has ended, so the SDK delegate
            // gets success with that id before the screen closes.
            it?.also { parkingId ->
                SdkProvider.provideSdk().parkingStopSdkDelegate.success(parkingId)
                terminateTask()
            }
        }



        parkingDetailViewModel.parkingCountdownState.observe(this) { parkingCountdownState ->
            parkingCountdownState.apply {
                // Passes the countdown text and dial angle from each countdown emission straight
                // to the view.
                countDownView.setCountDown(countdownText, countdownAngle)
            }
        }

        // Logged only on the first onCreate that gets past the id check, so a recreated
        // activity, for example after rotation, does not log it again.
        if (savedInstanceState == null) {
            SdkProvider.provideSdk().parkingStopAnalyticsDelegate?.logEvent(AnalyticEvent.PARKING_STARTED)
        }

    }


    /**
     * Builds the dialog through the SDK's dialogBuilder with a title, a message and two
     * label/callback pairs.
     */
    private fun showConfirmEndParkingDialog() {
        SdkProvider.provideSdk().dialogBuilder
            .invoke(
                this,
                getString(R.string.parking_detail_end_parking_dialog_title),
                getString(R.string.parking_detail_end_parking_dialog_text),
                Pair(Pair(resources.getString(R.string.confirm_button)) {
                    // Confirming asks the view model to end the stop, then logs PARKING_ENDED. The
                    // result of ending arrives later through terminatedParkingId.
                    context: Context -> parkingDetailViewModel.endParking()
                    SdkProvider.provideSdk().parkingStopAnalyticsDelegate?.logEvent(
                        AnalyticEvent.PARKING_ENDED
                    )
                }, Pair(resources.getString(R.string.dismiss_button)) {
                // Dismissing does nothing, so the stop stays active.
                _: Context ->
                }))
    }

    private fun setCouponAlertView(stickerRequired: Boolean) {
        val couponAlertView =
            findViewById<LinearLayout>(R.id.buy_parking_notices_container)

        if (stickerRequired) {

            // Clears earlier notices so repeated state emissions don't stack copies.
            couponAlertView.removeAllViews()
            val inflater = LayoutInflater.from(baseContext)
            // Inflated without attaching so the parent's layout params apply, and it is added once
            // below.
            val singleNoticeView: View = inflater.inflate(
                R.layout.single_notice,
                couponAlertView,
                false
            )

            val singleNoticeTextView: TextView =
                singleNoticeView.findViewById(R.id.notice_text)

            singleNoticeTextView.text = getString(
                R.string.parking_coupon_notice_view_message
            )
            couponAlertView.addView(singleNoticeView)
        }

        // When no sticker is required the container is hidden, but any notice added earlier stays
        // inside it.
        couponAlertView.visibility = if (stickerRequired) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        // Sets the result before super finishes the activity, so the caller still gets the same
        // result code as the other exits. The delegate's cancel is called here, like the close
        // button.
        SdkProvider.provideSdk().parkingStopSdkDelegate.cancel()
        terminateTask()

        super.onBackPressed()
    }

    private fun terminateTask() {
        // Every exit path sets this same fixed result code before finishing.
        setResult(2918739)
        finish()
    }

}
