/*
 * Launches the trip-booking screen and holds, in one process-wide object, the state that screen
 * reads: user, flow settings, providers, shop item, invoice, callbacks and provider configuration.
 * Hosts call initTripo once to register callbacks, theme and the dependency component. They then
 * call one of the showTripoTicket, startTripoVoyage or startTripo overloads, each of which funnels
 * into a full variant that refreshes configuration, fills the shared fields through startTripoVal
 * and starts TripoActivity with intent extras. The activity can call initCheckIsOk to close itself
 * when those fields were never filled, and reports booking actions back through saveAction.
 */
package co.fendetor.android.tripo.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog

import co.fendetor.android.tripo.dagger.TripoComponent
import co.fendetor.android.tripo.models.TripoInitObject
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.TripoStartObject
import co.fendetor.android.tripo.models.TripoUser
import co.fendetor.android.tripo.models.conf.Multiprovider
import co.fendetor.android.tripo.models.conf.Provider
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.init.GotoPoints
import co.fendetor.android.tripo.models.init.ShowTripo
import co.fendetor.android.tripo.models.init.TripBookingFlowObject
import co.fendetor.android.tripo.models.init.TripoAction
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.util.checkResetSations
import co.fendetor.android.tripo.util.createEncryptedSharedPreferences
import co.fendetor.android.tripo.util.createSharedPref
import co.fendetor.android.tripo.util.getCalendarDate
import co.fendetor.android.tripo.util.getMultiProviderConfMap
import co.fendetor.android.tripo.util.getProvidersConfMap
import co.fendetor.android.tripo.util.saveUserId
import co.fendetor.common_state.state.util.UrbiCommonWrapper

import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.urbipay.PaymentFlow
import com.quaderio.android.model.urbipay.UserMobility
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.utility.java.error.ErrorResponseBase
import com.quaderio.android.model.utility.java.pdf.OpenPdfFileContract
import com.quaderio.android.model.v3.InvoiceProfile
import com.quaderio.android.model.v3.ShopItem
import com.quaderio.android.model.v3.ShopItemType
import com.quaderio.android.model.v3enum.PaymentModeProvider
import com.google.gson.reflect.TypeToken

import dagger.hilt.EntryPoints

import kotlin.jvm.JvmStatic

object TripoStart {
    internal val openPdfFileContract: OpenPdfFileContract = OpenPdfFileContract()
    /**
     * Nullable because a launcher can only exist once an activity has registered it; until then it
     * stays null.
     */
    internal var openPdfFileContractResult: ActivityResultLauncher<Uri>? = null
    internal var scaContractClass: Class<*>? = null
    internal var tripoUser: TripoUser? = null
    /**
     * Holds the flow object passed by the caller, or the shared default instance when none was
     * given.
     */
    internal var flowConf: TripBookingFlowObject? = null
    internal var shopItem: ShopItem? = null
    internal var invoice: InvoiceProfile? = null
    internal var gotoPoint: GotoPoints? = null
    private val flowConfFun = TripBookingFlowObject()
    internal var providers: List<TripoProvider>? = null
    /**
     * Host-supplied factory for error dialogs, set by initTripo; it stays null if the host passed
     * none.
     */
    internal var getDialogueError: ((
        context: Context,
        errorResponseBaseBat: ErrorResponseBase
    ) -> AlertDialog?)? = null
    internal const val TRIPO_NOTIFICATION_PROVIDER_NAME_PARAM =
        "TripoBroadcastReceiver_PROVIDER_NAME_PARAM"
    const val TRIPO_NOTIFICATION_ITEMID_PARAM = "TripoBroadcastReceiver_ITEMID_PARAM"
    internal val START_WITH_TRIP_SEARCH_ID = "START_WITH_TRIP_SEARCH_ID"
    internal val TRIP_SEARCH_ID = "TRIP_SEARCH_ID"
    internal val TRIP_OPTION_ID = "TRIP_OPTION_ID"
    internal val TRIP_PROVIDER_ID = "TRIP_PROVIDER_ID"
    internal var showTripoObj: ShowTripo? = null
    internal val SHOWTICKETDETAIL = "SHOWTICKETDETAIL"
    /**
     * Receives two strings when a ticket is bought; each call to the full startTripo replaces it,
     * even with null.
     */
    internal var ticketPurchasedEvent: ((String, String) -> Unit)? = null

