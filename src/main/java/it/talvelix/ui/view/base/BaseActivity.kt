/*
 * Base activity that routes in-app notification broadcasts to dialogs or screens, and offers
 * shared helpers for the toolbar, snackbars, dialogs, the loader and fragment swapping. Four
 * local-broadcast receivers are registered in onResume and removed in onPause, and each is rebuilt
 * on every resume. Low-priority notifications are first saved in NotificationViewModel. The view
 * model's getter is then called only when canShowDialog allows, and the observers set in onCreate
 * display each dialog and clear its data. Data notifications carry a Parcelable and go straight to
 * a handler chosen by code, while generic ones fill the single MaterialDialog kept in
 * notificationDialog.
 */
package it.talvelix.ui.view.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import it.talvelix.R
import it.talvelix.activities_debt.DebtModel
import it.talvelix.activities_requests.DriverAnomalyModel
import it.talvelix.activities_requests.RememberToTriggerModel
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.data.source.exception.ApiException
import it.talvelix.feature.activities.notifications.ServiceActivityNotificationHandlerFactory
import it.talvelix.feature.activities.notifications.isServiceActivityNotificationCode
import it.talvelix.models.EADebts
import it.talvelix.models.constants.Constants
import it.talvelix.models.constants.PreferencesCodes
import it.talvelix.models.enums.PromoActionTypeEnum
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.hideSoftKeyboard
import it.talvelix.ui.ext.observe
import it.talvelix.ui.ext.showSoftKeyboard
import it.talvelix.ui.ext.toggleLoader
import it.talvelix.ui.viewmodel.NotificationViewModel
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.Utils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Subclasses inherit notification handling tied to onCreate, onResume and onPause, so any override
 * of those must call super.
 */
abstract class BaseActivity : SupportBaseExtensionActivity() {

    val appRepository: DraleliaRepository by inject()
    /**
     * Holds the supportFragmentManager reference taken when the activity is constructed, used for
     * back-stack checks and transactions.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager

    /**
     * Runtime class name, so log lines from subclasses carry the subclass name; it is a var and
     * can be reassigned.
     */
    var TAG: String = javaClass.simpleName

    /**
     * Each receiver field is null while unregistered; onResume builds and registers a fresh
     * object, and onPause unregisters it and clears the field.
     */
    private var genericNotifReceiver: BroadcastReceiver? = null
    private var lowPriorityNotificationsReceiver : BroadcastReceiver? = null
    private var dataNotificationsReceiver : BroadcastReceiver? = null
    private var brazeNotificationDialogReceiver: BroadcastReceiver? = null
    /**
     * Set in onCreate; saveDialog and showDialogIfAllowed fetch it again if it is still null.
     */
    private var notificationViewModel: NotificationViewModel? = null

    // notification code -> (dialog type saved in the view model, function showing the dialog)
    private fun getLowPriorityNotificationCodeMap(): Map<String, Pair<Int, () -> Unit>> {
        // A new map is built on each call, and codes missing from it are ignored by
        // handleLowPriorityNotification. For example, code "5000" saves type 1 and then calls
        // showNoTaxiDialogIfAllowed.
        return mapOf(
            "4000" to Pair(0, ::showReviewDialogIfAllowed),
            "5000" to Pair(1, ::showNoTaxiDialogIfAllowed),
            "6000" to Pair(2, ::showBizCreditCardAddedDialogIfAllowed),
            "6001" to Pair(3, ::showBizCreditCardRemovedDialogIfAllowed)
        )
    }

    /**
     * Each handler casts the payload to its own model type, so the sender must put the matching
     * Parcelable for the code: a DebtModel for "3500" and "3750", a DriverAnomalyModel for "5001",
     * a RememberToTriggerModel for "1200".
     */
    private fun getDataNotificationCodeMap(): Map<String, Function3<String, String, Parcelable, Unit>> {
        return mapOf(
            "3500" to ::handleDebt,
            "3750" to ::handleBookedCancellationFromDebt,
            "5001" to ::handleDriverAnomaly,
            "1200" to ::handleRememberToTrigger
        )
    }

