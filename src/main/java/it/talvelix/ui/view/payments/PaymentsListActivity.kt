/*
 * Shows the user's payment methods in a pull-to-refresh list and lets the user pick a default, add
 * new methods through other screens and delete existing ones. Flags saved in onSaveInstanceState
 * and read back in initFromBundle set the title, the types sent to the list request, and whether a
 * pick closes the screen with RESULT_OK. In onCreate, each user emission from UserViewModel works
 * out which method to mark and reloads the list. PaymentViewModel supplies the list and reports
 * deletions, after which the default can be recomputed. Adapter clicks and onActivityResult both
 * pass the choice to setDefaultPayment, which updates the adapter, preferences and view model, and
 * then usually to chkFinish.
 */
package it.talvelix.ui.view.payments

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.afollestad.materialdialogs.MaterialDialog
import com.satispay.satispayintent.SatispayIntent
import it.talvelix.R
import it.talvelix.base.DraleLia
import it.talvelix.data.model.SatispayPreAuthorizationStatus
import it.talvelix.databinding.ActivityPaymentsListBinding
import it.talvelix.models.EAUser
import it.talvelix.models.PaymentMethod
import it.talvelix.models.constants.PreferencesCodes
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.ui.Navigator
import it.talvelix.ui.adapter.PaymentAdapter
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BasePaymentActivity
import it.talvelix.ui.viewmodel.PaymentViewModel
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.Utils
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils
import it.talvelix.wrappers.GooglePayWrapper
import it.dralelia.analytics.ScreenObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Relies on BasePaymentActivity for paymentViewModel, userViewModel, TAG, configureToolbar, loader
 * and the error helpers, none of which are declared in this class.
 */
@Suppress("unused")
class PaymentsListActivity : BasePaymentActivity() {

    // UI
    lateinit var mAdapter: PaymentAdapter
    /**
     * Inflated in onCreate before setContentView; any access before that throws because the
     * property is lateinit.
     */
    private lateinit var binding: ActivityPaymentsListBinding

    // GOOGLE PAY
    private var googlePayWrapper: GooglePayWrapper? = null

    /**
     * Rebuilt on every showDeleteOptionMenu call, so only the latest popup and its delete item are
     * kept.
     */
    private var deleteOptionMenu: PopupMenu? = null
    private var itemRemoveMethod: MenuItem? = null

    /**
     * Method picked in this screen or returned from an add flow. When set, it wins over the user's
     * stored choice each time the user is reloaded in onCreate. It is set back to null when a
     * stored Satispay choice is no longer usable.
     */
    var mSelectedPayment: PaymentMethodTypeEnum? = null
    /**
     * Card id to preselect, read from the bundle. The user observer uses it once as a CREDIT_CARD
     * choice and then sets it to null, so later reloads fall back to the stored choice.
     */
    var forcedSelectedCardId: String? = null
    /**
     * Copied into paymentViewModel in onCreate and saved with the instance state, so it survives
     * recreation.
     */
    var paymentWarning: String? = null

    /**
     * Set by the user observer, or taken from EAUser.getInstance() when the activity is recreated.
     * While it is null, onActivityResult skips the Satispay, PayPal and Subscriber TT branches.
     */
    private var mUser: EAUser? = null
    private var observer: ScreenObserver? = null
    /**
     * When true, chkFinish ends the screen with RESULT_OK as soon as a method is chosen, instead
     * of staying on the list.
     */
    private var closeAfterSelect = false
    private var fromDebt = false
    private var fromLinkToPaymentProfile = false
    private var fromMenu = false
    private var fromPlanning = false
    private var fromRegister = false
    private var fromSharing = false
    private var isLsw2 = false
    /**
     * Types passed to every list request. It starts as the shared empty companion set and is
     * replaced by the set from the bundle when one is present.
     */
    private var unsupportedPaymentsTypes: HashSet<PaymentMethodTypeEnum> = defaultUnsupported
    private var paymentProfileId: String = ""

