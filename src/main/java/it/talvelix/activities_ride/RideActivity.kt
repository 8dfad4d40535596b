/*
 * Keeps one ride on screen and in step with the server, reading the ride each time from the copy
 * EARequests holds under the id `rid`. callGetRequest asks the server for it, and the success
 * handler built in initNetworkHandler redraws every panel through showRide and posts the next
 * refresh on the main-thread handler. onPause cancels that loop, and refreshLater posts only while
 * the activity is resumed. The flags routeAsked, pickupAsked, noTaxiShown and atPickupSent make
 * their server calls or dialogs happen once per activity instance. User actions go either to a
 * RestClientManager call, whose answer comes back through the same handler, or to a view model
 * observed in onCreate.
 */
package it.talvelix.activities_ride

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import it.dralelia.map.Map
import it.dralelia.map.Marker
import it.dralelia.map.OnMapReadyCallback
import it.dralelia.map.Polyline
import it.talvelix.R
import it.talvelix.activities_commesse.Commessa
import it.talvelix.activities_commesse.SelectCommessaActivity
import it.talvelix.adapters.ConfirmInfoAdapter
import it.talvelix.base.EasyAppCompatActivity
import it.talvelix.connection.BasicJsonHandler
import it.talvelix.connection.RestClientManager
import it.talvelix.connection.handlers.AtPickUpHandler
import it.talvelix.connection.handlers.CheckPenaltyHandler
import it.talvelix.connection.handlers.GetRequestVoucherHandler
import it.talvelix.connection.handlers.GetRequestsHandler
import it.talvelix.connection.handlers.GetRouteHandler
import it.talvelix.connection.handlers.OnErrorResponse
import it.talvelix.connection.handlers.OnSuccessResponse
import it.talvelix.connection.handlers.RemoveRequestHandler
import it.talvelix.connection.handlers.SendMessageHandler
import it.talvelix.connection.handlers.SendTipHandler
import it.talvelix.data.model.PickupData
import it.talvelix.data.model.PriceDetail
import it.talvelix.data.model.Reason
import it.talvelix.databinding.ActivityRideBinding
import it.talvelix.models.EARequest
import it.talvelix.models.EARequests
import it.talvelix.models.EAUser
import it.talvelix.models.WTTaxiFleets
import it.talvelix.models.enums.ExtrasPetEnum
import it.talvelix.models.enums.ReasonRequestCanceledEnum
import it.talvelix.models.enums.RequestsStatusEnum
import it.talvelix.services.SendPositionService
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.observe
import it.talvelix.ui.viewmodel.PaymentViewModel
import it.talvelix.ui.viewmodel.RequestViewModel
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.util.MapsProxy
import it.talvelix.utility.DateUtils
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.Utils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.math.BigDecimal

/**
 * A ride followed from the search of a taxi to its end: its state, driver and vehicle, the route on
 * the map, the pickup point; cancelled with the penalty check and a reason; paid, tipped and rated
 * at its end. Refreshed from the server while the screen is shown; the user's position is tracked
 * for it (SendPositionService sends it) and tells the driver the user is at the pickup. Opened with
 * the request id as "extra_param1".
 */