    /**
     * Action and URL of the last generic notification; onCreate uses them to build the first
     * dialog, and setNotificationDialogAndShow overwrites them.
     */
    open var genericNotifAction: String? = null
    open var genericNotifUrlToOpen: String? = null
    /**
     * Only one notification dialog is kept, and a new one closes the previous one first; the title
     * and content fields point into whichever dialog was built last.
     */
    open var notificationDialog: MaterialDialog? = null
    open var notificationDialogTitle: TextView? = null
    open var notificationDialogContent: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per instance unless a subclass already set it; with a null action the dialog
        // shows the plain OK button.
        if (notificationDialog == null)
            notificationDialog = createNotificationDialog(genericNotifAction, genericNotifUrlToOpen)

        // Resolved through Koin before the observers below are attached.
        notificationViewModel = getViewModel()

        notificationViewModel?.let { viewModel ->
            observe(viewModel.reviewDialogData, { map ->
                showReviewDialog(map["KEY_DIALOG_TITLE"], map["KEY_DIALOG_MESSAGE"], map["KEY_DIALOG_DATA"])
                // Each observer shows its dialog from the map's title, message and data keys, then
                // clears the stored data so it is handled once.
                viewModel.clearReview()
            })
            observe(viewModel.noTaxiDialogData, { map ->
                showNoTaxiDialog(map["KEY_DIALOG_TITLE"], map["KEY_DIALOG_MESSAGE"], map["KEY_DIALOG_DATA"])
                viewModel.clearNoTaxi()
            })
            observe(viewModel.bizAddCreditCard, { map ->
                showAddedCreditCardDialog(map["KEY_DIALOG_TITLE"], map["KEY_DIALOG_MESSAGE"], map["KEY_DIALOG_DATA"])
                viewModel.clearBizAddCreditCard()
            })
            observe(viewModel.bizRemoveCreditCard, { map ->
                showRemovedCreditCardDialog(map["KEY_DIALOG_TITLE"], map["KEY_DIALOG_MESSAGE"], map["KEY_DIALOG_DATA"])
                viewModel.clearBizRemoveCreditCard()
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Receivers are removed before the activity leaves the foreground, so broadcasts sent
        // while paused are not handled here; the open notification dialog is closed too.
        unregisterAllNotificationReceiver()
        DialogUtils.closeDialog(notificationDialog)
    }

    override fun onResume() {
        super.onResume()
        // Each configure call first unregisters any previous receiver, so repeated resumes never
        // register the same filter twice.
        configureGenericNotificationReceiver()
        configureLowPriorityNotificationReceiver()
        configureDataNotificationReceiver()
        configureBrazeNotificationDialogReceiver()
    }

    /**
     * Defaults to false, so saved low-priority dialogs are only requested in subclasses that
     * override this to return true.
     */
    protected open fun canShowDialog(): Boolean {
        return false
    }

    /**
     * Toolbar configuration
     * @param toolbar toolbar
     * @param toolbarTitleID id of the title TextView inside the toolbar
     * @param toolbarTitleStringId string resource id used when toolbarTitleString is empty
     * @param toolbarTitleString title text
     * @param showBack Boolean show button back if true
     */
    protected fun configureToolbar(toolbar: Toolbar?, toolbarTitleID: Int = R.id.toolbar_title, toolbarTitleStringId: Int? = R.string.empty_string, toolbarTitleString: String = "", showBack: Boolean = false) {
        // A null toolbar leaves the action bar untouched. A non-empty toolbarTitleString wins;
        // otherwise the string resource is used, and a null resource id hides the title view. With
        // all defaults, the empty_string resource is shown and the view stays visible.
        if (toolbar != null) {
            val toolbarTitle = toolbar.findViewById<TextView>(toolbarTitleID)
            var textTitle: String? = toolbarTitleString
            if (toolbarTitleString.isEmpty()) textTitle = toolbarTitleStringId?.let { getString(it) }
            if (toolbarTitle != null) {
                if (textTitle != null) {
                    toolbarTitle.text = textTitle
                    toolbarTitle.visibility = View.VISIBLE
                }else toolbarTitle.visibility = View.GONE
            }

            // The system title is turned off so only the custom title view shows; with showBack
            // the navigation icon calls onBackPressed, which runs the fragment-aware logic below.
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(showBack)
                setDisplayHomeAsUpEnabled(showBack)
                if (showBack) toolbar.setNavigationOnClickListener { onBackPressed() }
            }
        }
    }

    fun hideKeyboard() {
        this.hideSoftKeyboard()
    }

    fun showKeyboard() {
        this.showSoftKeyboard()
    }

    /**
     * Hides the keyboard, shows a red long snackbar over the content view, hides the standard
     * loader and logs. If any step throws, the message is shown with showDialogError instead.
     */
    fun showSnackError(message: String) {
        hideSoftKeyboard()
        try {
            val view = findViewById<View>(android.R.id.content)
            if (view != null) {
                val snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                val sbView = snack.view
                val tv_message = sbView.findViewById<TextView>(R.id.snackbar_text)
                sbView.setBackgroundColor(Color.RED)
                tv_message.setTextColor(Color.WHITE)
                snack.show()
                loader(loader = HdxLoader.HIDE)
                Log.e(TAG, message)
            }
        } catch (e: Exception) {
            if (e.message != null) {
                Log.e("ERRROR", e.message!!)
            }
            showDialogError(message = message)
        }
    }

    /**
     * Same red snackbar as showSnackError, but without the keyboard, the loader or the dialog
     * fallback; exceptions reach the caller.
     */
    fun snackError(message: String) {
        val view: View? = findViewById(android.R.id.content)
        if (view != null) {
            val snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            val sbView = snack.view
            val tv_message = sbView.findViewById(R.id.snackbar_text) as TextView
            sbView.setBackgroundColor(Color.RED)
            tv_message.setTextColor(Color.WHITE)
            snack.show()
            Log.e(TAG, message)
        }
    }

    /**
     * The title defaults to the generic error title. A null or empty title or message leaves the
     * layout's own text. The confirm view dismisses the dialog before running confirmListener.
     */
    fun showDialogError(
        title: String? = getString(R.string.generic_error_title), message: String? = "",
        confirmListener : () -> Unit = {}
    ) {
        val dialog: AlertDialog
        val alertDialogBuilder = AlertDialog.Builder(this).setView(layoutInflater.inflate(R.layout.custom_dialog_generic, null))
        dialog = alertDialogBuilder.create()
        // The views are looked up after show(), once the dialog content is in place; any view not
        // found is skipped.
        dialog.show()
        val titleTV = dialog.findViewById<TextView>(R.id.title_tv)
        val textTV = dialog.findViewById<TextView>(R.id.text_tv)
        val confirmTV = dialog.findViewById<TextView>(R.id.confirm_tv)
        if (title != null) {
            if (title.isNotEmpty()) {
                if (titleTV != null) {
                    titleTV.text = title
                }
            }
        }
        if (message != null) {
            if (message.isNotEmpty()) {
                if (textTV != null) {
                    textTV.text = message
                }
            }
        }
        confirmTV?.setOnClickListener {
            dialog.dismiss()
            confirmListener()
        }
    }

    /**
     * Same layout and logic as showDialogError; only the default title differs.
     */
    fun showSampleDialog(
        title: String? = getString(R.string.attention), message: String? = "",
        confirmListener : () -> Unit = {}
    ) {
        val dialog: AlertDialog
        val alertDialogBuilder = AlertDialog.Builder(this).setView(layoutInflater.inflate(R.layout.custom_dialog_generic, null))
        dialog = alertDialogBuilder.create()
        dialog.show()
        val titleTV = dialog.findViewById<TextView>(R.id.title_tv)
        val textTV = dialog.findViewById<TextView>(R.id.text_tv)
        val confirmTV = dialog.findViewById<TextView>(R.id.confirm_tv)
        if (title != null) {
            if (title.isNotEmpty()) {
                if (titleTV != null) {
                    titleTV.text = title
                }
            }
        }
        if (message != null) {
            if (message.isNotEmpty()) {
                if (textTV != null) {
                    textTV.text = message
                }
            }
        }
        confirmTV?.setOnClickListener {
            dialog.dismiss()
            confirmListener()
        }
    }

    /**
     * Uses the same layout, with the cancel view made visible; each button dismisses the dialog
     * before calling its own listener.
     */
    fun showConfirmDialog(
        title: String? = getString(R.string.attention), message: String? = "",
        confirmText: String = getString(it.talvelix.R.string.ok), cancelText: String = getString(it.talvelix.R.string.cancel),
        confirmListener : () -> Unit = {}, cancelListener : () -> Unit = {}
    ) {
        val dialog: AlertDialog
        val alertDialogBuilder = AlertDialog.Builder(this).setView(layoutInflater.inflate(R.layout.custom_dialog_generic, null))
        dialog = alertDialogBuilder.create()
        dialog.show()
        val titleTV = dialog.findViewById<TextView>(R.id.title_tv)
        val textTV = dialog.findViewById<TextView>(R.id.text_tv)
        val confirmTV = dialog.findViewById<TextView>(R.id.confirm_tv)
        val cancelTV = dialog.findViewById<TextView>(R.id.cancel_tv)
        if (title != null) {
            if (title.isNotEmpty()) {
                if (titleTV != null) {
                    titleTV.text = title
                }
            }
        }
        if (message != null) {
            if (message.isNotEmpty()) {
                if (textTV != null) {
                    textTV.text = message
                }
            }
        }
        confirmTV?.text = confirmText
        confirmTV?.setOnClickListener {
            dialog.dismiss()
            confirmListener()
        }
        cancelTV?.visibility = View.VISIBLE
        cancelTV?.text = cancelText
        cancelTV?.setOnClickListener {
            dialog.dismiss()
            cancelListener()
        }
    }

    @JvmOverloads
    fun loader(
        view: View = findViewById(R.id.standard_loader),
        loader: HdxLoader
    ) {
        view.toggleLoader(loader)
    }

    /**
     * The first BaseFragment whose onBackPressed returns true consumes the event. Otherwise the
     * activity pops its own back stack, and the default back behaviour runs only when that stack
     * is empty.
     */
    override fun onBackPressed() {
        var fragmentHandledBack = false

        // fragmentHandledBack is overwritten for each BaseFragment, but the loop stops on the
        // first true, so it ends true only if some fragment handled the event.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BaseFragment) {
                fragmentHandledBack = fragment.onBackPressed()
                if (fragmentHandledBack) break
            }
        }

