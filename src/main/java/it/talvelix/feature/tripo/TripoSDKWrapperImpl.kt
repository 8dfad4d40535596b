/*
 * Connects the app to the Tripo SDK and also acts as its payment and login flow. It fetches a
 * token through TripoViewModel on the IO scheduler, then initializes CommonState, the Urbi service
 * and Tripo. The launch methods need that token first, and the detail launch initializes on demand
 * when it is missing. For payments, free orders get a random token, while paid orders open the
 * payments panel and store the returned PaymentDetail, whose paymentId doSca later reads. Panel
 * and SCA calls are forwarded to a PaymentsPanelWrapper resolved from Koin.
 */
package it.talvelix.feature.tripo

import android.app.Activity
import android.content.Context
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.common_state.init.CommonState
import co.fendetor.common_state.state.util.UrbiCommonWrapper

import com.quaderio.android.model.urbipay.PaymentFlow
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.LoginData
import com.quaderio.android.model.utility.LoginFlow
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3enum.Currency
import com.quaderio.android.model.v3enum.PaymentModeProvider
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.talvelix.R
import it.talvelix.base.DraleLia
import it.talvelix.feature.paymentsSDK.PaymentsPanelWrapper
import it.talvelix.models.EAUser
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.ui.Navigator
import it.dralelia.paymentskit.PaymentDetail
import it.dralelia.paymentskit.ScaPayment
import it.dralelia.paymentskit.domain.DraleliaPaymentTicket
import it.dralelia.paymentskit.domain.DraleliaTicketType
import it.dralelia.paymentskit.ui.PaymentsActivity

import java.util.ArrayList
import java.util.UUID

import kotlin.Result

import org.koin.core.KoinComponent

class TripoSDKWrapperImpl : TripoSDKWrapper, PaymentFlow, LoginFlow,PaymentsPanelWrapper {

    /**
     * Resolved through the companion's KoinComponent when the instance is built; the panel and SCA
     * overrides below forward to this delegate rather than doing the work here.
     */
    private val paymentsPanelDelegate = getKoin().get<PaymentsPanelWrapper>()
    var mActivity: AppCompatActivity? = null
    /**
     * Written only by the paid-order panel callback in getPaymentMethod; doSca dereferences it
     * with !!, so a null here ends in doSca's catch branch and reports false.
     */
    private var mPaymentDetail: PaymentDetail? = null
    /**
     * Non-null is what counts as initialized; logoutTripoSDK nulls it so the next
     * initializeTripoSDK fetches a new token and runs configureAndInit again.
     */
    private var mTripoToken: String? = null
    private var mTripoViewModel: TripoViewModel? = null

    /**
     * Handed to the payments list screen as the methods it must exclude from selection.
     */
    private val unsupportedPaymentMethod = hashSetOf(
        PaymentMethodTypeEnum.NONE, PaymentMethodTypeEnum.ON_BOARD, PaymentMethodTypeEnum.SUBSCRIBER_TT, PaymentMethodTypeEnum.VDCPAY
    )

    private fun isInitialized() = mTripoToken != null
    override fun initializeTripoSDK(activity: AppCompatActivity, tripoViewModel: TripoViewModel, onError: (Throwable) -> Unit, completion: () -> Unit) {
        // The activity and view model are replaced on every call, even when already initialized,
        // so later launches and panels use the latest activity.
        mActivity = activity
        mTripoViewModel = tripoViewModel
        if (isInitialized()) {
            completion()
            return
        }
            // The token arrives on the main thread; a fetch error goes to onError only and
            // completion is not called, so callers waiting on completion get nothing.
            getTripoToken()?.subscribe({ token ->
                if (token != null) {
                    this.mTripoToken = token
                    configureAndInit(completion)
                }

            },{ throwable ->
                    onError(throwable)
            })
    }
    /**
     * Order matters: CommonState gets this object as payment and login flow, then the Urbi service
     * is given the stored token, then Tripo starts, and only then completion runs.
     */
    private fun configureAndInit(completion: () -> Unit) {
        CommonState.initCommonState(DraleLia.getInstance(), this, this, false)
        UrbiCommonWrapper.entryPoint()?.urbiServiceUtil()?.initAppByJwtToken(mTripoToken!!)
        TripoStart.initTripo(
            DraleLia.getInstance().applicationContext,
            customTheme = { R.style.TripoTheme }
        )
        completion()
    }