    /**
     * Builds a new ProviderForTripoProvider on every read, so it always reflects the current
     * providers and configuration maps; an unset provider list becomes an empty list.
     */
    internal val providerForTripoProvider: ProviderForTripoProvider
        get() = ProviderForTripoProvider(providers ?: emptyList(), providersConfMap, multiProviderConfMap)

    @JvmStatic
    fun showTripoTicket(
        context: Context,
        showTripoObj: ShowTripo,
        loggedInUser: ProfileInterface?,
        flowObject: TripBookingFlowObject?,
        providers: List<TripoProvider>,
        shopItem: ShopItem?
    ) {
        // Configuration is loaded before the shared fields are filled, so the activity sees both
        // together.
        sharedPrefEncripted.checkResetSations()
        setupConfMap(context)
        val startObj = TripoStartObject(
            flowObject,
            TripoUser(loggedInUser),
            invoice = null,
            shopItem = shopItem ?: getDefaultShopItem(),
            providers = providers,
            showTripoObj = showTripoObj,
            gotoPoint = GotoPoints.ShowTripsFromTrans
        )
        startTripoVal(startObj)
        // Set after startTripoVal, which never touches this field, so the object survives for the
        // activity to read.
        TripoStart.showTripoObj = showTripoObj
        val intent = Intent(context, TripoActivity::class.java)
        intent.putExtra(SHOWTICKETDETAIL, true)
        context.startActivity(intent)
    }

    /**
     * Builds a fresh item on each call with a fixed type, provider and list of four payment modes,
     * in the order the list gives them.
     */
    fun getDefaultShopItem(): ShopItem {
        val shopItemType = ShopItemType(
            id = 9100,
            provider = "trenitalia",
            paymentProviders = arrayListOf(
                PaymentModeProvider.stripe,
                PaymentModeProvider.satispaypreauth,
                PaymentModeProvider.wallet,
                PaymentModeProvider.telepass
            )
        )
        return ShopItem(shopItemType = shopItemType, expiration = 43_200L, id = 9100)
    }

    /**
     * Convenience overload for one provider and one item id: it resolves the logged-in user from
     * the app entry point, which yields null when that entry point or its services are missing.
     */
    @JvmStatic
    fun showTripoTicket(
        context: Context,
        itemId: Int,
        tripoProvider: TripoProvider,
        customTheme: (() -> Int)? = null
    ) {
        // The theme is applied only when one is passed; otherwise the previously registered theme
        // is kept.
        customTheme?.let {
            setCustomTheme(it)
        }
        showTripoTicket(
            context = context,
            showTripoObj = ShowTripo.FromItem(itemId),
            loggedInUser = UrbiAppWrapper.entryPoint()?.userMobilityServicesImpl()?.date,
            flowObject = null,
            providers = listOf(tripoProvider),
            shopItem = null
        )
    }

    /**
     * Opens the booking screen on an existing trip search, using one fixed provider and the
     * default shop item, and asks for everything to close when the flow ends.
     */
    @JvmStatic
    fun startTripoVoyage(
        context: Context,
        tripSearchId: String,
        tripOptionId: String? = null,
        providerIdSelected: String? = null,
        ticketPurchasedEvent: ((String, String) -> Unit)? = null,
        customTheme: (() -> Int)? = null
    ) {
        customTheme?.let {
            setCustomTheme(it)
        }
        startTripo(
            context = context,
            loggedInUser = UrbiAppWrapper.entryPoint()?.userMobilityServicesImpl()?.date,
            flowObject = null,
            providers = listOf(TripoProvider.Trenitalia),
            shopItem = getDefaultShopItem(),
            tripSearchId = tripSearchId,
            tripOptionId = tripOptionId,
            providerIdSelected = providerIdSelected,
            ticketPurchasedEvent = ticketPurchasedEvent,
            gotoPoint = GotoPoints.CloseAll
        )
    }

