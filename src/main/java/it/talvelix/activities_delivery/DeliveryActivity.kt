/*
 * Lets the user plan a delivery: a departure, one or more destinations, a pickup time, a payment
 * method and a note, then shows a price estimate and submits the request. The screen keeps its own
 * parcelable Configuration, which survives recreation, and getSecureConfiguration copies it into
 * the shared RequestConfiguration before each redraw, estimate or request. Pickers return through
 * onActivityResult, which edits the Configuration, sets isChanged and calls update; update redraws
 * the screen and asks for a new estimate only while isChanged is set. Submitting runs
 * callNewRequest, then the success callback, then an optional Stripe or Google Pay confirmation,
 * then goToNextStep. A PayPal payment first fetches a Braintree token and device data, then calls
 * callNewRequest again.
 */
package it.talvelix.activities_delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.InvalidArgumentException
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import it.talvelix.R
import it.talvelix.activities_planning.AddressSelectionType
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.activities_ride.RideActivity
import it.talvelix.base.EasyAppCompatActivity
import it.talvelix.base.DraleLia
import it.talvelix.connection.BasicJsonHandler
import it.talvelix.connection.RestClientManager
import it.talvelix.connection.handlers.GetBraintreeTokenHandler
import it.talvelix.connection.handlers.GetEstimation
import it.talvelix.connection.handlers.NewRequestV3Handler
import it.talvelix.connection.handlers.OnErrorResponse
import it.talvelix.connection.handlers.OnStartFunction
import it.talvelix.connection.handlers.OnSuccessResponse
import it.talvelix.databinding.ActivityDeliveryBinding
import it.talvelix.models.BookingSlots
import it.talvelix.models.EAAddress
import it.talvelix.models.EALocations
import it.talvelix.models.EAPaymentIntent
import it.talvelix.models.EARequests
import it.talvelix.models.RequestPoint
import it.talvelix.models.WTTaxiFleets
import it.talvelix.models.enums.DeliveryType
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.models.enums.PaymentStatusEnum
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.click
import it.talvelix.ui.view.components.TripStagesDefinerItem
import it.talvelix.ui.view.tutorials.TutorialsActivity
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.Utils
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils
import it.talvelix.wrappers.GooglePayWrapper
import it.talvelix.wrappers.PaymentIntentWrapper
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import org.json.JSONException

class DeliveryActivity : EasyAppCompatActivity() {

    private lateinit var binding: ActivityDeliveryBinding

    /**
     * Recreated in every onStart. It is passed to RestClientManager.newRequest, and the network
     * callbacks use its type to tell request responses apart from estimate and token responses.
     */
    private lateinit var newRequestHandler: NewRequestV3Handler

    /**
     * Filled from the "info" object of a new-request response, and only when that intent has a
     * client secret. It is cleared on each new-request response, so an intent from an earlier
     * attempt is never confirmed again.
     */
    private var mPaymentIntent: EAPaymentIntent? = null

    /**
     * Non-null only while a returned payment intent is waiting for confirmation. onActivityResult
     * forwards every result to it so Stripe can finish its flow.
     */
    private var paymentIntentWrapper: PaymentIntentWrapper? = null

    private lateinit var googlePayWrapper: GooglePayWrapper

    /**
     * Holds the created request id while payment confirmation runs asynchronously, so the Stripe
     * and Google Pay listeners can continue with goToNextStep. It is cleared before the ride
     * screen opens.
     */
    private var mRid: String? = null

    private var finalCalendar: Calendar? = null

    /**
     * Returns the shared singleton that other screens, such as the payment list and the date
     * picker, also read and write.
     */
    private fun getReqConfiguration() = RequestConfiguration.getInstance()

    /**
     * Pushes this screen's Configuration into the shared singleton and returns it. The last
     * destination becomes the destination point and every earlier one becomes a waypoint. For
     * example, destinations [A, B, C] give wayPoints [A, B] and destinationPoint C, while the
     * default [null] gives no waypoints and a null destination. The list must never be empty,
     * because last() would throw.
     */
    private fun getSecureConfiguration() = getReqConfiguration().apply {
        departurePoint = configurationInternal.departure
        wayPoints = configurationInternal.destinations.dropLast(1).toMutableList()
        destinationPoint = configurationInternal.destinations.last()
        deliveryType = configurationInternal.type
        pickTime = configurationInternal.pickUpTime
        setNote(configurationInternal.note)
    }

    companion object {

        /**
         * One key serves both onSaveInstanceState and initFromBundle, so the Configuration written
         * on save is the one read back.
         */
        const val INTERNAL_CONFIGURATION = "INTERNAL_CONFIGURATION"

        const val EXTRA_FROM_TUTORIAL = "EXTRA_FROM_TUTORIAL"

        @JvmStatic
        fun getIntent(context: Context, fromTutorial: Boolean = false): Intent {
            val intent = Intent(context, DeliveryActivity::class.java)
            intent.putExtra(EXTRA_FROM_TUTORIAL, fromTutorial)
            return intent
        }

        /**
         * Must stay different from the stage indices used as request codes (0 up to the stage
         * count) and from 33, because onActivityResult dispatches on the request code alone.
         */
        const val REQUEST_CODE_DATE_SELECTION = 40

    }