open class RideActivity : EasyAppCompatActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityRideBinding
    /**
     * The ride id, null until initFromBundle sets it; every action and refresh returns early while
     * it is null.
     */
    private var rid: String? = null
    /**
     * Runs `refresh` on the main thread; callGetRequest and refreshLater remove any pending run
     * before posting, so at most one refresh waits at a time.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val refresh = Runnable { callGetRequest() }
    private lateinit var userViewModel: UserViewModel
    private lateinit var requestViewModel: RequestViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    /**
     * Null until onMapReady; onResume adds the map fragment only while this is still null, and
     * showOnMap draws nothing until it is set.
     */
    private var map: Map? = null
    /**
     * Only one route line and one taxi marker are kept; each is removed before a new one replaces
     * it.
     */
    private var route: Polyline? = null
    private var vehicle: Marker? = null
    /**
     * The route is asked for once per activity instance and never reset, so later refreshes do not
     * repeat the call.
     */
    private var routeAsked = false
    /**
     * Set before the at-pickup call is made, so later position updates never send it again, even
     * if that call fails.
     */
    private var atPickupSent = false
    private var pickupAsked = false
    /**
     * Cleared when the fallback fleet answers, so a second failed search can show the no-taxi
     * dialog again.
     */
    private var noTaxiShown = false
    /**
     * True between the penalty answer and the choice of a reason; it keeps the reasons panel shown
     * while the ride waits.
     */
    private var choosingReason = false
    /**
     * The tip chosen in the app and not yet sent; 0.0 means none. It is sent only by endConfirmed.
     */
    private var tip = 0.0

    override fun initFromBundle(bundle: Bundle) {
        super.initFromBundle(bundle)
        // Read under the same key onSaveInstanceState writes at 353.
        rid = bundle.getString(EXTRA_RID)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_RID, rid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userViewModel = getViewModel()
        requestViewModel = getViewModel()
        paymentViewModel = getViewModel()
        // The response handlers must be set before the first server call, or the answers of the
        // calls made below would not reach this screen.
        initNetworkHandler()
        binding.toolbar.backArrow.setOnClickListener { finish() }

        val header = binding.containerHeader
        // Asks for a masked number for this user and ride; the dialer opens only when the observer
        // at 419 gets it.
        header.callContainer.setOnClickListener { rid?.let { userViewModel.getMaskedNumberForCall(EAUser.getInstance().id, it) } }
        header.infoRideVoucher.setOnClickListener { DialogUtils.createDialogRideVoucherInfo(this).show() }
        binding.fab.setOnClickListener { showMessageDialog() }
        binding.callOperatorButton.setOnClickListener { callOperator() }

        val body = binding.panelRideInfo
        // Cancelling starts with the penalty check; the removal itself is sent only after a reason
        // is chosen in onReason.
        body.btnPanelCancel.setOnClickListener { checkPenalty() }
        // a ride with stops lists them all on the stages screen
        body.multitappaBadge.setOnClickListener { request()?.let { Navigator.goToMultiTappaDetailActivity(this, it) } }
        binding.panelRideEndTip.multitappaBadge.setOnClickListener { request()?.let { Navigator.goToMultiTappaDetailActivity(this, it) } }
        body.shareTripCta.setEnabler { true }
        body.shareTripCta.configure()
        body.shareTripCta.setOnClickListener { rid?.let { requestViewModel.shareRequestTrip(it) } }
        body.triggerCta.setEnabler { true }
        body.triggerCta.configure()
        body.triggerCta.setOnClickListener { callTaxiNow() }
        // the job code of a company's ride, chosen on its screen
        body.commessaContainer.setOnClickListener {
            // The container is shown for canSeeLabelSelection but opens the chooser only when
            // canUpdateLabel is also true; the choice comes back in onActivityResult under
            // REQUEST_COMMESSA.
            request()?.company?.takeIf { it.canUpdateLabel }?.let { Navigator.goToSelectCommessa(this, it, REQUEST_COMMESSA) }
        }
        // The layout manager is set once here; the adapter is set each time showReasons runs.
        binding.panelCancelConfirm.reasonRv.layoutManager = LinearLayoutManager(this)

        binding.panelCancel.ctaCall.setOnClickListener { callOperator() }
        binding.panelCancel.ctaCancelledButton.customButtonSmall.setText(R.string.ride_new)
        // On the cancelled panel the new-ride button only closes this screen.
        binding.panelCancel.ctaCancelledButton.customButtonSmall.setOnClickListener { finish() }
        binding.panelNoUser.rideNoUserCancelledButton.customButtonSmall.setText(R.string.close)
        binding.panelNoUser.rideNoUserCancelledButton.customButtonSmall.setOnClickListener { finish() }
        binding.panelNoUser.rideNoUserTipComplaint.customButtonLightNoBorder.setText(R.string.problem_ride)
        binding.panelNoUser.rideNoUserTipComplaint.customButtonLightNoBorder.setOnClickListener { complaint() }

        val confirm = binding.panelRideConfirmPayment
        // Enabled only while a request is known and its confirmation is not pending: with no
        // request, `null == false` is false, so the button stays disabled.
        confirm.confirm.setEnabler { request()?.isConfirmationPending == false }
        confirm.confirm.setOnClickListener { confirmPayment() }
        confirm.priceSection.setOnClickListener { priceDetail() }
        confirm.complaint.customButtonLightNoBorder.setText(R.string.problem_ride)
        confirm.complaint.customButtonLightNoBorder.setOnClickListener { complaint() }

        val end = binding.panelRideEndTip
        // The first two tip buttons take the amounts the request offers; with no request they
        // choose 0.0, which clears the tip.
        end.tipsAmount1.setOnClickListener { chooseTip(request()?.tips?.get(0) ?: 0.0) }
        end.tipsAmount2.setOnClickListener { chooseTip(request()?.tips?.get(1) ?: 0.0) }
        end.tipsAmount3.setOnClickListener {
            val r = request() ?: return@setOnClickListener
            // The custom amount dialog opens with the current tip and passes the amount chosen to
            // chooseTip.
            DialogUtils.createDialogSelectTipAmount(this, true, getString(R.string.ride_tip_title), null, tip, r.currency,
                { amount -> chooseTip(amount) }, null).show()
        }
        end.iconDeleteTip.setOnClickListener { chooseTip(0.0) }
        end.priceInfoButton.setOnClickListener { priceDetail() }
        end.btnTipConfirm.customButtonSmall.setText(R.string.ride_tip_continue)
        end.btnTipConfirm.customButtonSmall.setOnClickListener { endConfirmed() }
        end.btnTipComplaint.customButtonLightNoBorder.setText(R.string.problem_ride)
        end.btnTipComplaint.customButtonLightNoBorder.setOnClickListener { complaint() }

        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        observe(userViewModel.maskedNumber, { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }, { showUnknownError() })
        // The fallback group starts a new search, so the no-taxi flag is reset and the ride
        // fetched again.
        observe(userViewModel.fallbackFleetResource, {
            noTaxiShown = false
            callGetRequest()
        }, { showUnknownError() })
        // Message and link are joined with one space and null parts dropped: a message "Hi" and a
        // url "u" give "Hi u", only a url gives just the url.
        observe(requestViewModel.shareTripResource, { share ->
            Navigator.shareMessage(this, share.subject?.getLocalized(), listOfNotNull(share.message?.getLocalized(), share.url).joinToString(" "))
        }, { showUnknownError() })
        observe(requestViewModel.triggerResource, { callGetRequest() }, { showUnknownError() })
        // Pickup data has no error handler; without it the pickup panel stays hidden because its
        // title stays empty.
        observe(requestViewModel.pickupResource, { showPickup(it) })
        // Choosing a job code answers with the updated request, which is drawn directly.
        observe(requestViewModel.commessaResource, { showRide(it) }, { showUnknownError() })
        observe(requestViewModel.searchingProgress, { header.searchingProgress.progress = it })
        // A confirmed payment changes the ride's state, so it is fetched again.
        observe(paymentViewModel.confirmPaymentResource, { callGetRequest() }, { showUnknownError() })

        // Draws the cached ride at once, before the server answers.
        showRide(request())
    }

    override fun onResume() {
        super.onResume()
        startLocationWithPermission(false)
        // Restarts the refresh loop that onPause stopped.
        callGetRequest()
        if (map == null) {
            val mapFragment = MapsProxy.getMapFragment()
            supportFragmentManager.beginTransaction().replace(R.id.map, mapFragment.get()).commit()
            // The map arrives asynchronously through onMapReady.
            mapFragment.getMapAsync(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending refresh; refreshLater also refuses to post while paused, so a late
        // answer cannot restart the loop.
        handler.removeCallbacks(refresh)
        requestViewModel.stopSearchingCountDown()
    }

    override fun onMapReady(map: Map) {
        this.map = map
        // The route and marker are drawn only now, since showOnMap returns while the map is null.
        showOnMap(request())
    }

    /**
     * Null when the id is unknown or EARequests holds no request for it.
     */
    private fun request(): EARequest? = rid?.let { EARequests.getInstance().getRequest(it) }

    private fun callGetRequest() {
        // Dropping the pending refresh first stops a manual fetch from leaving a second one
        // queued; the next is posted by the success or error handler.
        handler.removeCallbacks(refresh)
        val id = rid ?: return
        val requestHandler = GetRequestsHandler(this, this)
        // FIELDS limits the answer to the fields this screen reads.
        manageMissingConnection(RestClientManager.getRequest(this, id, FIELDS, requestHandler), requestHandler)
    }

    // region the ride on screen

    /** Shows the panels of the ride's state; an active ride keeps the position service running. */
    private fun showRide(r: EARequest?) {
        r ?: return
        showHeader(r)
        val cancelled = r.isCancelled
        // A cancelled ride shows either the no-user panel or the plain cancelled panel, never
        // both.
        val noUser = cancelled && r.shouldShowNoUserPanel()
        val toPay = r.isConfirmationRequired
        val ended = r.isFinished
        // Waiting covers every state before boarding: for example a ride searching a taxi is
        // neither cancelled, to pay, finished nor running, so it shows the info panel.
        val waiting = !cancelled && !toPay && !ended && !r.isRunning
        binding.panelRideInfo.root.visibility = visible(waiting)
        binding.panelCancelConfirm.root.visibility = visible(waiting && choosingReason)
        // The pickup panel shows only after showPickup has filled its title.
        binding.panelPickup.root.visibility = visible(waiting && binding.panelPickup.pickupTitle.text.isNotEmpty())
        binding.panelCancel.root.visibility = visible(cancelled && !noUser)
        binding.panelNoUser.root.visibility = visible(noUser)
        binding.rideTermAndConditionsWv.visibility = visible(noUser)
        binding.panelRideConfirmPayment.root.visibility = visible(toPay)
        binding.panelRideEndTip.root.visibility = visible(r.isRunning || ended)
        binding.fab.visibility = visible(r.canCall())
        binding.callOperatorButton.visibility = visible(waiting && operatorPhone() != null)
        if (waiting) showBody(r)
        if (cancelled) showCancelled(r, noUser)
        if (toPay) showConfirmPayment(r)
        if (r.isRunning || ended) showEnd(r)
        // Pickup data is asked for once; showPickup calls showRide again, and the flag keeps that
        // from asking a second time.
        if (waiting && r.pickupPoint != null && !pickupAsked) {
            pickupAsked = true
            requestViewModel.getPickupData(r.pickupPoint!!.id)
        }
        showOnMap(r)
        // Checks the last known position too, so a state change to arriving is caught without
        // waiting for a new location.
        checkAtPickup(lastLocation)
        if (r.isActive) {
            SendPositionService.startService(this)
        } else if (SendPositionService.IS_SERVICE_RUNNING && EARequests.getInstance().activeRequests.isEmpty()) {
            // The position service is stopped only while it runs and EARequests holds no active
            // ride at all, so another active ride keeps it going.
            SendPositionService.stopService(this)
        }
    }

    private fun showHeader(r: EARequest) {
        val header = binding.containerHeader
        val status = r.status
        // A title sent by the server wins over the translated status.
        header.tvPanelRideStatus.text = if (r.hasStateTitle()) r.stateTitle else status.translate(this, r, true, r.isDelivery)
        // A status with icon 0 clears the image instead of keeping the last one.
        if (status.icon != 0) header.panelRideHeaderIvRide.setImageResource(status.icon) else header.panelRideHeaderIvRide.setImageDrawable(null)
        val messages = r.stateMessages
        // Server messages win over the ETA and are joined one per line: ["A","B"] gives "A\nB";
        // with neither the subtitle is hidden.
        val sub = when {
            messages != null && messages.isNotEmpty() -> TextUtils.join("\n", messages)
            r.hasEta() -> getString(R.string.ride_eta, r.etaMinute)
            else -> null
        }
        header.tvPanelRideSubstatus.text = sub
        header.tvPanelRideSubstatus.visibility = visible(sub != null)
        // the driver and the vehicle, once one is assigned
        header.containerTaxidriver.visibility = visible(r.canShowTaxiDriverInfo())
        if (r.canShowTaxiDriverInfo()) {
            header.tvPanelHeaderRideTaxidriver.text = Utils.getFormattedHtml(r.getFullTaxiDescriptor(r.getDriverName(this), getString(R.string.ride_license)))
        }
        header.callContainer.visibility = visible(r.canCall())
        header.infoRideVoucher.visibility = visible(r.canShowRideVoucherInfo())
        val searching = status.wantsTrackingAnimation(r)
        header.progressContainer.visibility = visible(searching)
        // The countdown's values come back through searchingProgress, observed in onCreate, and
        // fill the bar.
        if (searching) requestViewModel.startSearchingCountDownIfNeeded(SEARCHING_STEP_SECONDS, header.searchingProgress.max)
        else requestViewModel.stopSearchingCountDown()
    }

    private fun showBody(r: EARequest) {
        val body = binding.panelRideInfo
        body.tvPanelDeparture.text = r.startPnt?.address ?: ""
        body.tvPanelDestination.text = r.endPnt?.address ?: ""
        body.destinationContainer.visibility = visible(r.endPnt != null)
        body.multitappaBadge.visibility = visible(!r.wayPoints.isNullOrEmpty())
        val date = r.realRequestDate
        // The booking time shows only when the request asks for it and has a date.
        body.timeContainer.visibility = visible(r.showBookingDate() && date != null)
        if (date != null) body.tvPanelSchedule.text = DateUtils.formatDateHourDay(date, r.timeZone)
        body.tvPanelMethod.setText(r.paymentMethodResidSecure)
        body.tvPanelPrice.text = if (r.hasCostEstimated()) r.costEstimatedStr else ""
        body.tvPanelPriceIcon.visibility = View.GONE
        showSettings(body.rideSettings, r)
        body.btnPanelCancel.setText(r.cancelButtonResid)
        // The cancel button shows only while the ride can still be cancelled in time.
        body.btnPanelCancel.visibility = visible(r.isRequestCancellableWithTime)
        // Shown for the same two cases callTaxiNow handles.
        body.triggerCta.visibility = visible(r.isTriggerWaiting || r.status == RequestsStatusEnum.VOUCHER_BOUGHT)
        body.shareTripCta.visibility = visible(r.canShowTaxiDriverInfo())
        val company = r.company
        body.commessaContainer.visibility = visible(company != null && company.canSeeLabelSelection)
        // Without a chosen label the prompt to choose one is shown.
        body.selectedCommessa.text = company?.selectedLabel ?: getString(R.string.ride_choose_commessa)
    }

    /**
     * Shared by the info panel and the end panel, so both show the same extras.
     */
    private fun showSettings(settings: it.talvelix.databinding.RideSettingsLayoutBinding, r: EARequest) {
        settings.tvPanelUser.text = r.numberPassengers.toString()
        settings.tvPanelSuitcase.text = r.extrasBaggage.toString()
        settings.tvPanelSuitcase.visibility = visible(r.extrasBaggage > 0)
        settings.ivPanelSuitcase.visibility = visible(r.extrasBaggage > 0)
        // A null pet value and NONE both hide the pet icon.
        settings.ivPanelPets.visibility = visible(r.extrasPet != null && r.extrasPet != ExtrasPetEnum.NONE)
        settings.ivPanelBlind.visibility = visible(r.isExtrasBlind)
        settings.ivPanelHandicap.visibility = visible(r.isExtrasDisabled)
        settings.ivPanelPos.visibility = visible(r.isExtrasPos)
        settings.ivPanelBuoni.visibility = visible(r.isExtrasBuoni)
    }

    private fun showPickup(pickup: PickupData) {
        val panel = binding.panelPickup
        panel.pickupTitle.text = pickup.address
        panel.pickupSubtitle.text = request()?.startPnt?.address
        panel.pickupInstructions.text = pickup.instructionsExtended
        Glide.with(this).load(pickup.imgUrl).placeholder(R.drawable.ic_pin_generic).into(panel.pickupPhoto)
        // Redraws so the pickup panel, now with a title, can become visible.
        showRide(request())
    }

    /** The route from departure to destination (through the stops) and the vehicle, once it moves. */
    private fun showOnMap(r: EARequest?) {
        // Returns until both the map and the ride are known.
        val map = map ?: return
        r ?: return
        val start = r.startPnt?.latLng
        val end = r.endPnt?.latLng
        if (!routeAsked && start != null && end != null) {
            routeAsked = true
            val routeHandler = GetRouteHandler(this, this)
            // Null stops and stops without coordinates are dropped, and an empty list is sent as
            // null; the points come back in the GetRouteHandler branch of the success handler.
            manageMissingConnection(RestClientManager.getRoute(this, start, end, r.wayPoints?.mapNotNull { it?.latLng }?.takeIf { it.isNotEmpty() }, routeHandler), routeHandler)
        }
        // The marker is rebuilt on every redraw and left null when there is no position or driver
        // info may not be shown.
        vehicle?.remove()
        vehicle = r.vehiclePosition?.takeIf { r.canShowTaxiDriverInfo() }?.let {
            map.addMarker(MapsProxy.newMarkerOptions().position(it).icon(MapsProxy.newBitmapDescriptorFactory().fromResource(R.drawable.map_pin_taxi)))
        }
    }

    private fun showCancelled(r: EARequest, noUser: Boolean) {
        if (noUser) {
            val panel = binding.panelNoUser
            panel.rideNoUserTv.text = r.termsConditionsText
            panel.rideNoUserPenaltyTv.text = getString(R.string.ride_no_user_penalty, Utils.getPriceByLocate(r.penaltyAmount / 100, r.currency))
            // The no-user panel pairs the terms text with the terms page loaded in the web view
            // shown beside it.
            binding.rideTermAndConditionsWv.loadUrl(r.termsConditionsUrl)
            return
        }
        val panel = binding.panelCancel
        panel.ctaCancelledTitle.setText(ReasonRequestCanceledEnum.getReasonRTitleResId(r.reason, r.isBooking, r.isDelivery))
        panel.ctaCancelledText.setText(ReasonRequestCanceledEnum.getReasonResId(r.reason, r.isBooking))
        panel.ctaCall.visibility = visible(r.isReasonNoTaxi && operatorPhone() != null)
        // The no-taxi dialog opens once, until the fallback answer resets the flag.
        if (r.isReasonNoTaxi && !noTaxiShown) {
            noTaxiShown = true
            showNoTaxiDialog(r)
        }
    }

    /** No taxi took the ride: the fleet may offer its fallback group, which searches again. */
    private fun showNoTaxiDialog(r: EARequest) {
        val dialog = DialogUtils.createNoFoundTaxiDialog(this)
        // Without a custom view the dialog is not shown at all.
        val view = dialog.customView ?: return
        val noTaxi = r.noTaxi
        view.findViewById<TextView>(R.id.dialog_not_found_message).text = noTaxi?.dialog?.message ?: getString(R.string.ride_no_taxi)
        val callTaxi = view.findViewById<TextView>(R.id.dialog_button_call_taxi)
        callTaxi.text = noTaxi?.dialog?.button ?: getString(R.string.call_taxi)
        // The button shows only when a fallback exists, which is the only way its click reaches
        // the non-null assertions below.
        callTaxi.visibility = visible(noTaxi?.fallback != null)
        callTaxi.setOnClickListener {
            dialog.dismiss()
            userViewModel.fallbackFleetGroup(r.id, noTaxi!!.fallback!!)
        }
        val close = view.findViewById<TextView>(R.id.dialog_button_close)
        close.setText(R.string.close)
        close.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showConfirmPayment(r: EARequest) {
        val panel = binding.panelRideConfirmPayment
        panel.priceTxt.text = r.finalCostWithDiscountStr
        panel.paymentMethod.setText(r.paymentMethodResidSecure)
        // A failed payment wins over a pending one; with neither the hint is empty.
        panel.hint.text = when {
            r.isPaymentFailed -> getString(R.string.ride_payment_failed)
            r.isConfirmationPending -> getString(R.string.ride_payment_pending)
            else -> null
        }
        panel.confirm.setText(if (r.isPaymentFailed) R.string.ride_settle_payment else R.string.ride_confirm_payment)
        panel.confirm.configure()
    }

    /** On board: where the ride goes; at its end: its price, the tip (paid in the app) and the rating. */
    private fun showEnd(r: EARequest) {
        val panel = binding.panelRideEndTip
        panel.tvPanelDestination.text = r.endPnt?.address ?: ""
        panel.destinationContainer.visibility = visible(r.endPnt != null)
        panel.multitappaBadge.visibility = visible(!r.wayPoints.isNullOrEmpty())
        showSettings(panel.rideSettings, r)
        panel.hideOnBoard.visibility = visible(r.isFinished)
        panel.tipsPriceTxt.text = Utils.getPriceByLocate(r.finalCostNoTip, r.currency)
        // A tip is offered only when the ride is not paid on board, has no tip yet and is not
        // rated: for a ride paid on board the question and buttons are hidden.
        val canTip = !r.isPaidOnBoard && !r.hasTip() && !r.isFeedbackReleased
        panel.panelRideEndTipQuestion.visibility = visible(canTip)
        val tips = r.tips
        panel.tipsAmount1.text = Utils.getPriceByLocate(tips[0], r.currency)
        panel.tipsAmount2.text = Utils.getPriceByLocate(tips[1], r.currency)
        for (amount in listOf(panel.tipsAmount1, panel.tipsAmount2, panel.tipsAmount3)) amount.visibility = visible(canTip)
        // A tip the server recorded wins over the one chosen here.
        val shownTip = if (r.hasTip()) r.tip else tip
        panel.tipsFinalAmount.text = getString(R.string.ride_tip_amount, Utils.getPriceByLocate(shownTip, r.currency))
        panel.tipsFinalAmount.visibility = visible(shownTip > 0)
        // The delete icon clears only the local tip, so it shows only while one is chosen and tips
        // are still offered.
        panel.iconDeleteTip.visibility = visible(canTip && tip > 0)
    }

    /**
     * GONE rather than INVISIBLE, so hidden panels take no room.
     */
    private fun visible(shown: Boolean) = if (shown) View.VISIBLE else View.GONE

    // endregion

    // region the user's actions

    /** A cancellation is checked first for its penalty, which the reasons panel then tells. */
    private fun checkPenalty() {
        val id = rid ?: return
        val penaltyHandler = CheckPenaltyHandler(this, this)
        // The answer reaches showReasons through the CheckPenaltyHandler branch of the success
        // handler.
        manageMissingConnection(RestClientManager.checkPenalty(this, id, penaltyHandler), penaltyHandler)
    }

    private fun showReasons(penaltyHandler: CheckPenaltyHandler) {
        val r = request() ?: return
        val panel = binding.panelCancelConfirm
        panel.reasonTv.text = if (penaltyHandler.hasPenalty())
            // The amount is divided by 100.0 before formatting: a penalty of 250 is shown as 2.5
            // in the ride's currency.
            getString(R.string.ride_cancel_penalty, Utils.getPriceByLocate(penaltyHandler.penaltyAmount / 100.0, r.currency))
        else getString(R.string.ride_cancel_question)
        val adapter = ConfirmInfoAdapter()
        // The reasons offered depend on whether the ride is scheduled.
        adapter.initData(r.isScheduled)
        adapter.setOnItemActionListener { reason -> onReason(reason) }
        panel.reasonRv.adapter = adapter
        // The reasons panel shows only through showRide, once this flag is set.
        choosingReason = true
        showRide(r)
    }

    /** "None" keeps the ride; any other reason cancels it. */
    private fun onReason(reason: Reason) {
        // Cleared first, so the reasons panel hides whichever reason is chosen.
        choosingReason = false
        val r = request() ?: return
        if (reason == Reason.NONE || reason == Reason.NONE_SCHEDULED) {
            showRide(r)
            return
        }
        try {
            val removeHandler = RemoveRequestHandler(this, rid, this)
            // On success the generic branch of the success handler sets RESULT_OK and redraws the
            // ride.
            manageMissingConnection(RestClientManager.removeRequest(this, reason, r, removeHandler), removeHandler)
        } catch (e: Exception) {
            showUnknownError()
        }
    }

    /** The message to the driver: one of the two answers, or the user's own words. */
    private fun showMessageDialog() {
        val dialog = DialogUtils.createRideMessage(this)
        val view = dialog.customView ?: return
        val answers = listOf<CheckBox>(view.findViewById(R.id.ckb_answer_1), view.findViewById(R.id.ckb_answer_2), view.findViewById(R.id.ckb_answer_other))
        val text = view.findViewById<EditText>(R.id.et_message)
        // The three boxes act as one choice: checking one unchecks the others, and the text field
        // shows only while the third is checked.
        answers.forEach { box ->
            box.setOnCheckedChangeListener { _, checked ->
                if (checked) answers.filter { it != box }.forEach { it.isChecked = false }
                text.visibility = visible(answers[2].isChecked)
            }
        }
        view.findViewById<View>(R.id.btn_close).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.btn_send).setOnClickListener {
            val chosen = answers.indexOfFirst { it.isChecked }
            // Nothing is sent when no box is checked, or the third is checked with blank text.
            if (chosen < 0 || (chosen == 2 && text.text.isBlank())) return@setOnClickListener
            dialog.dismiss()
            // answers are numbered 1 and 2; the user's own words go as 0
            val identifier = if (chosen == 2) 0 else chosen + 1
            // The second box, for example, sends identifier 2 with its own label as the message.
            val message = if (chosen == 2) text.text.toString().trim() else answers[chosen].text.toString()
            val messageHandler = SendMessageHandler(this, this)
            manageMissingConnection(RestClientManager.sendRideMessage(this, request(), identifier, message, messageHandler), messageHandler)
        }
        dialog.show()
    }

    /** A ride waiting for the user's go (its time came, or a voucher was bought) searches a taxi now. */
    private fun callTaxiNow() {
        val r = request() ?: return
        if (r.status == RequestsStatusEnum.VOUCHER_BOUGHT) {
            // A bought voucher is confirmed in a dialog before the taxi is called.
            DialogUtils.createDialogRideVoucherAction(this) {
                val voucherHandler = GetRequestVoucherHandler(this, this)
                manageMissingConnection(RestClientManager.rideVoucherCallTaxiNow(this, r.id, voucherHandler), voucherHandler)
            }.show()
        } else {
            // The trigger's answer is observed at 427, which refreshes the ride.
            requestViewModel.triggerRequest(r.id)
        }
    }

    /**
     * The current fleet's phone; an empty one counts as none, which also hides the operator
     * buttons.
     */
    private fun operatorPhone(): String? = WTTaxiFleets.instance?.getCurrent()?.phone?.takeIf { it.isNotEmpty() }

    private fun callOperator() {
        operatorPhone()?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
    }

    /** A ride to pay is confirmed; one whose payment failed is settled on its own screen. */
    private fun confirmPayment() {
        val r = request() ?: return
        if (r.isPaymentFailed) {
            // The settle screen's return refreshes the ride in onActivityResult, whatever its
            // result.
            Navigator.goToSettlePayment(this, r.id, REQUEST_SETTLE)
        } else {
            paymentViewModel.confirmPayment(r.id)
        }
    }

    private fun priceDetail() {
        val r = request() ?: return
        val ride = r.ride
        val method = PriceDetail.PaymentMethod(getString(r.paymentMethodResidSecure), R.drawable.ic_payment_method)
        // The costs are passed as BigDecimal from the doubles; with no ride data the full cost and
        // discount are zero, and -1.0 is passed as full cost below.
        val detail = PriceDetail(BigDecimal.valueOf(r.meterCost), BigDecimal.valueOf(ride?.fullCost ?: 0.0), BigDecimal.valueOf(ride?.discount ?: 0.0),
            r.promotionName, BigDecimal.valueOf(r.finalCostWithDiscount), r.currency, method, r.isTL)
        Navigator.goToPriceDetail(this, detail, r, ride?.fullCost ?: -1.0, ride?.tmg)
    }

    private fun complaint() {
        val r = request() ?: return
        Navigator.goToComplaint(this, r.rideInfoForAnomaly, r.isReasonNoTaxi)
    }

    private fun chooseTip(amount: Double) {
        // Only stored and shown; nothing reaches the server until endConfirmed.
        tip = amount
        request()?.let { showEnd(it) }
    }

    /** The end of the ride confirmed: the tip chosen is sent, then the ride is rated. */
    private fun endConfirmed() {
        val r = request() ?: return
        // A tip is sent only when one is chosen and none is recorded; its success calls evaluate
        // from the success handler.
        if (tip > 0 && !r.hasTip()) {
            try {
                val tipHandler = SendTipHandler(this, this)
                manageMissingConnection(RestClientManager.sendTip(this, r.id, tip, tipHandler, r.paymentMethod.toString()), tipHandler)
            } catch (e: Exception) {
                // When the tip call fails to start, the error is shown and the ride is not rated.
                showUnknownError()
            }
        } else {
            evaluate()
        }
    }

    /** Rating the ride, on top of it; one rated already just closes. */
    private fun evaluate() {
        val r = request() ?: return
        if (r.isFeedbackReleased) {
            // A ride rated already closes this screen instead of rating again.
            finish()
            return
        }
        binding.containerBody.visibility = View.VISIBLE
        // The rating fragment is added only once, even if this runs again; it finishes this
        // activity with RESULT_OK when done.
        if (supportFragmentManager.findFragmentById(R.id.container_body) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container_body, EvaluateRideFragment.newInstance(r.id)).commit()
        }
    }

    // endregion

    override fun onLocationUpdated(location: Location) {
        super.onLocationUpdated(location)
        // the position service sends, for each active ride, the last position tracked here
        EARequests.getInstance().saveRequestTracking(location)
        // A new position may bring the user within reach of the pickup.
        checkAtPickup(location)
    }

    /** Near the pickup while the driver comes or waits: the driver is told the user is there. */
    private fun checkAtPickup(location: Location?) {
        val r = request() ?: return
        val start = r.startPnt?.latLng ?: return
        // Nothing is sent without a position, once sent, unless the driver is arriving or arrived,
        // or when the server already places the user at the pickup.
        if (location == null || atPickupSent || !(r.isArriving || r.isArrived) || r.positionState == EARequest.PositionState.USER_AT_PICKUP_POINT) return
        val meters = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, start.latitude, start.longitude, meters)
        // Location.distanceBetween writes the distance in meters into the first slot: 42 m is
        // within the 50 m limit and is sent, 60 m is not.
        if (meters[0] <= AT_PICKUP_METERS) {
            atPickupSent = true
            val pickupHandler = AtPickUpHandler(this, this)
            manageMissingConnection(RestClientManager.setAtPickUp(this, r, location, pickupHandler), pickupHandler)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The ride is fetched again after settling, whatever the result.
        if (requestCode == REQUEST_SETTLE) callGetRequest()
        val commessa = data?.getParcelableExtra<Commessa>(SelectCommessaActivity.ARG_SELECTED_COMMESSA)
        // A job code is sent only with RESULT_OK and a chosen parcel; the answer is drawn by the
        // observer at 429.
        if (requestCode == REQUEST_COMMESSA && resultCode == RESULT_OK && commessa != null) {
            rid?.let { requestViewModel.updateCommessa(it, commessa.id) }
        }
    }

    override fun initNetworkHandler() {
        // Every answer is dispatched by its handler type; handlers not named below fall to the
        // generic branch, which redraws the ride.
        onSuccessResponse = OnSuccessResponse { requestHandler, _, _ ->
            when (requestHandler) {
                is CheckPenaltyHandler -> showReasons(requestHandler)
                is GetRouteHandler -> {
                    val points = requestHandler.points
                    // An empty route answer keeps the line already drawn.
                    if (!points.isNullOrEmpty()) {
                        route?.remove()
                        route = map?.addPolyline(MapsProxy.newPolylineOptions().addAll(points).width(8f).color(getColor(R.color.colorAccentEasy)))
                    }
                }
                is SendMessageHandler -> showSuccess(R.string.ride_message_sent)
                is SendTipHandler -> evaluate()
                else -> {
                    // The caller of this activity learns that the ride was cancelled.
                    if (requestHandler is RemoveRequestHandler) setResult(RESULT_OK)
                    val r = request()
                    // A cancelled ride with the position service stopped gets no further refresh;
                    // a finished one while the service still runs keeps being refreshed.
                    showRide(r)
                    // followed until it is over and the position service, which a later answer may restart, is stopped
                    if (r != null && (!r.isCancelled && !r.isFinished || SendPositionService.IS_SERVICE_RUNNING)) refreshLater()
                }
            }
        }
        // The previous error handler is kept and called after, so errors are still shown as
        // before.
        val showError = onErrorResponse
        onErrorResponse = OnErrorResponse { requestHandler, statusCode ->
            // a refresh that failed is tried again
            if (requestHandler is GetRequestsHandler) refreshLater()
            // Every error, a refresh or not, still reaches the previous handler.
            showError.onErrorResponse(requestHandler, statusCode)
        }
    }

    private fun refreshLater() {
        handler.removeCallbacks(refresh)
        // Not posted unless resumed, so answers arriving after onPause end the loop.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        handler.postDelayed(refresh, REFRESH_DELAY)
    }

    override fun manageMissingConnection(requestDone: Boolean, requestHandler: BasicJsonHandler) {
        // Only a request that could not be sent shows the no-connection alert; the handler is not
        // used here.
        if (!requestDone) {
            showAlert(R.string.error_no_internet)
        }
    }

    companion object {
        const val EXTRA_RID = "extra_param1"
        /** Interval in ms between refreshes of the ride's state. */
        const val REFRESH_DELAY = 10000L
        /**
         * The request codes this screen uses for its own results; the rating fragment uses 62.
         */
        const val REQUEST_SETTLE = 61
        const val REQUEST_COMMESSA = 63
        /**
         * The step in seconds passed to the searching countdown.
         */
        private const val SEARCHING_STEP_SECONDS = 2
        /**
         * The distance in meters within which the user counts as at the pickup.
         */
        private const val AT_PICKUP_METERS = 50f
        /**
         * A comma-separated list of the request's fields asked for on each refresh.
         */
        private const val FIELDS = "simple_id,state,state_title,state_subtitles,creation,location,start_pt,end_pt,wayPoints,request_date," +
            "product,position_state,time_cancellable,can_always_cancel,reason,extra,payment,ride,ride_flag,time_accepted,time_arrived," +
            "waiting_time,no_taxi,terms_conditions_text,terms_conditions_url,pickup_point,passenger,anomaly"

        @JvmStatic
        fun openActivity(activity: Activity, rid: String) {
            activity.startActivity(Intent(activity, RideActivity::class.java).putExtra(EXTRA_RID, rid))
        }

        /**
         * With a request code the caller gets RESULT_OK after a cancellation or a rating.
         */
        @JvmStatic
        fun openActivity(activity: Activity, rid: String, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, RideActivity::class.java).putExtra(EXTRA_RID, rid), requestCode)
        }
    }
}