    /**
     * Plain start with the default shop item and no search id, so the screen opens on its home
     * point unless the flow object directs otherwise.
     */
    @JvmStatic
    fun startTripo(
        context: Context,
        providers: List<TripoProvider> = listOf(TripoProvider.Trenitalia),
        flowObject: TripBookingFlowObject? = null,
        ticketPurchasedEvent: ((String, String) -> Unit)? = null,
        loyaltyCard: TripoPassenger.LoyaltyCard? = null,
        customTheme: (() -> Int)? = null
    ) {
        customTheme?.let {
            setCustomTheme(it)
        }
        startTripo(
            context = context,
            loggedInUser = UrbiAppWrapper.entryPoint()?.userMobilityServicesImpl()?.date,
            flowObject = flowObject,
            providers = providers,
            shopItem = getDefaultShopItem(),
            ticketPurchasedEvent = ticketPurchasedEvent,
            loyaltyCard = loyaltyCard
        )
    }

    @JvmStatic
    @Suppress("LongParameterList")
    fun startTripo(
        context: Context,
        loggedInUser: ProfileInterface?,
        flowObject: TripBookingFlowObject?,
        providers: List<TripoProvider>,
        shopItem: ShopItem?,
        tripSearchId: String? = null,
        tripOptionId: String? = null,
        providerIdSelected: String? = null,
        ticketPurchasedEvent: ((String, String) -> Unit)? = null,
        gotoPoint: GotoPoints? = null,
        loyaltyCard: TripoPassenger.LoyaltyCard? = null
    ) {
        sharedPrefEncripted.checkResetSations()
        setupConfMap(context)
        // The user id falls back to name plus surname with no separator, for example "A" and "B"
        // give "AB". With no user at all it becomes the empty string.
        val id = loggedInUser?.userId ?: (
            (
                loggedInUser?.name.orEmpty()
            ) + (
                loggedInUser?.surname.orEmpty()
            )
            )
        // The invoice is read from the encrypted preferences before checkSavedData runs below.
        val startObj = TripoStartObject(
            flowObject,
            TripoUser(loggedInUser, loyaltyCard),
            getInvoice(sharedPrefEncripted),
            providers,
            shopItem,
            null,
            gotoPoint = gotoPoint ?: GotoPoints.TripoHome
        )
        startTripoVal(startObj)
        // Runs after the shared fields are filled; a change of user clears stored preferences but
        // not these in-memory fields.
        checkSavedData(id, sharedPrefEncripted)
        TripoStart.ticketPurchasedEvent = ticketPurchasedEvent
        getCustomTheme = getCustomTheme
        val intent = Intent(context, TripoActivity::class.java)
        // A non-empty search id starts on that search and passes the option and provider ids
        // through, which may be null; otherwise the ticket-detail flag is sent as false.
        if (!tripSearchId.isNullOrEmpty()) {
            intent.putExtra(START_WITH_TRIP_SEARCH_ID, true)
            intent.putExtra(TRIP_SEARCH_ID, tripSearchId)
            intent.putExtra(TRIP_OPTION_ID, tripOptionId)
            intent.putExtra(TRIP_PROVIDER_ID, providerIdSelected)
        } else {
            intent.putExtra(SHOWTICKETDETAIL, false)
        }
        context.startActivity(intent)
    }

    /**
     * Entries are only added or overwritten, never removed, so keys from earlier loads stay across
     * calls.
     */
    internal val providersConfMap = HashMap<String, Provider>()
    internal var multiProviderConfMap: Multiprovider? = null