        if (!fragmentHandledBack) {
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStackImmediate()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Shorthand for loader with the default view; this is the form getDefaultLoadingHandler
     * returns.
     */
    fun hdxLoader(status: HdxLoader){
        loader(loader = status)
    }

    /**
     * Replaces the fragment in content_frame. addToBAck adds forward slide animations and a
     * back-stack entry named after the fragment's tag. animateBAck sets reversed slides, and
     * because it is applied later, it overrides the first set when both flags are true.
     */
    protected fun loadFragment(newFragment: Fragment, addToBAck : Boolean = false, animateBAck : Boolean = false){
        val transaction = fragmentManager.beginTransaction()
        try {
            if (addToBAck) {
                transaction
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .addToBackStack(newFragment.tag) /* could be 'name' instead*/
            }

            if(animateBAck) {
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left)
            }

            transaction
                .replace(R.id.content_frame, newFragment)
                .commit()
        }catch (i : IllegalStateException){
            // commit throws IllegalStateException if called after the activity state is saved; the
            // error is only logged and the transaction is dropped.
            Log.e(TAG, "Fragment already added: " + newFragment.javaClass)
        }
    }

    /**
     * Like loadFragment, but the slide animation is applied only when content_frame already holds
     * a fragment, so the first fragment appears without a transition.
     */
    protected fun navigateTo(newFragment: Fragment, addToBack : Boolean = false) {
        val transaction = fragmentManager.beginTransaction()
        try {
            val fragmentById = fragmentManager.findFragmentById(R.id.content_frame)
            if (fragmentById != null) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right,
                )
            }
            if (addToBack)
                // The entry name is newFragment.tag, which may be null for a fragment not yet
                // added.
                transaction.addToBackStack(newFragment.tag) /* could be 'name' instead*/
            transaction
                .replace(R.id.content_frame, newFragment)
                .commit()


        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    /**
     * A new receiver object is created each time, because unregistering clears the field.
     */
    private fun configureGenericNotificationReceiver() {
        unregisterGenericNotificationReceiver()

        val intentFilter = IntentFilter("GENERIC_NOTIFICATION")

        if (genericNotifReceiver == null) {
            genericNotifReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // extra_param1: result code, 2: message, 3: action, 4: url, 5: title
                    if (intent.hasExtra("extra_param1") && intent.getIntExtra("extra_param1", 500) == 200) {
                        if (intent.hasExtra("extra_param2")) {
                            val title = intent.getStringExtra("extra_param5")
                            val msg = intent.getStringExtra("extra_param2")
                            val action = intent.getStringExtra("extra_param3")
                            val url = intent.getStringExtra("extra_param4")
                            // Only messages accepted by Utils.isFieldValid are shown; title,
                            // action and url may each be null.
                            if (Utils.isFieldValid(msg))
                                setNotificationDialogAndShow(title, msg, action, url)
                        }
                    }
                }
            }
        }

        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app
        // process reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            genericNotifReceiver!!, intentFilter)
    }

    private fun configureLowPriorityNotificationReceiver() {

        unregisterLowPriorityNotificationReceiver()
        val intentFilter = IntentFilter("BROADCAST_LOW_PRIORITY_NOTIFICATION")
        if (lowPriorityNotificationsReceiver == null) {
            lowPriorityNotificationsReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) = handleLowPriorityNotification(intent)
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(lowPriorityNotificationsReceiver!!, intentFilter)
    }

    /** A low-priority notification, broadcast while the app is open or tapped: its dialog is kept, and shown where allowed. */
    fun handleLowPriorityNotification(intent: Intent) {
        // Title, message and code must all be non-empty; data may be null. The data is saved
        // before the show function runs, so it stays in the view model when canShowDialog is false
        // and can be requested later, for example by showPendingDialogs.
        val notificationCode = intent.getStringExtra("EXTRA_NOTIFICATION_CODE")
        val notificationTitle =  intent.getStringExtra("EXTRA_NOTIFICATION_TITLE")
        val notificationMsg =  intent.getStringExtra("EXTRA_NOTIFICATION_MSG")
        val data =  intent.getStringExtra("EXTRA_NOTIFICATION_DATA")

        if (!notificationTitle.isNullOrEmpty() && !notificationMsg.isNullOrEmpty() && !notificationCode.isNullOrEmpty()) {
            getLowPriorityNotificationCodeMap()[notificationCode]?.let { (type, function) ->
                saveDialog(type, notificationTitle, notificationMsg, data)
                function()
            }
        }
    }

    private fun configureDataNotificationReceiver() {

        unregisterDataNotificationReceiver()
        val intentFilter = IntentFilter("BROADCAST_DATA_NOTIFICATION")
        if (dataNotificationsReceiver == null) {
            dataNotificationsReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Any missing extra, including the Parcelable payload, drops the broadcast
                    // silently; an unknown code is also ignored.
                    val notificationCode = intent.getStringExtra("EXTRA_NOTIFICATION_CODE") ?: return
                    val notificationTitle =  intent.getStringExtra("EXTRA_NOTIFICATION_TITLE") ?: return
                    val notificationMsg =  intent.getStringExtra("EXTRA_NOTIFICATION_MSG") ?: return
                    val data =  intent.getParcelableExtra<Parcelable>("EXTRA_NOTIFICATION_DATA") ?: return

                    getDataNotificationCodeMap()[notificationCode]?.let { function ->
                        function(notificationTitle, notificationMsg, data)
                    }
                }
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(dataNotificationsReceiver!!, intentFilter)
    }

    private fun configureBrazeNotificationDialogReceiver() {
        unregisterBrazeNotificationReceiver()
        val intentFilter = IntentFilter("broadcast_braze_notification")
        if (brazeNotificationDialogReceiver == null) {
            brazeNotificationDialogReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Only codes recognised by isServiceActivityNotificationCode are handled. The
                    // activity is passed as the context and as both SDK wrappers, and a null
                    // handler from the factory means nothing happens.
                    intent.getStringExtra("EXTRA_NOTIFICATION_CODE")?.let { notificationCode ->
                        if (isServiceActivityNotificationCode(notificationCode)) {
                            ServiceActivityNotificationHandlerFactory.getHandler(notificationCode, parkingSDKWrapper = this@BaseActivity, tripoSDKWrapper = this@BaseActivity)?.handleNotificationDialog(this@BaseActivity, intent)
                        }
                    }
                }
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(brazeNotificationDialogReceiver!!, intentFilter)
    }

    /**
     * Requests only the no-taxi and review dialogs; in this class the credit-card dialogs are
     * requested only when their notification arrives. Subclasses can override it.
     */
    open fun showPendingDialogs(){
        showNoTaxiDialogIfAllowed()
        showReviewDialogIfAllowed()
    }

    /**
     * Fetches the view model lazily if onCreate has not set it, then stores the type, title,
     * message and raw data for the observers to show.
     */
    fun saveDialog(type : Int, title: String, msg: String, data: String?){
        notificationViewModel?: run {
            notificationViewModel = getViewModel()
        }

        notificationViewModel?.saveDialogData(type, title, msg, data)
    }

    /**
     * Shown only with a non-blank title and message. Refusing and accepting are both reported to
     * the view model, and accepting also opens the review page.
     */
    fun showReviewDialog(title: String?, msg: String?, extra : String?) {
        if (!title.isNullOrBlank() && !msg.isNullOrBlank()) {
            DialogUtils.createDialogReviewAction(
                this,
                title,
                msg,
                {
                    notificationViewModel?.callReviewsRefuse()
                },
                {
                    notificationViewModel?.callReviewsMarket()
                    Navigator.openReviewPage(this)
                }
            ).show()
        }
    }

    /**
     * The view model parses the raw data into a request. The dialog appears only if this yields
     * ride info with a non-empty requestId, which the button passes to the complaint screen.
     */
    fun showNoTaxiDialog(title: String?, msg: String?, extra : String?) {
        val eaRequest = notificationViewModel?.getEaRequestFromNotification(extra)
        val rideInfoForAnomaly = eaRequest?.getRideInfoForAnomaly()

        if (!title.isNullOrBlank() && !msg.isNullOrBlank() && rideInfoForAnomaly != null &&
            rideInfoForAnomaly.requestId.isNotEmpty()) {
            DialogUtils.createOneButtonDialog(
                this,
                title,
                msg,
                getString(R.string.problem_ride),
                {
                    Navigator.goToComplaint(this, rideInfoForAnomaly, true)
                }
            ).show()
        }
    }

    /**
     * Requires a non-empty card id parsed from the data; the button opens the payments list with
     * that card selected.
     */
    fun showAddedCreditCardDialog(title: String?, msg: String?, extra : String?) {
        val cardId = notificationViewModel?.getCardIdFromNotification(extra)

        if (!title.isNullOrBlank() && !msg.isNullOrBlank() && !cardId.isNullOrEmpty()) {
            DialogUtils.createOneButtonDialog(
                this,
                title,
                msg,
                getString(R.string.biz_notification_cta_go_to_payment_methods),
                {
                    Navigator.goToPaymentsList(
                        this,
                        selectedCardId = cardId
                    )
                }
            ).show()
        }
    }

    /**
     * Needs no data; the button opens the payments list with nothing selected.
     */
    fun showRemovedCreditCardDialog(title: String?, msg: String?, extra : String?) {
        if (!title.isNullOrBlank() && !msg.isNullOrBlank()) {
            DialogUtils.createOneButtonDialog(
                this,
                title,
                msg,
                getString(R.string.biz_notification_cta_go_to_payment_methods),
                {
                    Navigator.goToPaymentsList(this)
                }
            ).show()
        }
    }

    /**
     * Casts the payload to RememberToTriggerModel and offers a button that opens the ride for its
     * requestId; it is open so subclasses can replace it.
     */
    open fun handleRememberToTrigger(title: String, msg: String, data: Parcelable) {
        (data as RememberToTriggerModel).requestId.let { requestId ->
            DialogUtils.createOneButtonDialog(
                this,
                title,
                msg,
                getString(R.string.trigger_notification_cta_go_to_active_ride),
                {
                    Navigator.goToRide(this, requestId, 36)
                }
            ).show()
        }
    }

    /**
     * Opens the debt detail with no dialog, passing Constants.DEBT_PAYMENT, the same code
     * onActivityResult checks.
     */
    fun handleDebt(title: String, msg: String, data: Parcelable) {
        Navigator.goToDebtDetail(this, data as DebtModel, Constants.DEBT_PAYMENT)
    }

    fun handleBookedCancellationFromDebt(title: String, msg: String, data: Parcelable) {
        // The payload must be a DebtModel; the user chooses in the dialog whether to open the debt
        // detail.
        showBookedCancellationDialog(data as DebtModel)
    }

    fun handleDriverAnomaly(title: String, msg: String, data: Parcelable) {
        Navigator.goToCommentDriverAnomaly(this, data as DriverAnomalyModel)
    }

    /**
     * Returns at once when canShowDialog is false; otherwise it makes sure the view model exists
     * and runs the given getter on it.
     */
    private fun showDialogIfAllowed(dialogDataRetriever: (NotificationViewModel) -> Unit) {
        if (!canShowDialog()) return

        notificationViewModel ?: run {
            notificationViewModel = getViewModel()
        }
        notificationViewModel?.let { dialogDataRetriever(it) }
    }
    fun showNoTaxiDialogIfAllowed() {
        showDialogIfAllowed { it.getNoTaxi() }
    }
    fun showReviewDialogIfAllowed() {
        showDialogIfAllowed { it.getReview() }
    }
    fun showBizCreditCardAddedDialogIfAllowed() {
        showDialogIfAllowed { it.getBizAddCreditCard() }
    }
    fun showBizCreditCardRemovedDialogIfAllowed() {
        showDialogIfAllowed { it.getBizRemoveCreditCard() }
    }

    /**
     * Unregisters only when a receiver exists, then nulls the field, so a second call does nothing
     * and the next configure call builds a new receiver.
     */
    private fun unregisterGenericNotificationReceiver() {
        if (genericNotifReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(genericNotifReceiver!!)
            genericNotifReceiver = null
        }
    }

    private fun unregisterLowPriorityNotificationReceiver() {
        if (lowPriorityNotificationsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(lowPriorityNotificationsReceiver!!)
            lowPriorityNotificationsReceiver = null
        }
    }

    private fun unregisterDataNotificationReceiver() {
        if (dataNotificationsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(dataNotificationsReceiver!!)
            dataNotificationsReceiver = null
        }
    }

    private fun unregisterBrazeNotificationReceiver() {
        if (brazeNotificationDialogReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(brazeNotificationDialogReceiver!!)
            brazeNotificationDialogReceiver = null
        }
    }

    /**
     * Protected so subclasses can drop all four receivers outside onPause; onResume registers them
     * again.
     */
    protected fun unregisterAllNotificationReceiver() {
        unregisterGenericNotificationReceiver()
        unregisterLowPriorityNotificationReceiver()
        unregisterDataNotificationReceiver()
        unregisterBrazeNotificationReceiver()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    open fun setNotificationDialogAndShow(title: String?, msg: String?, action: String?, url: String?) {
        // Returns early for a message rejected by Utils.isFieldValid. Otherwise it stores action
        // and url, closes the old dialog, builds a new one, then fills title and content.
        if (!Utils.isFieldValid(msg))
            return

        genericNotifAction = action
        genericNotifUrlToOpen = url
        DialogUtils.closeDialog(notificationDialog)
        notificationDialog = createNotificationDialog(action, url)
        // Returns without showing anything if the dialog has no custom view.
        notificationDialog?.let { dialog ->
            dialog.customView?:return
            notificationDialogContent = dialog.customView!!.findViewById(R.id.notif_dialog_content)

            // The title is set only if createNotificationDialog found a title view. An empty title
            // falls back to notification_dialog_text: title "" with msg "Hi" shows that default
            // above "Hi".
            if (notificationDialogTitle != null) {
                dialog.customView?:return
                notificationDialogTitle = dialog.customView!!.findViewById(R.id.notif_dialog_title)
                val defaultTitle = getString(R.string.notification_dialog_text)
                notificationDialogTitle?.text = if (TextUtils.isEmpty(title)) defaultTitle else title
            }

            if (notificationDialogContent != null)
                notificationDialogContent?.text = msg

            DialogUtils.showDialog(dialog)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only DEBT_PAYMENT is handled here; other request codes go to super.
        when (requestCode) {
            Constants.DEBT_PAYMENT -> {
                // On a cancelled payment, the first debt in EADebts can trigger the reminder once
                // per requestId. It is suppressed before it is shown, so cancelling again after
                // the reminder's pay button does not show it a second time.
                if (resultCode==Activity.RESULT_CANCELED)
                    EADebts.getInstance().first()?.let { debt ->
                        if (PreferencesCodes.canShowDebtDialog(debt.requestId)) {
                            PreferencesCodes.suppressDebtDialog(debt.requestId)
                            this.showDebtDialog(debt)
                        }
                    }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The pay button reopens the debt detail with DEBT_PAYMENT; the not-now button gets no
     * listener.
     */
    fun showDebtDialog(debt: DebtModel) {
        DialogUtils.createTwoButtonsInvertedDialog(this,
            getString(R.string.debt_detail_title),
            getString(R.string.debt_remider_dialog_msg),
            getString(R.string.debt_remider_dialog_cta_not_now),
            getString(R.string.debt_remider_dialog_cta_pay),
            null,
            {
                Navigator.goToDebtDetail(
                    this,
                    debt,
                    Constants.DEBT_PAYMENT
                )
            }).show()
    }

    /**
     * Same buttons and pay action as showDebtDialog, with the booked-cancellation title and
     * message.
     */
    fun showBookedCancellationDialog(debt: DebtModel) {
        DialogUtils.createTwoButtonsInvertedDialog(this,
            getString(R.string.debt_booked_cancellation_dialog_title),
            getString(R.string.debt_booked_cancellation_dialog_msg),
            getString(R.string.debt_remider_dialog_cta_not_now),
            getString(R.string.debt_remider_dialog_cta_pay),
            null,
            {
                Navigator.goToDebtDetail(
                    this,
                    debt,
                    Constants.DEBT_PAYMENT
                )
            }).show()
    }

    /**
     * Builds a cancelable dialog from custom_dialog_generic_notif and points the title and content
     * fields at its views. Without an action, only the OK button shows. With an action, only the
     * action button shows, labelled and routed by PromoActionTypeEnum with the url. Both buttons
     * close whichever dialog notificationDialog holds at click time.
     */
    protected open fun createNotificationDialog(action: String?, url: String?): MaterialDialog {
        val dialog = MaterialDialog.Builder(this).customView(R.layout.custom_dialog_generic_notif, false).cancelable(true).build()
        val layout = dialog.customView
        if (layout != null) {
            notificationDialogTitle = layout.findViewById(R.id.notif_dialog_title)
            (notificationDialogTitle as TextView).setText(R.string.notification_dialog_text)
            notificationDialogContent = layout.findViewById(R.id.notif_dialog_content)
            val dialogBtn = layout.findViewById<Button>(R.id.notif_dialog_btn)
            dialogBtn.setText(R.string.ok)
            dialogBtn.setOnClickListener { v -> DialogUtils.closeDialog(notificationDialog) }
            val linkBtn = layout.findViewById<Button>(R.id.notif_dialog_btn_action)
            val buttonText = PromoActionTypeEnum.getActionForButton(this, PromoActionTypeEnum.toEnum(action))
            linkBtn.text = buttonText
            linkBtn.setOnClickListener { v ->
                PromoActionTypeEnum.goTo(this, PromoActionTypeEnum.toEnum(action), null, false, url)
                DialogUtils.closeDialog(notificationDialog)
            }
            dialogBtn.visibility = if (action != null) View.GONE else View.VISIBLE
            linkBtn.visibility = if (action == null) View.GONE else View.VISIBLE
        }
        return dialog
    }

    @JvmOverloads
    fun showDialog(title: String, message: String, button: String? = null, action: View.OnClickListener? = null) {
        DialogUtils
            .createOneButtonDialog(this, title, message, button ?: getString(R.string.ok), action)
            .show()
    }

    /**
     * Null arguments fall back to the attention title, the unknown_error message and OK.
     */
    fun showFailureDialog(title: String? = null, errorMessage: String? = null, button: String? = null, action: View.OnClickListener? = null) {
        showDialog(
            title ?: getString(R.string.attention),
            errorMessage ?: getString(R.string.unknown_error),
            button ?: getString(R.string.ok),
            action
        )
    }

    /**
     * Only an ApiException supplies the title and message. Any other throwable, or a null field on
     * the ApiException, shows the defaults.
     */
    fun showFailureDialog(throwable: Throwable) {
        val apiError = throwable as? ApiException

        showFailureDialog(
            title = apiError?.dialogTitle,
            errorMessage = apiError?.dialogMessage
        )
    }

    /**
     * Returns a lambda bound to this activity, for callers that report errors through a
     * (Throwable) -> Unit.
     */
    fun getDefaultErrorHandler(): (Throwable) -> Unit {
        return { showFailureDialog(it) }
    }

    fun getDefaultLoadingHandler(): (HdxLoader) -> Unit {
        return { hdxLoader(it) }
    }
}