    /**
     * Writes every flag under the same key that initFromBundle reads, so a recreated activity
     * restores the same mode. Renaming a key on only one side would quietly reset that flag to its
     * default.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("EXTRA_FROM_DEBT", fromDebt)
        outState.putSerializable(
            "EXTRA_UNSUPPORTED_PAYMENTS_METHODS",
            unsupportedPaymentsTypes
        )
        outState.putBoolean("EXTRA_FROM_MENU", fromMenu)
        outState.putBoolean("EXTRA_FROM_PLANNING", fromPlanning)
        outState.putBoolean("EXTRA_FROM_SHARING", fromSharing)
        outState.putBoolean("EXTRA_FROM_LINK_TO_PAYMENT_PROFILE", fromLinkToPaymentProfile)
        outState.putBoolean("EXTRA_FROM_REGISTER", fromRegister)
        outState.putString("EXTRA_PAYMENT_PROFIL_ID", paymentProfileId)
        outState.putString(ARG_SELECTED_CARD_ID, forcedSelectedCardId)
        outState.putBoolean("EXTRA_PAYMENT_CLOSE_AFTER_SELECT", closeAfterSelect)
        outState.putBoolean(ARG_IS_LSW2, isLsw2)
        outState.putString(ARG_PAYMENT_WARNING, paymentWarning)
    }

    /**
     * Defaults: booleans false, profile id empty, card id and warning null. Unsupported types fall
     * back to the shared default set, also when the stored value is not a HashSet and the safe
     * cast gives null.
     */
    override fun initFromBundle(bundle: Bundle) {
        fromDebt = bundle.getBoolean("EXTRA_FROM_DEBT", false)
        unsupportedPaymentsTypes = bundle.getSerializable(
            "EXTRA_UNSUPPORTED_PAYMENTS_METHODS"
        ) as? HashSet<PaymentMethodTypeEnum> ?: defaultUnsupported
        fromMenu = bundle.getBoolean("EXTRA_FROM_MENU", false)
        fromPlanning = bundle.getBoolean("EXTRA_FROM_PLANNING", false)
        fromSharing = bundle.getBoolean("EXTRA_FROM_SHARING", false)
        fromLinkToPaymentProfile = bundle.getBoolean("EXTRA_FROM_LINK_TO_PAYMENT_PROFILE", false)
        fromRegister = bundle.getBoolean("EXTRA_FROM_REGISTER", false)
        paymentProfileId = bundle.getString("EXTRA_PAYMENT_PROFIL_ID", "")
        closeAfterSelect = bundle.getBoolean("EXTRA_PAYMENT_CLOSE_AFTER_SELECT", false)
        forcedSelectedCardId = bundle.getString(ARG_SELECTED_CARD_ID)
        isLsw2 = bundle.getBoolean(ARG_IS_LSW2, false)
        paymentWarning = bundle.getString(ARG_PAYMENT_WARNING)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the name is already in place when the base class runs
        // and when ScreenObserver receives it below.
        TAG = this.javaClass.simpleName
        super.onCreate(savedInstanceState)

        // handleGooglePayListener is a property initialized at construction, so it is already
        // non-null here even though it is declared near the end of the class.
        googlePayWrapper = GooglePayWrapper()
        googlePayWrapper!!.init(this, handleGooglePayListener)

        observer = ScreenObserver(TAG, DraleLia.getAnalyticsInstance(), lifecycle)
        binding = ActivityPaymentsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The debt flow gets its own title; every other mode uses the payment methods title.
        val titleToolbar: String = getString(
            if (fromDebt) R.string.debt_payment_method_select_title else R.string.payment_methods
        )
        configureToolbar(binding.toolbar.root, title = titleToolbar, showBack = true)

        paymentViewModel = getViewModel(clazz = PaymentViewModel::class)
        // The warning reaches the view model before any list request, because
        // requestPaymentMethods is first called from the user observer below.
        paymentViewModel.paymentWarning = paymentWarning

        userViewModel = getViewModel(clazz = UserViewModel::class)

        mAdapter = PaymentAdapter()
        binding.paymentMethodsList.adapter = mAdapter
        // On a fresh start mUser stays null until the user observer fires. After recreation it is
        // taken from the EAUser singleton at once, so onActivityResult can check it.
        if (savedInstanceState != null) {
            mUser = EAUser.getInstance()
        }

        with(binding.swipeRefreshLayout) {
            setColorSchemeResources(R.color.primary)
            // 200 is the pull distance in pixels needed to start a refresh. A refresh calls
            // requestPaymentMethods, and the list observer below turns the spinner off on both
            // success and error.
            setDistanceToTriggerSync(200)
            setOnRefreshListener(this@PaymentsListActivity::requestPaymentMethods)
        }

        // Adapter listeners are attached before any data arrives, so the first rows are clickable
        // as soon as they appear.
        updateUi()
        addAdapterListener()

        // This block runs each time userInStorage emits. The user is requested here, from
        // onResume, and after Subscriber TT changes.
        userViewModel?.let {
            observe(it.userInStorage, { user: EAUser ->
                mUser = user
                mAdapter.mUser = user
                // In debt mode nothing is preselected: the adapter is set to NONE, and neither
                // setDefaultPayment nor the view model default is touched.
                if (fromDebt) {
                    mAdapter.paymentMethodSelected = PaymentMethodTypeEnum.NONE
                    requestPaymentMethods()
                } else {
                    // A forced card id beats everything, including mSelectedPayment. It is
                    // consumed, so only the first emission uses it.
                    var selectedId = forcedSelectedCardId
                    val type = if (selectedId != null) {
                        PaymentMethodTypeEnum.CREDIT_CARD.also {
                            forcedSelectedCardId = null
                        }

                    } else {
                        // Types other than card and subscription keep this empty id, which is
                        // passed on to setDefaultPayment unchanged.
                        selectedId = ""
                        // The stored method's type is looked up on the EAUser singleton, but the
                        // value returned is the emitted user's own selectedPaymentMethod. Each
                        // listed type keeps it, Satispay only while isSatispaySet is true, and any
                        // other type maps to the main default. If getPaymentInfo finds nothing,
                        // userType is null.
                        val userType = EAUser.getInstance().getPaymentInfo(
                            EAUser.getInstance().selectedPaymentMethod
                        )?.let {
                            when (it.type) {
                                PaymentMethodTypeEnum.ON_BOARD -> user.selectedPaymentMethod
                                PaymentMethodTypeEnum.WALLET -> user.selectedPaymentMethod
                                PaymentMethodTypeEnum.CREDIT_CARD -> user.selectedPaymentMethod.also {
                                    selectedId = user.selectedPaymentCardId
                                }
                                // Example: the stored choice is SATISPAY but isSatispaySet is
                                // false. The result is WALLET, and mSelectedPayment is also
                                // cleared so the elvis below cannot bring back an earlier Satispay
                                // pick.
                                PaymentMethodTypeEnum.SATISPAY -> {
                                    if (mUser != null && mUser!!.isSatispaySet) {
                                        user.selectedPaymentMethod
                                    } else {
                                        // TORNO AL WALLET
                                        mSelectedPayment = null
                                        PaymentMethodTypeEnum.WALLET
                                    }
                                }
                                PaymentMethodTypeEnum.PAYPAL -> user.selectedPaymentMethod
                                PaymentMethodTypeEnum.VDCPAY -> user.selectedPaymentMethod
                                PaymentMethodTypeEnum.SUBSCRIBER -> user.selectedPaymentMethod.also {
                                    selectedId = user.selectedSubscriptionId
                                }
                                PaymentMethodTypeEnum.GOOGLE_PAY -> user.selectedPaymentMethod
                                PaymentMethodTypeEnum.SUBSCRIBER_TT -> user.selectedPaymentMethod

                                else -> PaymentMethodTypeEnum.getMainDefaultPaymentMethod()
                            }
                        }
                        // A method picked in this screen wins over the stored one. If both are
                        // null, setDefaultPayment works out the type from mUser.
                        mSelectedPayment ?: userType
                    }
                    // The default is set before the list is requested, so the selection mark is
                    // already in place when rows arrive.
                    setDefaultPayment(type, selectedId)
                    requestPaymentMethods()
                }
            })
            it.getUserInStorage(true)
        }

        with(paymentViewModel) {
            // Set after a delete, so the default method is recomputed once the list is reloaded
            var callResetDefaultPayment = false
            // Each emission replaces the whole list. The flag above is a local shared by all the
            // observers in this block. It is reset after one recompute, so later refreshes keep
            // the user's choice.
            observe(paymentMethods, {
                binding.swipeRefreshLayout.isRefreshing = false
                mAdapter.clear()
                mAdapter.setData(it)
                if (callResetDefaultPayment) {
                    // Called with no arguments, so the type is worked out from mUser as it stands
                    // at this moment.
                    setDefaultPayment()
                    callResetDefaultPayment = false
                }
            }, {
                binding.swipeRefreshLayout.isRefreshing = false
                // Errors with a null message only stop the spinner and show no dialog; the same
                // holds for every error handler below.
                it.message?.let { message -> showDialogError(null, message) }
            }, { hdxLoader -> loader(loader = hdxLoader) }
            )
            // After a card delete, the default is recomputed only if a card was the selected type.
            // The preferred card id is cleared either way.
            observe(isCreditCardDeleted, {
                callResetDefaultPayment =
                    mAdapter.paymentMethodSelected == PaymentMethodTypeEnum.CREDIT_CARD
                // The recompute happens in the list observer when this reload returns, not here.
                requestPaymentMethods()
                PreferencesCodes.addPreferredPaymentCardId(null)
            }, { it.message?.let { message -> showDialogError(null, message) } },
                { hdxLoader -> loader(loader = hdxLoader) })
            // The user is also reloaded, so the user observer runs again without the Subscriber
            // TT.
            observe(subscriberTTDeleted, {
                callResetDefaultPayment = mAdapter.paymentMethodSelected == PaymentMethodTypeEnum.SUBSCRIBER_TT
                requestPaymentMethods()
                PreferencesCodes.addSubscriberTTSelected(false)
                userViewModel?.getUserInStorage(false)
            }, {it.message?.let { message -> showDialogError(null, message) }},
                { hdxLoader -> loader(loader = hdxLoader) })
            observe(isPaypalDeleted, {
                callResetDefaultPayment = mAdapter.paymentMethodSelected == PaymentMethodTypeEnum.PAYPAL
                requestPaymentMethods()
                PreferencesCodes.addPaypalSelected(false)
            }, {it.message?.let { message -> showDialogError(null, message) }},
                { hdxLoader -> loader(loader = hdxLoader) })
            // A Satispay deletion always forces a recompute, whatever type was selected.
            observe(isSatispayDeleted, {
                callResetDefaultPayment = true
                requestPaymentMethods()
                PreferencesCodes.addSatispaySelected(false)
            }, { it.message?.let { message -> showDialogError(null, message) } },
                { hdxLoader -> loader(loader = hdxLoader) })
            // Sends the view model's chosen type straight to the adapter, without touching
            // preferences or mUser.
            observe(defaultPaymentMethodAfterSelected, { type ->
                mAdapter.paymentMethodSelected = type
            }, { it.message?.let { message -> showDialogError(null, message) } },
                { hdxLoader -> loader(loader = hdxLoader) })
        }
    }