    /**
     * Reads both configuration sets from a dedicated plain preferences file; the multiprovider
     * value is replaced outright on each call.
     */
    private fun setupConfMap(context: Context) {
        val sharedPreferences = context.createSharedPref("TRIPO_CONF_PREFERENCES")
        providersConfMap.putAll(sharedPreferences.getProvidersConfMap())
        multiProviderConfMap = sharedPreferences.getMultiProviderConfMap()
    }

    /**
     * Copies every start field into the shared state in one place; only flowConf gets a fallback,
     * the shared default instance.
     */
    private fun startTripoVal(startObj: TripoStartObject) {
        flowConf = startObj.flowConf ?: flowConfFun
        tripoUser = startObj.user
        invoice = startObj.invoice
        providers = startObj.providers
        shopItem = startObj.shopItem
        gotoPoint = startObj.gotoPoint
    }

    /**
     * With SCA supported by the app, missing state is enough to close the activity. Otherwise
     * missing state closes it only when no SCA contract class was registered, so with a class set
     * the activity stays open.
     */
    internal fun initCheckIsOk(activity: Activity?) {
        if (PaymentFlow.isSCASupportedByApp(HelperKotlinNetwork.getAppName()) && areNotInitialized()) {
            activity?.finish()
        } else if (areNotInitialized() && scaContractClass == null) {
            activity?.finish()
        }
    }

    /**
     * True if any one of the six required pieces is absent; an empty provider map counts as
     * absent.
     */
    private fun areNotInitialized(): Boolean {
        return flowConf == null ||
            tripoUser == null ||
            providers == null ||
            gotoPoint == null ||
            providersConfMap.isEmpty() ||
            multiProviderConfMap == null
    }

    /**
     * Keeps stored data when the saved "USER" value matches the id, ignoring case. Otherwise
     * logout clears both preference files and resets the repository, and the new id is saved after
     * that clear, so the clear cannot erase it. A null preferences object skips both steps.
     */
    private fun checkSavedData(id: String, sharedPref: SharedPreferences?) {
        if (sharedPref != null) {
            if (sharedPref.contains("USER") && sharedPref.getString("USER", "").equals(id, ignoreCase = true)) {
                return
            }
            logout()
            sharedPref.saveUserId(id)
        }
    }

    /**
     * Registration step meant to come before any start call: it stores host callbacks and the
     * theme, requests provider configuration and obtains the dependency component that logout
     * later uses.
     */
    fun initTripo(
        context: Context,
        customTheme: (() -> Int)? = null,
        goToLogin: ((Boolean, Bundle?) -> Unit)? = null,
        getDialogueError: ((
            context: Context,
            errorResponseBaseBat: ErrorResponseBase
        ) -> AlertDialog?)? = null,
        scaContractClass: Class<*>? = null,
    ) {
        val iniTripoObj = TripoInitObject(
            goTologin = goToLogin,
            getDialogueError = getDialogueError,
            scaContractClass = scaContractClass,
        )
        // The theme is wrapped in a function that falls back to the design-system style when the
        // host gives none, so getCustomTheme is always set after init.
        setCustomTheme {
            customTheme?.invoke() ?: com.quaderio.android.designsystem.R.style.DesignAppTheme
        }
        initTripoVal(iniTripoObj)
        context.getProvidersConfiguration(HelperNetwork.DEV)
        tripoComponent = EntryPoints.get(context, TripoComponent::class.java)
    }

    internal var getCustomTheme: (() -> Int)? = null

    fun setCustomTheme(func: () -> Int) {
        getCustomTheme = func
    }

    // region fun utils
    private fun getInvoice(sharedPref: SharedPreferences?): InvoiceProfile? {
        // Returns null when the key is absent, when no Gson instance is available, or when parsing
        // throws; the exception is reported through the crash hook rather than passed on.
        try {
            val profileJson = sharedPref?.getString("INVOICEPROFILE", null)
            if (profileJson != null) {
                val gson = UrbiAppWrapper.entryPoint()?.gson()
                val invoiceType = object : TypeToken<InvoiceProfile>() {}.type
                return gson?.fromJson<InvoiceProfile>(profileJson, invoiceType)
            }
        } catch (e: Exception) {
            Helper.crashReport?.invoke("getInvoice from Helper Tripo", e, null)
        }
        return null
    }

