/*
 * Adapts the payments SDK to PaymentsPanelWrapper. openPaymentsPanel builds a new SDK instance
 * from the activity, the ticket, default headers, theme colours and the user's selected payment
 * method, then launches it. Dismiss and both SCA calls forward to that stored instance and do
 * nothing before the first open. The SDK calls back through its delegate to open the app's method
 * list and to re-read the selection, so one mapping in getSelectedPaymentMethodUiState feeds both
 * the initial parameters and later updates.
 */
package it.talvelix.feature.paymentsSDK

import android.app.Activity
import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity

import it.talvelix.R
import it.talvelix.base.DraleLia
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.network.getDefaultHeaders
import it.talvelix.utility.Utils
import it.dralelia.paymentskit.ContextProvider
import it.dralelia.paymentskit.PaymentDetail
import it.dralelia.paymentskit.PaymentsDelegate
import it.dralelia.paymentskit.PaymentsSdkBuilder
import it.dralelia.paymentskit.ScaPayment
import it.dralelia.paymentskit.SdkParams
import it.dralelia.paymentskit.ThemeParams
import it.dralelia.paymentskit.domain.DraleliaPaymentTicket
import it.dralelia.paymentskit.ui.PaymentMethodUiState

class PaymentsPanelWrapperImpl : PaymentsPanelWrapper {

    /**
     * Null until the first open. Each open replaces it, so later dismiss and SCA calls target the
     * most recently built panel.
     */
    private var sdk: PaymentsSdkBuilder.PaymentsSdk? = null

    // Payment methods that are not handed over to the payments SDK
    private val unsupportedPaymentMethod = hashSetOf(
        PaymentMethodTypeEnum.NONE,
        PaymentMethodTypeEnum.ON_BOARD,
        PaymentMethodTypeEnum.SUBSCRIBER_TT,
        PaymentMethodTypeEnum.VDCPAY
    )

    /**
     * Only called from openPaymentsPanel. The completion callback goes into SdkParams unchanged,
     * so payment results reach the caller straight from the SDK.
     */
    private fun init(
        activity: AppCompatActivity,
        paymentTicket: DraleliaPaymentTicket,
        completion: (Result<PaymentDetail?>) -> Unit,
        selectPaymentMethodCallback: (Activity) -> Unit
    ) {
        val headers = getDefaultHeaders()
        sdk = PaymentsSdkBuilder(activity)
            .sdkParams(
                SdkParams(
                    baseUrl = "https://payments.example/datasrv/v7/payments/",
                    headers = headers,
                    stripePaymentKey = activity.getString(R.string.stripe_payment_key),
                    isProduction = false,
                    paymentTicket = paymentTicket,
                    selectedPaymentMethod = getSelectedPaymentMethodUiState(),
                    completion = completion
                )
            )
            .themeParams(
                ThemeParams(
                    mainTintColor = Utils.getColor(activity, R.color.accent),
                    textColorOnMain = Utils.getColor(activity, R.color.accentText),
                    secondaryColor = Utils.getColor(activity, R.color.buttonPrimary),
                    textColorOnSecondary = Utils.getColor(activity, R.color.buttonPrimaryText),
                    textColorOverlap = Utils.getColor(activity, R.color.overlap)
                )
            )
            .contextProvider(contextProvider = object : ContextProvider {
                // Hands the SDK the application context instead of the activity itself.
                override fun get(): Context {
                    return activity.applicationContext
                }
            })
            .paymentsDelegate(
                paymentsDelegate = object : PaymentsDelegate {
                    // The SDK supplies its own activity, and the caller uses it to show the app's
                    // payment method picker.
                    override fun openPaymentMethodList(requestActivity: Activity) {
                        selectPaymentMethodCallback.invoke(requestActivity)
                    }

                    // Recomputed from the current user state on each call, so a method chosen
                    // after openPaymentMethodList is picked up.
                    override fun updatePaymentMethod(completion: (PaymentMethodUiState) -> Unit) {
                        completion(getSelectedPaymentMethodUiState())
                    }
                }
            )
            .build()
    }

    /**
     * Any selected method in unsupportedPaymentMethod becomes null, which also nulls the type and
     * paymentMethodString. For example, ON_BOARD yields a state that carries only paymentSourceId
     * and possibly paymentProfileId.
     */
    @VisibleForTesting
    fun getSelectedPaymentMethodUiState(): PaymentMethodUiState {

        val selectedPaymentMethod =
            DraleLia.user.selectedPaymentMethod.takeIf { !unsupportedPaymentMethod.contains(it) }

        // The string comes from the shared RequestConfiguration's paymentInfo, not from the
        // method. It is null when no supported method is selected or when no configuration
        // instance exists.
        val paymentMethodId = selectedPaymentMethod
            .takeIf { it != null }?.let {
                RequestConfiguration.getInstance()?.paymentInfo
            }

        // Only business payment info contributes the profile id; missing or non-business info
        // gives null.
        val paymentProfileId = DraleLia.user.selectedPaymentMethodInfo
            .takeIf { it?.isBusiness == true }
            ?.let { DraleLia.user.paymentProfile?.id }

        // Map the app's payment method to the SDK's enum by name
        val paymentMethod = selectedPaymentMethod?.let { pm ->
            it.dralelia.paymentskit.ui.PaymentMethodTypeEnum.values().find { it.name == pm.name }
        }
        // Passed through as is, even when the selected method was filtered out.
        val paymentSourceId = DraleLia.user.selectedPaymentSourceId

        return PaymentMethodUiState(
            paymentMethodType = paymentMethod,
            paymentMethodString = paymentMethodId,
            paymentSourceId = paymentSourceId,
            paymentProfileId = paymentProfileId
        )
    }

    override fun openPaymentsPanel(
        activity: AppCompatActivity,
        paymentTicket: DraleliaPaymentTicket,
        completion: (Result<PaymentDetail?>) -> Unit,
        selectPaymentMethodCallback: (Activity) -> Unit
    ) {
        // init runs first so that sdk holds an instance built for this ticket and the current
        // selection before launch.
        init(
            activity = activity,
            paymentTicket = paymentTicket,
            completion = completion,
            selectPaymentMethodCallback = selectPaymentMethodCallback
        )
        sdk?.launch()
    }

    /**
     * Forwards to the last built SDK and is a no-op while sdk is null.
     */
    override fun dismissPaymentsPanel() {
        sdk?.dismissPaymentView()
    }

    override fun requestSCA(scaPayment: ScaPayment, completion: (Result<Unit>) -> Unit) {
        sdk?.requestSCA(scaPayment, completion)
    }

    /**
     * Same as requestSCA but uses the SDK's no-view variant. It is also skipped while sdk is null.
     */
    override fun requestSCANoView(scaPayment: ScaPayment, completion: (Result<Unit>) -> Unit) {
        sdk?.requestSCANoView(scaPayment, completion)
    }
}