    /**
     * Runs on every resume, including the first one right after onCreate and the return from any
     * add flow. Each call asks again for the user consumed by the observer in onCreate.
     */
    override fun onResume() {
        super.onResume()
        userViewModel?.getUserInStorage(true)
    }

    /**
     * The last argument is true unless the screen was opened from the menu. Results and errors
     * arrive through the paymentMethods observer in onCreate.
     */
    fun requestPaymentMethods() {
        paymentViewModel.getlistPaymentMethod(
            this,
            unsupportedPaymentsTypes,
            isLsw2,
            !fromMenu
        )
    }

    /**
     * A cancelled result goes to the base class only and skips the refresh. Any other result is
     * handled by request code, and the list is always reloaded afterwards, even for unknown codes
     * passed to super.
     */
    @Suppress("BooleanMethodIsAlwaysInverted")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            when (requestCode) {
                VoucherActivity.RESPONSE_FOR_RESULT -> {
                    // The voucher screen selects the wallet only when credit is above zero; a
                    // credit of 0 leaves the current choice. chkFinish runs either way, with no
                    // dialog.
                    if (mUser != null && mUser!!.availableCredit > 0) {
                        mSelectedPayment = PaymentMethodTypeEnum.WALLET
                        setDefaultPayment(PaymentMethodTypeEnum.WALLET)
                    }
                    chkFinish()
                }

                // The new card id comes from the result extras. With no data Intent, the card is
                // still recorded in mSelectedPayment but setDefaultPayment is not called. Passing
                // true shows the added-method dialog unless closeAfterSelect is set.
                CreditCardActivity.RESPONSE_FOR_RESULT -> {
                    mSelectedPayment = PaymentMethodTypeEnum.CREDIT_CARD
                    data?.let {
                        setDefaultPayment(
                            PaymentMethodTypeEnum.CREDIT_CARD,
                            it.extras?.getString(CreditCardActivity.RESPONSE_CREDIT_CARD_ID)
                        )
                    }
                    chkFinish(true)
                }

                // Satispay and PayPal results take effect only if mUser already reports the method
                // as set; otherwise only the list reloads.
                SatispayActivity.RESPONSE_FOR_RESULT -> if (mUser != null && mUser!!.isSatispaySet) {
                    mSelectedPayment = PaymentMethodTypeEnum.SATISPAY
                    setDefaultPayment(PaymentMethodTypeEnum.SATISPAY)
                    chkFinish(true)
                }

                PaypalActivity.RESPONSE_FOR_RESULT -> if (mUser != null && mUser!!.isPayPalSet) {
                    mSelectedPayment = PaymentMethodTypeEnum.PAYPAL
                    setDefaultPayment(PaymentMethodTypeEnum.PAYPAL)
                    chkFinish(true)
                }

                // Needs only a non-null mUser. It closes without the added-method dialog and
                // reloads the user to pick up the new Subscriber TT.
                SubscriberTTActivity.RESPONSE_FOR_RESULT -> if (mUser != null){
                    mSelectedPayment = PaymentMethodTypeEnum.SUBSCRIBER_TT
                    setDefaultPayment(PaymentMethodTypeEnum.SUBSCRIBER_TT)
                    chkFinish()
                    userViewModel?.getUserInStorage(false)
                }

                else -> super.onActivityResult(requestCode, resultCode, data)
            }
            requestPaymentMethods()
        }
    }

    /**
     * The link message is visible only in the link-to-payment-profile flow.
     */
    private fun updateUi() {
        binding.linkMessageTv.visibility = if (fromLinkToPaymentProfile) View.VISIBLE else View.GONE
    }

    /**
     * Resolves the type, stores the matching id, then updates the adapter, preferences and view
     * model in that order. An explicit type is used as given with the given id. A null type is
     * worked out from mUser, and if mUser is also null an UninitializedPropertyAccessException is
     * thrown.
     */
    private fun setDefaultPayment(
        type: PaymentMethodTypeEnum? = null,
        selectedId: String? = null
    ) {
        var id = selectedId
        val finalType = type ?: mUser?.let {
            // Order of checks: subscription first, then the methods other than cards, then cards.
            // Example: no subscription, no card, PayPal unset and Satispay set gives SATISPAY,
            // with id left as passed. The same user with no Satispay, no Subscriber TT and credit
            // 0 gets the main default.
            when {
                // Uses the selected subscription id if it is not blank, else the first postpaid
                // method. If neither resolves, the id stays as passed and the type is still
                // SUBSCRIBER.
                it.isSubscriptionSet -> {
                    (if (it.selectedSubscriptionId != null && !it.selectedSubscriptionId.isNullOrBlank()) {
                        it.getPostpaidMethod(it.selectedSubscriptionId)
                    }
                    else {
                        it.postpaidMethods?.getOrNull(0)
                    })?.also { method ->
                        id = method.id }
                    PaymentMethodTypeEnum.SUBSCRIBER
                }

                !it.isCreditCardSet -> {
                    when {
                        it.isPayPalSet -> PaymentMethodTypeEnum.PAYPAL
                        it.isSatispaySet -> PaymentMethodTypeEnum.SATISPAY
                        it.isSubscriberTTSet -> PaymentMethodTypeEnum.SUBSCRIBER_TT
                        it.availableCredit > 0 -> PaymentMethodTypeEnum.WALLET
                        else -> PaymentMethodTypeEnum.getMainDefaultPaymentMethod()
                    }
                }

                else -> {
                    (if (it.selectedPaymentCardId != null && !it.selectedPaymentCardId.isNullOrBlank()) {
                        // With a card set, the selected card id is used if it is not blank;
                        // otherwise the first entry of paymentCards is used.
                        it.getPaymentCardById(it.selectedPaymentCardId)
                    }
                    else {
                        it.paymentCards?.get(0)
                    })?.also { card ->
                        id = card.id }
                    PaymentMethodTypeEnum.CREDIT_CARD
                }
            }
        } ?: throw UninitializedPropertyAccessException("lateinit property type has not been initialized")

        // Only CREDIT_CARD and SUBSCRIBER store an id, both on mUser and in preferences. A null id
        // leaves the previously stored id untouched.
        if (finalType == PaymentMethodTypeEnum.CREDIT_CARD && id != null) {
            mUser?.selectedPaymentCardId = id
            PreferencesCodes.addPreferredPaymentCardId(id)
        } else if (finalType == PaymentMethodTypeEnum.SUBSCRIBER && id !== null) {
            mUser?.selectedSubscriptionId = id
            PreferencesCodes.addPreferredSubscriptionId(id)
        }

        // The adapter mark, preferred type and view model default are updated for every type, so
        // all three agree after each call.
        mAdapter.paymentMethodSelected = finalType
        PreferencesCodes.addPreferredPaymentMethod(finalType.toString())
        paymentViewModel.setDefaultMethodPayment(finalType, id)
    }

    private fun addAdapterListener() {
        with(mAdapter) {
            // Only the ON_BOARD switch has an effect. Its state is saved in preferences; switching
            // on also selects it, while switching off leaves the current selection as is.
            clickSwitchListener = { method: PaymentMethod, isChecked: Boolean ->
                    if (method.type == PaymentMethodTypeEnum.ON_BOARD) {
                        PreferencesCodes.setUserExtraPos(isChecked)
                        if (isChecked) setDefaultPayment(method.type, method.id)
                    }
                }
            // WALLET and VDCPAY open another screen instead of a menu. Card, Subscriber TT, PayPal
            // and Satispay open a delete popup whose outcome comes back through the deletion
            // observers in onCreate. Other types do nothing.
            clickOptionMenuListener = { view: View, item: PaymentMethod ->
                val deleteView = view.findViewById<View>(R.id.method_delete)
                when (item.type) {
                    PaymentMethodTypeEnum.WALLET -> Navigator.goToVoucherForResult(this@PaymentsListActivity)

                    PaymentMethodTypeEnum.VDCPAY -> Navigator.goToVDCPayDescription(this@PaymentsListActivity)

                    PaymentMethodTypeEnum.CREDIT_CARD -> {
                        showDeleteOptionMenu(
                            deleteView = deleteView,
                            title = getString(R.string.popup_biz_delete_card),
                            label = getString(R.string.info_delete_credit_card),
                            positiveAction = {
                                paymentViewModel.deleteCreditCard(item.id)
                            }
                        )
                    }

                    PaymentMethodTypeEnum.SUBSCRIBER_TT ->{
                        showDeleteOptionMenu(
                            deleteView = deleteView,
                            title = getString(R.string.popup_delete_subscription_tt),
                            label =  getString(R.string.info_delete_subscription_tt),
                            positiveAction = {
                                paymentViewModel.deleteSubscriberTT()
                            }
                        )
                    }

                    PaymentMethodTypeEnum.PAYPAL ->
                        showDeleteOptionMenu(
                            deleteView = deleteView,
                            title = getString(R.string.popup_biz_delete_pp),
                            label = getString(R.string.info_delete_paypal),
                            positiveAction = {
                                paymentViewModel.removePayPal()
                            }
                        )

                    // If the Satispay pre-authorization status equals ACCEPTED, function is null,
                    // so the popup opens an information dialog with an empty positive button that
                    // does nothing. For any other status, including a missing account, function
                    // removes Satispay at once with no confirmation dialog.
                    PaymentMethodTypeEnum.SATISPAY -> {
                        val preAuthStatus = this@PaymentsListActivity.mUser?.satispayAccount?.preAuthorizationStatus
                        showDeleteOptionMenu(
                            deleteView = deleteView,
                            title = getString(R.string.popup_biz_delete_satis),
                            label = getString(
                                R.string.info_delete_satispay_new_method
                            ),
                            positiveText = "",
                            positiveAction = {},
                            function = { removeMethod: () -> Unit -> if (preAuthStatus == SatispayPreAuthorizationStatus.ACCEPTED.toString()) null else removeMethod }(
                                {
                                    paymentViewModel.removeSatispay()
                                }
                            )
                        )
                    }

                    else -> {}
                }
            }
            // Rows that are not selectable are ignored. The three selected flags are cleared
            // first, and only the branches that actually select PayPal or Subscriber TT set their
            // flag back to true.
            clickItemListener = setClickItemListener@{ item: PaymentMethod ->
                if (!item.isSelectable) return@setClickItemListener
                PreferencesCodes.addPaypalSelected(false)
                PreferencesCodes.addSatispaySelected(false)
                PreferencesCodes.addSubscriberTTSelected(false)
                when (item.type) {
                    PaymentMethodTypeEnum.WALLET -> {
                        setDefaultPayment(item.type, item.id)
                        chkFinish()
                    }

                    PaymentMethodTypeEnum.VDCPAY -> {
                        setDefaultPayment(item.type)
                        chkFinish()
                    }

                    // An incomplete card row starts the add-card flow; the selection then comes
                    // back through onActivityResult.
                    PaymentMethodTypeEnum.CREDIT_CARD -> {
                        if (item.isComplete) {
                            PreferencesCodes.addPreferredPaymentCardId(item.id)
                            setDefaultPayment(item.type, item.id)
                            chkFinish()
                        } else {
                            FirebaseAnalyticsUtils.sendActionPayment("CREDIT_CARD_ADD")
                            Navigator.goToCreditCardForResult(this@PaymentsListActivity)
                            return@setClickItemListener
                        }
                    }

                    PaymentMethodTypeEnum.SUBSCRIBER -> {
                        PreferencesCodes.addPreferredSubscriptionId(item.id)
                        setDefaultPayment(item.type, item.id)
                        chkFinish()
                    }

                    // PayPal is selected only with a non-blank token. A null user or token counts
                    // as not set and opens the PayPal flow.
                    PaymentMethodTypeEnum.PAYPAL -> if ((this@PaymentsListActivity.mUser
                            ?.paypalToken)
                            ?.isNotBlank()
                        ?: false
                    ) {
                        PreferencesCodes.addPaypalSelected(true)
                        setDefaultPayment(item.type)
                        chkFinish()
                    } else {
                        FirebaseAnalyticsUtils.sendActionPayment("PAYPAL_ADD")
                        Navigator.goToPaypalForResult(this@PaymentsListActivity)
                        return@setClickItemListener
                    }

                    PaymentMethodTypeEnum.MAAS_4_ITALY -> {
                        Navigator.goToMaas4Italy(this@PaymentsListActivity)
                        return@setClickItemListener
                    }

                    // A non-blank Satispay customer id selects it. Otherwise the add flow starts
                    // only if the Satispay app is available; if not, a snackbar error is shown.
                    PaymentMethodTypeEnum.SATISPAY -> if ((this@PaymentsListActivity.mUser
                            ?.satispayCustomerId)
                            ?.isNotBlank()
                        ?: false
                    ) {
                        setDefaultPayment(item.type)
                        chkFinish()
                    } else {
                        if (SatispayIntent.isSatispayAvailable(
                                this@PaymentsListActivity,
                                "satispay"
                            )
                        ) {
                            FirebaseAnalyticsUtils.sendActionPayment("SATISPAY_ADD")
                            Navigator.goToSatispayForResult(this@PaymentsListActivity)
                        } else showSnackError(getString(R.string.error_satispay_no_app))
                        return@setClickItemListener
                    }

                    PaymentMethodTypeEnum.SUBSCRIBER_TT -> {
                        if (this@PaymentsListActivity.mUser?.hasSubscriberTT() == true) {
                            PreferencesCodes.addSubscriberTTSelected(true)
                            setDefaultPayment(item.type)
                            chkFinish()
                        } else {
                            FirebaseAnalyticsUtils.sendActionPayment("SUBSCRIBER_TT")
                            Navigator.goToSubscriberTTForResult(this@PaymentsListActivity)
                            return@setClickItemListener
                        }
                    }

                    else -> {
                        setDefaultPayment(item.type)
                        chkFinish()
                    }
                }
                // Reached only by branches that selected a method, since every add or navigation
                // branch returns early. The choice is then passed to sendSelectedPayment with the
                // singleton user id, the type name and the row id.
                PreferencesCodes.addPreferredPaymentMethod(item.type.toString())
                userViewModel?.sendSelectedPayment(
                    EAUser.getInstance().id,
                    item.type.toString(),
                    item.id
                )
            }
        }
    }

    /**
     * With closeAfterSelect the screen ends with RESULT_OK and no dialog is shown. Otherwise the
     * added-method dialog appears only when the caller passes true, which only the card, Satispay
     * and PayPal results do.
     */
    private fun chkFinish(showPreAuthDialog: Boolean = false) {
        if (closeAfterSelect) {
            setResult(RESULT_OK)
            finish()
        } else if (showPreAuthDialog) {
            DialogUtils.createOneButtonDialog(
                this,
                getString(R.string.preauth_dialog_added_method_title),
                getString(R.string.preauth_dialog_added_method_message),
                getString(R.string.preauth_dialog_added_method_cta),
                null,
            ).show()
        }
    }

    private fun showDeleteOptionMenu(
        deleteView: View,
        title: String,
        label: String,
        positiveText: String = getString(R.string.delete),
        negativeText: String = getString(R.string.cancel),
        positiveAction: () -> Unit = {},
        function: (() -> Unit)? = null
    ) {
        // Each call creates a new popup anchored on the row's delete view, replaces the stored
        // one, and gives the delete item the passed title.
        deleteOptionMenu = PopupMenu(this, deleteView)
        deleteOptionMenu?.inflate(R.menu.menu_payment_delete)

        itemRemoveMethod =
            deleteOptionMenu?.menu?.findItem(R.id.method_delete)?.apply {
                this.title = title
            }
        Utils.applyFontToMenuItem(this, itemRemoveMethod)

        // Clicks on other items are consumed with no action. When function is given it runs
        // instead of the dialog, because invoking it returns a non-null Unit and the elvis branch
        // is skipped. Without function, a confirmation dialog shows the label and runs
        // positiveAction on the positive button.
        deleteOptionMenu?.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { menuItem ->
            if (menuItem.itemId != R.id.method_delete) return@OnMenuItemClickListener true

            function?.invoke()
                ?: MaterialDialog.Builder(this)
                    .content(label)
                    .positiveText(positiveText)
                    .onPositive { _, _ -> positiveAction() }
                    .negativeText(negativeText)
                    .show()
            true
        })
        deleteOptionMenu?.show()
    }

    /**
     * All three callbacks are empty, so Google Pay outcomes have no effect on this screen.
     */
    private val handleGooglePayListener: GooglePayWrapper.HandlerGooglePayListener =
        object : GooglePayWrapper.HandlerGooglePayListener {
            override fun onGooglePaySuccess() {}
            override fun onGooglePayFailed() {}
            override fun onGooglePayCanceled() {}
        }

    /**
     * The ARG keys are used both when saving state and in initFromBundle.
     */
    companion object {
        const val ARG_SELECTED_CARD_ID = "ARG_SELECTED_CARD_ID"
        const val ARG_IS_LSW2 = "ARG_IS_LSW2"
        const val ARG_PAYMENT_WARNING = "ARG_PAYMENT_WARNING"

        /**
         * A single shared empty set. Every instance that gets no set from the bundle points
         * unsupportedPaymentsTypes at this same object.
         */
        @JvmStatic
        val defaultUnsupported = HashSet<PaymentMethodTypeEnum>()
    }
}