    /**
     * Assigned only in initFromBundle. When the bundle has no saved configuration, the defaults
     * take the departure from the shared RequestConfiguration.
     */
    private lateinit var configurationInternal: Configuration

    private var fromTutorial = false

    override fun initFromBundle(bundle: Bundle) {
        super.initFromBundle(bundle)
        // A missing parcelable falls back to a fresh Configuration with isChanged true, so the
        // first update asks for an estimate.
        configurationInternal = bundle.getParcelable(INTERNAL_CONFIGURATION) ?: Configuration()
        fromTutorial = bundle.getBoolean(EXTRA_FROM_TUTORIAL, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(INTERNAL_CONFIGURATION, configurationInternal)
        outState.putBoolean(EXTRA_FROM_TUTORIAL, fromTutorial)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The analytics event fires only on first creation, not when the activity is rebuilt from
        // saved state.
        if (savedInstanceState == null) {
            FirebaseAnalyticsUtils.sendDeliveryTripPlannerOpen()
        }

        binding = ActivityDeliveryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureToolbar(
            findViewById(R.id.toolbar),
            R.id.toolbar_title,
            R.string.delivery_page_title,
            false,
        )

        // The tutorial shortcut appears only when this screen was not opened from the tutorial.
        // The tutorial it opens is itself flagged with true.
        if (!fromTutorial) {
            findViewById<View>(R.id.toolbar_icon)?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    startActivity(TutorialsActivity.getDeliveryTutorial(this@DeliveryActivity, true))
                }
            }
        }

        // Stage index k maps to destinations[k - 1], because stage 0 is the departure. For
        // example, deleting stage 2 removes destinations[1]. Only an estimate runs here, not a
        // full update.
        val removedAddressListener: (Int) -> Unit = { k ->
            val index = k - 1
            configurationInternal.destinations.removeAt(index)
            configurationInternal.isChanged = true
            FirebaseAnalyticsUtils.sendDeliveryDestinationRemoved()
            estimateIfNeeded(getSecureConfiguration())
        }

        binding.stages.setAddressDeleteListener(removedAddressListener)

        binding.stages.setAddAddressClickListener {
            FirebaseAnalyticsUtils.sendDeliveryDestinationAdd()
            // The new stage index equals the current stage count, which sends the result to the
            // append branch of onActivityResult.
            openSelectAddress(binding.stages.state.stages.size)
        }

        binding.stages.setAddressClickListener {
            openSelectAddress(it)
        }

        binding.deliveryWhenTime.click {
            // canBook is checked on the shared configuration. When booking is not allowed, only
            // its avoidBookingMessage is shown and the picker never opens.
            if (!getReqConfiguration().canBook()) {
                showNoBookingDialog(getReqConfiguration())
            } else {
                configureDatePickerAndShow()
            }
        }

        binding.deliveryPayment.click {
            // 33: payment method selection
            Navigator.goToPaymentsListForResult(
                activity = this,
                requestCode = 33,
                paymentWarning = getReqConfiguration().getPaymentWarningComplete(),
            )
        }

        binding.deliveryNotes.click {
            openDialogNotes(100)
        }

        binding.callNowButton.click {
            FirebaseAnalyticsUtils.sendDeliveryTaxiRequested()
            // The Configuration is synced into the singleton first, so the request carries the
            // latest stages, time and note.
            val configuration = getSecureConfiguration()
            callNewRequest(configuration)
        }

        // The button's enabled state comes from canCallATaxi. update calls configure() on the
        // button before redrawing the rest.
        binding.callNowButton.setEnabler(::canCallATaxi)