    private fun getTripoToken(): Observable<String> {
        // Requires mTripoViewModel to be set, which initializeTripoSDK does before calling this.
        return mTripoViewModel!!.getTripoToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    override fun launchTripoSDKActivity() {
        // Without a token the call returns silently; no initialization is attempted here, unlike
        // the detail launch.
        if (isInitialized()){
            TripoStart.startTripo(
                mActivity as Context,
                TripoProfile().fromEAUser(EAUser.getInstance()),
                flowObject= null,
                providers = arrayListOf(TripoProvider.Trenitalia),
                shopItem = null,
                ticketPurchasedEvent = null
            )
        }
    }
    override fun launchTripoSDKDetailActivity(tripoItemId: Int, provider: TripoProvider, activity: AppCompatActivity, tripoViewModel: TripoViewModel) {
        if (isInitialized()){
            showTripoTicket(tripoItemId,provider)
        }else{
            // Errors during on-demand init are shown to the user and the ticket does not open.
            initializeTripoSDK(activity,tripoViewModel,{ throwable ->
                Toast.makeText(activity, throwable.localizedMessage ?: throwable.toString(), Toast.LENGTH_LONG).show()
            },{
                // Runs after configureAndInit, so the ticket opens with the activity passed to
                // this call stored in mActivity.
                showTripoTicket(tripoItemId,provider)
            })
        }
    }
    private fun showTripoTicket(tripoItemId: Int, provider: TripoProvider) {
        TripoStart.showTripoTicket(mActivity as Context, tripoItemId, provider)
    }
    override fun logoutTripoSDK() {
        // Only the token is cleared here; the payment-flow logout override below does nothing.
        mTripoToken = null
    }
    /**
     * These login-flow answers return null or do nothing, so no profile, tokens or login data are
     * supplied from this object.
     */
    override fun getProfileInterface(): ProfileInterface? {
        return null

    }

    override fun doSca(
        context: Context,
        app: String,
        paymentMode: PaymentMode,
        clientSecret: String,
        scaDone: (Boolean)->Unit
    ) {
        // clientSecret holds JSON whose "clientSecret" field is the real secret; the local
        // variable shadows the parameter from here on. Any exception, such as bad JSON, a missing
        // field or a null mPaymentDetail, dismisses the panel and reports false.
        try {
            var jsonObject: JsonObject = Gson().fromJson(clientSecret, JsonObject::class.java)
            var clientSecret = jsonObject.get("clientSecret").asString
            // The result's success flag becomes the SCA outcome, and the panel is dismissed before
            // scaDone is called.
            requestSCANoView(ScaPayment(secret = clientSecret, paymentId = mPaymentDetail!!.paymentId)){result ->
                val isScaSuccess = result.isSuccess
                dismissPaymentsPanel()
                scaDone(isScaSuccess)
            }
        } catch (e: Exception) {
            e.stackTrace
            dismissPaymentsPanel()
            scaDone(false)
        }
    }

    override fun onSuccessfulLogin() {
    }

    override fun getRefreshToken(): String? {
        return null
    }

    override fun getAccessToken(): String? {
       return null
    }

    override fun getPaymentMethod(
        context: Context,
        callbackPaymentMode: (PaymentMode?, String) -> Unit,
        onError: (String) -> Unit,
        paymentsProviders: ArrayList<PaymentModeProvider>,
        price: Double,
        currency: Currency,
        shopOrder: ShopOrder?
    ) {
        // Free orders skip the payments panel
        if (price <= 0.0){
            // For example price 0.0 yields a PaymentMode with a fresh UUID token and provider
            // dralelia, returned with an empty string; the panel never opens and mPaymentDetail is
            // left unchanged.
            var pm = PaymentMode(
                token = UUID.randomUUID().toString(), provider = PaymentModeProvider.dralelia
            )
            callbackPaymentMode(pm,"")
            return

        }else{
            // The price is passed as price.toInt(), which drops the fraction, so 12.99 becomes 12,
            // and the currency enum name is upper-cased; both title and subtitle use the order
            // description or an empty string.
            val ticket =  DraleliaPaymentTicket(
                title = shopOrder?.description?:"",
                subTitle = shopOrder?.description?:"",
                price.toInt(),
                currency.name.uppercase(),
                ticketType = DraleliaTicketType.TRIPO
            )
            // Needs mActivity from a prior initializeTripoSDK call, otherwise !! throws.
            openPaymentsPanel(mActivity!!,ticket,{
                // A failed result is reported through onError and no payment mode is returned.
                mPaymentDetail = it.getOrNull()
                if (it.isFailure) {
                    onError(it.exceptionOrNull()?.message ?: "")
                    dismissPaymentsPanel()
                    return@openPaymentsPanel
                }
                // A success carrying a null PaymentDetail still produces a PaymentMode, with a
                // null token.
                val pm = PaymentMode(
                    token = mPaymentDetail?.paymentSecureToken, provider = PaymentModeProvider.dralelia
                )
                callbackPaymentMode(pm,"")
                dismissPaymentsPanel()
            }, selectPaymentMethodCallback = { activity ->
                Navigator.goToPaymentsListForResult(activity,requestCode = PaymentsActivity.OPEN_PAYMENT_METHOD_LIST, closeAfterSelect = true, unsupportedMethods = unsupportedPaymentMethod, isLsw2 = false, paymentWarning = null)

            })
        }
    }

    override suspend fun fetchLoginData(): LoginData? {
        return null
    }

    override fun dismissPaymentsPanel() {
        paymentsPanelDelegate.dismissPaymentsPanel()
    }

    override fun getSelectedPaymentMode(): PaymentMode? {
        return null
    }

    override fun logout() {

    }

    /**
     * Left empty, as is payShopOrder below, so neither callback passed in is ever invoked.
     */
    override fun showListPayments(
        context: Context,
        paymentsProvider: ArrayList<PaymentModeProvider>,
        price: Double?,
        onCloseListPayments: (Boolean, UrbiPayPaymentMode) -> Unit,
        onSkip: () -> Unit
    ) {

    }

    override fun payShopOrder(
        context: Context,
        shopOrder: ShopOrder,
        paymentsProvider: ArrayList<PaymentModeProvider>,
        onPaymentDone: (ShopOrder) -> Unit,
        onDismissAction: () -> Unit
    ) {
    }

    override fun openPaymentsPanel(
        activity: AppCompatActivity,
        paymentTicket: DraleliaPaymentTicket,
        completion: (Result<PaymentDetail?>) -> Unit,
        selectPaymentMethodCallback: (Activity) -> Unit,
    ) {
        // This and the two SCA overrides pass their arguments straight to the injected delegate.
        paymentsPanelDelegate.openPaymentsPanel(activity, paymentTicket, completion, selectPaymentMethodCallback)
    }

    override fun requestSCA(scaPayment: ScaPayment, completion: (Result<Unit>) -> Unit) {
        paymentsPanelDelegate.requestSCA(scaPayment, completion)
    }

    override fun requestSCANoView(scaPayment: ScaPayment, completion: (Result<Unit>) -> Unit) {
        paymentsPanelDelegate.requestSCANoView(scaPayment, completion)
    }

    /**
     * Gives the class access to getKoin(), which resolves paymentsPanelDelegate at construction.
     */
    companion object : KoinComponent
}