    private var postLoginAction: ((TripoAction) -> Unit)? = null
    private fun initTripoVal(iniTripoObj: TripoInitObject) {
        getDialogueError = iniTripoObj.getDialogueError
        scaContractClass = iniTripoObj.scaContractClass
        goTologin = iniTripoObj.goTologin
    }

    internal var goTologin: ((isContinueFlow: Boolean, args: Bundle?) -> Unit)? = null

    /**
     * Each step is skipped quietly when its target is null, for example when initTripo has not yet
     * set the component.
     */
    fun logout() {
        sharedPrefEncripted?.edit()?.clear()?.apply()
        sharedPref?.edit()?.clear()?.apply()
        tripoComponent?.reservationRepository()?.totalResetRepository()
    }
    // endRegion

    internal val sharedPrefEncripted by lazy { UrbiAppWrapper.entryPoint()?.context()?.let { it.createEncryptedSharedPreferences() } }
    /**
     * Both preference objects are created on first use from the app entry point's context and stay
     * null for the object's lifetime if that context was missing then.
     */
    internal val sharedPref by lazy { UrbiAppWrapper.entryPoint()?.context()?.let { it.createSharedPref() } }
    /**
     * Mutable so the handler can be swapped; by default it routes to getTripBookingActionDone.
     */
    internal var saveAction: ((TripoAction) -> Unit) = { action -> getTripBookingActionDone(action) }

    private fun getTripBookingActionDone(action: TripoAction) {
        when (action) {
            is TripoAction.MainTravelerAction -> {
                (tripoUser?.loggedInUser as? UserMobility?)?.let {
                    saveMissingProfileData(it, action.mainTraveler)
                }
            }
            is TripoAction.Login -> {
                // The callback is kept so it can be told whether login succeeded. A non-null login
                // result with a callback sends Postlogin; any other case sends PostErrorlogin,
                // which does nothing when there is no callback.
                postLoginAction = action.postLoginAction
                val point = UrbiCommonWrapper.entryPoint()
                if (point?.sessionInteractor()?.login() != null && postLoginAction != null) {
                    postLoginAction?.invoke(TripoAction.Postlogin)
                } else {
                    postLoginAction?.invoke(TripoAction.PostErrorlogin)
                }
            }
            else -> Unit
        }
    }

    /**
     * Name and surname are filled only when empty. Email and birth date are overwritten whenever
     * they differ, so a traveler without an email clears the stored one.
     */
    private fun saveMissingProfileData(loggedInUser: UserMobility?, mainTraveler: TripoPassenger) {
        if (loggedInUser != null) {
            if (loggedInUser.name.isNullOrEmpty()) {
                loggedInUser.name = mainTraveler.firstName
            }
            if (loggedInUser.surname.isNullOrEmpty()) {
                loggedInUser.surname = mainTraveler.lastName
            }
            if (loggedInUser.email != mainTraveler.email) {
                loggedInUser.email = mainTraveler.email
            }
            val birthDateValue = mainTraveler.birthDate?.let {
                // Three elements are joined with dashes after the second is lowered by one, so
                // [1990, 5, 12] becomes "1990-4-12". A missing birth date yields 0, which replaces
                // a stored date.
                val month = it[1] - 1
                ("${it[0]}-$month-${it[2]}").getCalendarDate()
            }?.timeInMillis ?: 0L
            if (loggedInUser.birthDate != birthDateValue) {
                loggedInUser.birthDate = birthDateValue
            }
            HelperNetwork.traceD(
                "HelperKotlinNetwork.saveProfileInterface",
                loggedInUser.toString()
            )
            // The whole profile is saved even when none of the fields above changed.
            HelperKotlinNetwork.saveProfileInterface(
                loggedInUser,
            )
        }
    }

    internal var tripoComponent: TripoComponent? = null
}