        // Set up here because manageNewRequestSuccess calls it for Google Pay intents.
        this.googlePayWrapper = GooglePayWrapper()
        googlePayWrapper.init(this, handleGooglePayListener)
    }

    private lateinit var getEstimationHandler: GetEstimation

    /**
     * Network callbacks and both handlers are created before update. update can reach
     * callEstimation, which needs getEstimationHandler.
     */
    override fun onStart() {
        super.onStart()
        initNetworkHandler()
        getEstimationHandler = GetEstimation(this, this)
        newRequestHandler = NewRequestV3Handler(this, this)
        this.update()
    }

    /**
     * Every condition must hold. The departure and the last destination must have weakly valid
     * addresses, the area must not be avoided, on-board payment must be supported if it was
     * chosen, a wallet must have enough credit, and the payment type must be supported.
     */
    private fun canCallATaxi(): Boolean {
        return (configurationInternal.departure?.addressObj?.isWeakValid() == true)
                && (configurationInternal.destinations.last()?.addressObj?.isWeakValid() == true)
                && !getReqConfiguration().isAvoidArea
                && (!getReqConfiguration().isPaymentTypeOnBoard || !getReqConfiguration().isPaymentOnBoardNotSupported)
                && (!getReqConfiguration().isWallet || getReqConfiguration().hasUserEnoughCredit())
                && !getReqConfiguration().isPaymentTypeNotSupported
    }

    private fun update() {
        // Booking slots are copied from the shared configuration so the date picker uses the
        // current fleet's rules.
        configurationInternal.bookingSlots = getReqConfiguration().bookingSlots

        binding.callNowButton.configure()
        if (!canCallATaxi()) {
            binding.deliveryEstimateHint.setTextColor(ContextCompat.getColor(this, R.color.dark_text))
            binding.deliveryEstimateHint.visibility = View.VISIBLE
            binding.deliveryEstimateHint.text = getString(R.string.delivery_planner_estimate_hint)
            binding.deliveryMaxCost.visibility = View.GONE
            binding.deliveryMaxCost.text = ""
        }

        // The avoid-area dialog opens on every update while the flag stays set, not just once.
        if (getReqConfiguration().isAvoidArea) {
            binding.deliveryEstimateHint.setTextColor(ContextCompat.getColor(this, R.color.talvelix_danger_red))
            binding.deliveryEstimateHint.text = getString(R.string.delivery_dialog_avoid_area_message_short)
            showAvoidAreaDialog()
        }

        // A booked time that falls on a date where booking is disabled is reset in the singleton
        // and copied back. updateInternalPickupTime also marks the Configuration changed.
        if (!getReqConfiguration().isPickNow && getReqConfiguration().avoidBookingEnabledAtDate) {
            getReqConfiguration().resetTime()
            updateInternalPickupTime()
        }

        // The flag is set when a new departure belongs to another fleet. It is cleared before
        // reset, so destinations and pickup time are cleared only once per change.
        if (configurationInternal.fleetChanged) {
            configurationInternal.fleetChanged = false
            this.reset()
        }

        if (!getReqConfiguration().isMultiStopsSupported) {
            // Without multi-stop support only the first destination is kept. For example, [A, B,
            // C] becomes [A].
            if (configurationInternal.destinations.size > 1) {
                configurationInternal.destinations = configurationInternal.destinations.take(1).toMutableList()
            }
        }

        // The sync happens after the truncation above, so the singleton never sees waypoints that
        // the fleet does not support.
        val secureConfiguration = getSecureConfiguration()

        // Stages are ordered departure, then waypoints, then destination. Waypoints without an
        // address are dropped, but a null departure or destination stays as an empty slot. For
        // example, departure D with destinations [A, B] gives [D, A, B].
        val stages: MutableList<TripStagesDefinerItem.Stage?> = mutableListOf<TripStagesDefinerItem.Stage?>().apply {
            add(secureConfiguration.departurePoint?.addressObj?.toStage())
            if (secureConfiguration.isMultiStopsSupported) {
                secureConfiguration.wayPoints?.mapNotNull { w ->
                    w?.addressObj?.toStage()
                }?.let { filterNotNull ->
                    addAll(filterNotNull)
                }
            }
            add(secureConfiguration.destinationPoint?.addressObj?.toStage())
        }

        val initState = binding.stages.state
        // Five stages allow a departure plus four destinations. Two stages allow a departure plus
        // one destination.
        initState.maxStages = if (secureConfiguration.isMultiStopsSupported) 5 else 2
        initState.stages = stages
        binding.stages.state = initState

        // The "when" label changes only when a pick time exists. Otherwise the layout's default
        // text stays.
        secureConfiguration.pickTime?.let {
            if (secureConfiguration.isPickNow) {
                binding.deliveryTxtWhen.text = getString(R.string.delivery_planner_now)
            } else {
                binding.deliveryTxtWhen.text = secureConfiguration.getPickTimeInfo(this)
            }
            binding.deliveryTxtWhen.setTextColor(ContextCompat.getColor(this, R.color.dark_text))
        }

        binding.deliveryTxtPayment.text = secureConfiguration.paymentInfo
        binding.deliveryIconPayment.setImageResource(secureConfiguration.paymentIcon)
        binding.deliveryTxtPayment.setTextColor(secureConfiguration.paymentColor)

        val notes = secureConfiguration.notes
        if (notes != null) {
            binding.deliveryTxtNotes.text = notes
            binding.deliveryTxtNotes.setTextColor(ContextCompat.getColor(this, R.color.dark_text))
        } else {
            binding.deliveryTxtNotes.text = getString(R.string.delivery_planner_notes_hint)
            binding.deliveryTxtNotes.setTextColor(ContextCompat.getColor(this, R.color.light_hint))
        }

        // Price text appears only when a taxi can be called and an estimate has produced
        // priceInfo. A guaranteed price, maximum or fixed, uses the "max price" wording; any other
        // price uses the "estimated" wording.
        if (canCallATaxi()) {
            binding.deliveryEstimateHint.setTextColor(ContextCompat.getColor(this, R.color.dark_text))
            secureConfiguration.priceInfo?.let { pr ->
                if (!pr.isInApp) {
                    binding.deliveryEstimateHint.visibility = View.VISIBLE
                    binding.deliveryEstimateHint.text = if (pr.isMaxPrice || pr.isFixedPrice) {
                        getString(R.string.delivery_taxi_onboard_payment_price_garanteed_info)
                    } else {
                        getString(R.string.delivery_taxi_onboard_payment_info)
                    }
                } else {
                    binding.deliveryEstimateHint.visibility = View.GONE
                }
                binding.deliveryMaxCost.visibility = View.VISIBLE
                val priceInfo = if (pr.isMaxPrice || pr.isFixedPrice) {
                    getString(R.string.delivery_planner_max_price_title, pr.priceText)
                } else {
                    getString(R.string.delivery_planner_estimated_price_title, pr.priceText)
                }
                binding.deliveryMaxCost.text = priceInfo
            }
        }

        // This runs last, so the estimate uses the configuration just synced and drawn.
        estimateIfNeeded(secureConfiguration)
    }

    private fun reset() {
        // A single null entry keeps the invariant that destinations is never empty.
        this.configurationInternal.destinations = mutableListOf(null)
        this.configurationInternal.pickUpTime = null
    }

    /**
     * isChanged is cleared as soon as the call is sent. When GetEstimation succeeds it calls
     * update again, which then skips the estimate, so estimates do not loop.
     */
    private fun estimateIfNeeded(secureConfiguration: RequestConfiguration) {
        if (canEstimate() && configurationInternal.isChanged) {
            callEstimation(secureConfiguration)
            configurationInternal.isChanged = false
        }
    }

    /**
     * Only a departure is needed to estimate. Destinations may still be empty slots.
     */
    private fun canEstimate(): Boolean {
        return configurationInternal.departure != null
    }

    private fun showAvoidAreaDialog() {
        FirebaseAnalyticsUtils.sendDeliveryPopupOpen()
        DialogUtils.createTwoButtonsInvertedDialog(
            this,
            true,
            getString(R.string.delivery_dialog_avoid_area_title),
            getString(R.string.delivery_dialog_avoid_area_message),
            getString(R.string.got_it),
            getString(R.string.delivery_dialog_avoid_area_cta),
            null,
        ) { _ ->
            val province = WTTaxiFleets.instance?.getCurrent()?.province ?: EALocations.getInstance()?.currentLocation?.province ?: return@createTwoButtonsInvertedDialog
            FirebaseAnalyticsUtils.sendDeliveryCityRequested(province)
            showSuccess(R.string.delivery_planner_request_city_feedback)
        }.let { DialogUtils.showDialog(it) }
    }

    private fun showNoBookingDialog(secureConfiguration: RequestConfiguration) {
        DialogUtils
            .createSampleDialog(
                this@DeliveryActivity,
                true,
                getString(R.string.dialog_title_no_booking),
                secureConfiguration.avoidBookingMessage,
                null
            )
            .let { DialogUtils.showDialog(it) }
    }

    /**
     * Used by callNewRequest when the chosen pickup date is not bookable.
     */
    private fun showNoBookingForAvoidDateDialog(secureConfiguration: RequestConfiguration) {
        DialogUtils
            .createSampleDialog(
                this@DeliveryActivity,
                true,
                getString(R.string.dialog_title_no_booking),
                secureConfiguration.avoidBookingMessageAtDate,
                null
            )
            .let { DialogUtils.showDialog(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker changes nothing here, but the result still reaches the Stripe
        // handling below.
        if (resultCode!=RESULT_CANCELED) {
            when {
                requestCode==0 -> {
                    val add = data?.getSerializableExtra("extra_param1") as? EAAddress
                    if (add != null) {
                        FirebaseAnalyticsUtils.sendDeliveryDepartureFilled()
                        // The first departure records its fleet. A later departure from another
                        // fleet sets fleetChanged, and the next update then clears the
                        // destinations and pickup time.
                        if (configurationInternal.fleet == null) {
                            configurationInternal.fleet = getReqConfiguration().fleet?.id
                        } else if (getReqConfiguration().fleet?.id != configurationInternal.fleet) {
                            configurationInternal.fleet = getReqConfiguration().fleet?.id
                            configurationInternal.fleetChanged = true
                        }
                        // The timezone is taken from the shared configuration after the departure
                        // is chosen, and the date picker uses it.
                        configurationInternal.timezone = getReqConfiguration().timeZone
                        val meetingPoint = RequestPoint().apply {
                            setAddress(add)
                        }
                        configurationInternal.departure = meetingPoint
                        configurationInternal.isChanged = true
                        this.update()
                    }
                }
                // An existing destination is replaced. For example, with 3 stages (a departure and
                // 2 destinations), request code 2 overwrites destinations[1].
                requestCode in 1 until binding.stages.state.stages.size -> {
                    val add = data?.getSerializableExtra("extra_param1") as? EAAddress
                    if (add != null) {
                        FirebaseAnalyticsUtils.sendDeliveryDestinationAdded(requestCode)
                        val meetingPoint = RequestPoint().apply {
                            setAddress(add)
                        }
                        configurationInternal.destinations[requestCode - 1] = (meetingPoint)
                        configurationInternal.isChanged = true
                        this.update()
                    }
                }
                // A request code equal to the stage count means "add stop". For example, with 3
                // stages, code 3 appends a third destination.
                requestCode == binding.stages.state.stages.size -> {
                    val add = data?.getSerializableExtra("extra_param1") as? EAAddress
                    if (add != null) {
                        FirebaseAnalyticsUtils.sendDeliveryDestinationAdded(requestCode)
                        val meetingPoint = RequestPoint().apply {
                            setAddress(add)
                        }
                        configurationInternal.destinations.add(meetingPoint)
                        configurationInternal.isChanged = true
                        this.update()
                    }
                }
                // payment method selection
                requestCode == 33 -> {
                    configurationInternal.isChanged = true
                    this.update()
                }
                requestCode == REQUEST_CODE_DATE_SELECTION -> {
                    // If the extra is missing, a null date is written to the shared pick time and
                    // then copied into the Configuration.
                    val date = data?.getSerializableExtra("EXTRA_RESULT_DATE") as? Date
                    getReqConfiguration().pickTime = date
                    updateInternalPickupTime()
                    this.update()
                }
            }
        }

        // Runs for every result. It only has an effect after a new request returned a payment
        // intent.
        paymentIntentWrapper?.handleStripe(requestCode, resultCode, data, handleListener)
    }

    private fun openSelectAddress(index: Int) {
        // The stage index doubles as the request code, which tells onActivityResult which slot to
        // fill.
        val stagePoint: RequestPoint? = if (index == 0) configurationInternal.departure else configurationInternal.destinations.getOrNull(index - 1)
        // Only a complete address is passed as the starting value of the picker.
        val originAddress = stagePoint?.let { it.addressObj.takeIf { it.isComplete } }
        val intent = SelectAddressActivity.getIntent(
            this,
            if (index == 0) AddressSelectionType.Departure else AddressSelectionType.Destination,
            null,
            originAddress,
            true,
        )
        startActivityForResult(intent, index)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    private fun configureDatePickerAndShow() {
        // Nothing opens until update has copied booking slots from the shared configuration.
        configurationInternal.bookingSlots?.let {
            Navigator.goToSelectDate(
                activity = this,
                message = it.paragraph,
                timeZone = configurationInternal.timezone,
                daysToShow = it.maximumDays,
                unavailableDate = it.disabledRanges,
                minimumDelayMinutes = it.minimumDelayMinutes ?: 0,
                selectedDate = configurationInternal.pickUpTime,
                requestCode = REQUEST_CODE_DATE_SELECTION,
            )
        }
    }

    /**
     * The shared pick time becomes the Configuration's time, and isChanged is set so the next
     * update re-estimates.
     */
    private fun updateInternalPickupTime() {
        configurationInternal.pickUpTime = getReqConfiguration().pickTime
        configurationInternal.isChanged = true
    }

    /**
     * The confirm button and counter show only while text is present, and the length filter caps
     * input at maxLength characters. An empty note is saved as null. A note change does not set
     * isChanged, so it triggers no new estimate.
     */
    private fun openDialogNotes(maxLength: Int) {
        val dialog = MaterialDialog.Builder(this)
            .customView(R.layout.custom_dialog_note, false)
            .cancelable(true)
            .build()
        dialog.customView?.apply {
            val text: EditText = findViewById(R.id.note_edittext)
            val counter: TextView = findViewById(R.id.note_count)
            val confirmButton: Button = findViewById(R.id.dialog_button_confirm)
            val filters = arrayListOf<InputFilter>()
            filters.add(InputFilter.LengthFilter(maxLength))
            text.filters = filters.toTypedArray()
            text.setText(configurationInternal.note.orEmpty())
            val overSizeListener = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    if (editable.isNotEmpty()) {
                        counter.visibility = View.VISIBLE
                        confirmButton.visibility = View.VISIBLE
                    } else {
                        counter.visibility = View.INVISIBLE
                        confirmButton.visibility = View.GONE
                    }
                }
            }
            text.addTextChangedListener(overSizeListener)

            counter.text = getString(R.string.note_count, maxLength.toString())
            confirmButton.setText(R.string.ok)
            confirmButton.setOnClickListener {
                val noteStr = text.text.toString()
                configurationInternal.note = if (noteStr.isNotEmpty()) noteStr else null
                this@DeliveryActivity.update()
                DialogUtils.closeDialog(dialog)
            }

            // Erase clears the stored note immediately, even if the dialog is then closed with
            // cancel.
            findViewById<View>(R.id.note_erase_btn).setOnClickListener {
                text.setText("")
                configurationInternal.note = null
                this@DeliveryActivity.update()
            }

            findViewById<Button>(R.id.dialog_button_close).apply {
                setText(R.string.cancel)
                setOnClickListener {
                    DialogUtils.closeDialog(dialog)
                }
            }
        }
        dialog.show()
    }

    override fun initNetworkHandler() {
        // The progress dialog is shown only for the token and new-request calls. Estimates run
        // silently.
        onStartFunction = OnStartFunction { basicJsonHandler ->
            if ((basicJsonHandler is GetBraintreeTokenHandler)
                || (basicJsonHandler is NewRequestV3Handler)
            ) {
                DialogUtils.showDialog(progressDialog)
            }
        }

        onSuccessResponse = OnSuccessResponse { handler, _, response ->
            Log.d("handler", "handler <-- $handler")
            if (isFinishing && isDestroyed) {
                return@OnSuccessResponse
            }
            DialogUtils.closeDialog(progressDialog)
            // The estimate result is read through the shared configuration. isChanged is already
            // false, so this update does not start another estimate.
            if ((handler is GetEstimation)) {
                this@DeliveryActivity.update()
            } else if(handler is GetBraintreeTokenHandler) {
                initializeBTFragmentAndGetData()
            } else if (handler is NewRequestV3Handler) {
                val rid = handler.requestId
                try {
                    if (response.has("info")) {
                        val info = response.getJSONObject("info")
                        mPaymentIntent = null
                        paymentIntentWrapper = null
                        // The shared EAPaymentIntent is updated from the response. A wrapper is
                        // created only when a client secret comes back, and that is what later
                        // makes confirmation necessary.
                        if (info.has("paymentIntent") || info.has("request")) {
                            val eaIntent = EAPaymentIntent.getInstance()
                            eaIntent.createOrUpdateRequest(info)
                            if (eaIntent.clientSecret != null) {
                                mPaymentIntent = eaIntent
                                paymentIntentWrapper = PaymentIntentWrapper(this@DeliveryActivity)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // This runs even when the JSON parse failed, using whatever intent state was left.
                this@DeliveryActivity.manageNewRequestSuccess(rid)
            }
        }

        onErrorResponse = OnErrorResponse { handler, errorCode ->
            if (!isFinishing || !isDestroyed) {
                // A 401 ends the session for any handler. An estimate error only invalidates the
                // ETA and shows nothing.
                if (errorCode == 401) {
                    Utils.sessionExpired(this@DeliveryActivity)
                } else if (handler is GetEstimation) {
                    getReqConfiguration().invalidateEta()
                } else if (handler is NewRequestV3Handler) {
                    DialogUtils.closeDialog(progressDialog)
                    manageNewRequestError(handler.errorCode, handler.msg)
                } else if (handler is GetBraintreeTokenHandler) {
                    DialogUtils.closeDialog(progressDialog)
                    manageNewRequestError()
                }
            }
        }
    }

    // errorCode is the server's error code for a failed new request
    private fun manageNewRequestError(errorCode: Int = 0, message: String? = null) {
        if (errorCode == 1007 && message != null) {
            MaterialDialog.Builder(this)
                .content(message)
                .autoDismiss(true)
                .cancelable(true)
                .positiveText(R.string.ok)
                .show()
            return
        }
        val error = when (errorCode) {
            3010 -> getString(R.string.error_area_not_covered)
            9003 -> getString(R.string.error_new_req_suspension_taxi)
            3005 -> getString(R.string.error_request_shared_wrong_time_range_home)
            3006 -> getString(R.string.error_new_request_too_many_cash)
            3007 -> getString(R.string.error_two_requests_too_close)
            else -> getString(R.string.msg_task_new_request_failed, getString(if (WTTaxiFleets.isCurrentNcc()) R.string.ncc else R.string.taxi))
        }
        showAlert(error)
    }

    /**
     * An empty id counts as a failure. If the request is not in EARequests, the flow stops without
     * a message. A pending intent goes to Google Pay or Stripe unless it is already confirmed, and
     * those paths continue asynchronously through the listeners below.
     */
    private fun manageNewRequestSuccess(rid: String?) {
        if (rid.isNullOrEmpty()) {
            manageNewRequestError()
            return
        }
        this.mRid = rid
        EARequests.getInstance().getRequest(rid) ?: return

        if (paymentIntentWrapper != null && mPaymentIntent != null) {
            if (mPaymentIntent!!.isConfirmed) {
                goToNextStep(rid)
                return
            }
            if (mPaymentIntent!!.isGooglePay) {
                googlePayWrapper.confirmPayment(mPaymentIntent!!)
                return
            }
            paymentIntentWrapper?.confirmPayment(mPaymentIntent!!)
            return
        }

        goToNextStep(rid)
    }

    /**
     * A scheduled request shows a booking confirmation, and closing it resets the shared
     * configuration and opens the activities list. An immediate request clears mRid, resets the
     * configuration and opens the ride screen. Nothing happens if the request is missing from
     * EARequests.
     */
    private fun goToNextStep(rid: String) {
        val eaRequest = EARequests.getInstance().getRequest(rid)
        if (eaRequest != null) {
            if (eaRequest.isScheduled) {
                val dialog = DialogUtils.createDialogBookingConfirmed(this@DeliveryActivity) {
                    resetConfiguration()
                    finish()
                    Navigator.goToActivities(this@DeliveryActivity)
                }
                dialog.show()
            } else if (Utils.isFieldValid(rid)) {
                this.mRid = null
                resetConfiguration()
                finish()
                RideActivity.openActivity(this, rid, 36)
            }
        }
    }

    /**
     * Clears the trip, extras, note and delivery type in the shared singleton, so the next planner
     * opened does not inherit them.
     */
    private fun resetConfiguration() {
        getReqConfiguration().resetForBackPressed()
        getReqConfiguration().resetExtras()
        getReqConfiguration().setNote(null)
        getReqConfiguration().deliveryType = null
    }

    /**
     * Stripe results: Succeeded and RequiresCapture move on to the next step. Canceled,
     * RequiresPaymentMethod and RequiresAction show a payment error. Any other status is ignored.
     */
    private val handleListener = object : PaymentIntentWrapper.HandlerListener {

        override fun onError(e: Exception) {
            PaymentIntentWrapper.dialogError(this@DeliveryActivity, this, R.string.error_stripe_payment)
        }

        override fun onSuccess(result: PaymentIntentResult) {
            when (result.intent.status) {
                StripeIntent.Status.Succeeded,
                StripeIntent.Status.RequiresCapture -> {
                    mRid?.let { goToNextStep(it) }
                }
                StripeIntent.Status.Canceled,
                StripeIntent.Status.RequiresPaymentMethod,
                StripeIntent.Status.RequiresAction -> {
                    PaymentIntentWrapper.dialogError(this@DeliveryActivity, this, R.string.error_stripe_payment)
                }
                else -> {
                    // do nothing
                }
            }
        }

        override fun onDialogErrorClose() {
            // do nothing
        }

    }

    private val handleGooglePayListener = object : GooglePayWrapper.HandlerGooglePayListener {

        // Google Pay success continues with the stored request id. Both cancel and failure show
        // the retry dialog.
        override fun onGooglePaySuccess() {
            mRid?.let { goToNextStep(it) }
        }

        override fun onGooglePayCanceled() {
            showFailureDialog()
        }

        override fun onGooglePayFailed() {
            showFailureDialog()
        }

    }

    /**
     * True only for the "requires capture" and "succeeded" statuses. A null status gives false.
     */
    private fun isIntentConfirmed(status: PaymentStatusEnum?): Boolean =
        status != null && (status == PaymentStatusEnum.STATUS_REQUIRE_CAPTURE || status == PaymentStatusEnum.STATUS_SUCCEDEED)

    /**
     * Receives whether the request could be sent. When offline it closes any progress dialog and
     * alerts the user. Otherwise it does nothing and waits for the callbacks.
     */
    override fun manageMissingConnection(isConnected: Boolean, jsonHandler: BasicJsonHandler) {
        if (!isConnected) {
            DialogUtils.closeDialog(progressDialog)
            showAlert(R.string.error_no_internet)
        }
    }

    /**
     * Returns -1 for "pick now"; otherwise, the pick time in epoch milliseconds.
     */
    private fun getPickTimeMilliseconds(eaRequest: RequestConfiguration): Long = if (eaRequest.isPickNow) -1 else eaRequest.pickTime.time

    /**
     * The defaults start with one null destination slot and isChanged true. The departure is
     * prefilled from the shared configuration, and the analytics event fires only when one exists.
     */
    data class Configuration(
        var fleet: String? = null,
        var fleetChanged: Boolean = false,
        var type: DeliveryType = DeliveryType.EXPRESS,
        var departure: RequestPoint? = RequestConfiguration.getInstance().departurePoint?.also {
            FirebaseAnalyticsUtils.sendDeliveryDepartureFilled()
        },
        var destinations: MutableList<RequestPoint?> = mutableListOf(null),
        var pickUpTime: Date? = null,
        var timezone: TimeZone = RequestConfiguration.getInstance().timeZone,
        var bookingSlots: BookingSlots? = null,
        var note: String? = null,
        var isChanged: Boolean = true,
    ) : Parcelable {
        // Fields are read in exactly the order writeToParcel writes them, and destinations are
        // read as a count followed by that many items. Any change to one side must be mirrored in
        // the other.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt() != 0,
            DeliveryType.valueOf(parcel.readString()!!),
            parcel.readSerializable() as RequestPoint?,
            ArrayList<RequestPoint?>().apply { repeat(parcel.readInt()) { add(parcel.readSerializable() as RequestPoint?) } },
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as TimeZone,
            parcel.readParcelable(Configuration::class.java.classLoader),
            parcel.readString(),
            parcel.readInt() != 0,
        )

        // Writes booleans as 1 or 0 and the delivery type by name, so the reading side can use
        // DeliveryType.valueOf.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fleet)
            parcel.writeInt(if (fleetChanged) 1 else 0)
            parcel.writeString(type.name)
            parcel.writeSerializable(departure)
            parcel.writeInt(destinations.size)
            destinations.forEach { parcel.writeSerializable(it) }
            parcel.writeSerializable(pickUpTime)
            parcel.writeSerializable(timezone)
            parcel.writeParcelable(bookingSlots, flags)
            parcel.writeString(note)
            parcel.writeInt(if (isChanged) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Configuration> {
                override fun createFromParcel(parcel: Parcel): Configuration = Configuration(parcel)
                override fun newArray(size: Int): Array<Configuration?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Checks the avoid-booking date first. The user's default payment method is replaced by the
     * configured one only when the configuration is complete. NONE aborts with a generic error.
     * Card and subscription payments fall back to the first saved card or postpaid method when
     * none is selected. PayPal returns early until device data exists, and is re-entered later by
     * initializeBTFragmentAndGetData. Any exception shows an unknown-error message.
     */
    private fun callNewRequest(eaRequest: RequestConfiguration) {
        try {
            val userEA = DraleLia.getCurrentUser()
            val token = userEA.id
            var paymentMethod = PaymentMethodTypeEnum.getMainDefaultPaymentMethod()

            if (!eaRequest.isPickNow && eaRequest.avoidBookingEnabledAtDate) {
                showNoBookingForAvoidDateDialog(eaRequest)
                return
            }

            if (eaRequest.isComplete) {
                paymentMethod = eaRequest.paymentMethodType
            }

            if (paymentMethod === PaymentMethodTypeEnum.NONE) {
                this@DeliveryActivity.manageNewRequestError()
                return
            }
            var paymentId: String? = null
            if (paymentMethod === PaymentMethodTypeEnum.CREDIT_CARD) {
                paymentId = userEA.selectedPaymentCardId
                try {
                    if (!Utils.isFieldValid(paymentId)) {
                        // An exception while reading the card list ends the attempt with the
                        // generic error instead of sending a request without a card.
                        if (userEA.isCreditCardSet && userEA.paymentCards[0] != null) {
                            paymentId = userEA.paymentCards[0].id
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    this@DeliveryActivity.manageNewRequestError()
                    return
                }

            } else if (paymentMethod === PaymentMethodTypeEnum.SUBSCRIBER) {
                paymentId = userEA.selectedSubscriptionId
                val post0 = userEA.postpaidMethods.getOrNull(0)
                if (!Utils.isFieldValid(paymentId)) {
                    if (userEA.isSubscriptionSet && post0 != null) {
                        paymentId = post0.id
                    }
                }
            }
            val milliseconds = getPickTimeMilliseconds(eaRequest)

            var deviceData: String? = null
            if (paymentMethod === PaymentMethodTypeEnum.PAYPAL) {
                if (Utils.isFieldValid(DraleLia.PAYPAL_DEVICE_DATA)) {
                    deviceData = DraleLia.PAYPAL_DEVICE_DATA
                } else {
                    waitForBTDeviceData()
                    return
                }
            }

            // A business trip uses the first payment profile, but only if the user has one.
            var useProfile = eaRequest.isBusinessTrip && userEA.hasPaymentProfile()
            val profileId = if (useProfile) {
                userEA.paymentProfiles[0].id
            } else {
                null
            }

            val request = RestClientManager.newRequest(
                this,
                eaRequest,
                milliseconds,
                token,
                null,
                paymentMethod.toString(),
                deviceData,
                null,
                useProfile,
                paymentId,
                profileId,
                null,
                false,
                newRequestHandler,
                mLastLocation,
            )
            this.manageMissingConnection(request, newRequestHandler)
        } catch (e: Exception) {
            this@DeliveryActivity.showUnknownError()
        }
    }

    /**
     * A card id is sent only for card payments. Failures are only printed, and the screen keeps
     * its previous price text.
     */
    private fun callEstimation(eaRequest: RequestConfiguration) {
        try {
            val userEA = DraleLia.getCurrentUser()
            val paymentMethod = eaRequest.paymentMethodType
            val paymentId = if (paymentMethod === PaymentMethodTypeEnum.CREDIT_CARD) {
                userEA.selectedPaymentCardId
            } else {
                null
            }
            val milliseconds = if (eaRequest.isPickNow) -1 else eaRequest.pickTime.time
            val request = RestClientManager.getEstimation(
                this,
                null,
                eaRequest,
                false,
                paymentId,
                milliseconds,
                false,
                getEstimationHandler,
            )
            this.manageMissingConnection(request, getEstimationHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The token's success callback calls initializeBTFragmentAndGetData, which continues the
     * PayPal request.
     */
    private fun callPayPalToken() {
        val jsonHandler = GetBraintreeTokenHandler(this, this)
        val request = RestClientManager.getBraintreeToken(this, jsonHandler)
        this.manageMissingConnection(request, jsonHandler)
    }

    /**
     * A stored token lets the flow skip the network call and go straight to device-data
     * collection.
     */
    private fun waitForBTDeviceData() {
        if (Utils.isFieldValid(DraleLia.PAYPAL_TOKEN)) {
            initializeBTFragmentAndGetData()
        } else {
            callPayPalToken()
        }
    }

    /**
     * Device data is stored in DraleLia so the check in callNewRequest passes on the next call,
     * and then the request is retried with a freshly synced configuration. Missing device data
     * ends in the generic error.
     */
    private fun initializeBTFragmentAndGetData() {
        try {
            val client = BraintreeClient(this, DraleLia.PAYPAL_TOKEN)
            DataCollector(client)
                .collectDeviceData(this) { deviceData: String?, _ ->
                    if (!Utils.isFieldValid(deviceData)) {
                        manageNewRequestError()
                        return@collectDeviceData
                    }
                    DraleLia.PAYPAL_DEVICE_DATA = deviceData
                    callNewRequest(getSecureConfiguration())
                }
        } catch (e: InvalidArgumentException) {
            e.printStackTrace()
        }
    }

    private fun showFailureDialog() {
        DialogUtils
            .createOneButtonDialog(
                this,
                getString(R.string.debt_payment_failure_title),
                getString(R.string.debt_payment_failure_msg),
                getString(R.string.retry),
                null
            )
            .show()
    }

    /**
     * The shared configuration is reset after the back navigation, so a later visit starts clean.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        this.resetConfiguration()
    }
}
