/*
 * Configures the payments SDK and returns a handle that starts PaymentsActivity and sends it
 * requests. The builder collects four settings through chained setters. build() checks them,
 * copies them into the injected PaymentsConfig, and pushes the base URL and headers into the
 * DynamicHeadersInterceptor. PaymentsSdk then reaches the UI only through PaymentsConfig: it
 * starts the activity with an Intent and emits PaymentsLiveData values on its liveData.
 */
package it.dralelia.paymentskit

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import dagger.hilt.android.EntryPointAccessors

import it.dralelia.networkkit.network.helpers.DynamicHeadersInterceptor
import it.dralelia.paymentskit.di.PaymentsSdkBuilderComponent
import it.dralelia.paymentskit.di.PaymentsSdkComponent
import it.dralelia.paymentskit.ui.PaymentsActivity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentsSdkBuilder (context: Context) {

    /**
     * Null until the matching setter runs; build() rejects any that are still null.
     */
    private var sdkParams: SdkParams? = null
    private var themeParams: ThemeParams? = null
    private var contextProvider: ContextProvider? = null
    private var paymentsDelegate: PaymentsDelegate? = null

    @Inject lateinit var dynamicHeadersInterceptor: DynamicHeadersInterceptor
    @Inject lateinit var paymentsConfig: PaymentsConfig

    init {
        EntryPointAccessors
            .fromApplication(context, PaymentsSdkBuilderComponent::class.java)
            .inject(this)
    }

    fun sdkParams(sdkParams: SdkParams) = apply { this.sdkParams = sdkParams }

    fun themeParams(themeParams: ThemeParams) = apply { this.themeParams = themeParams }

    fun contextProvider(contextProvider: ContextProvider) = apply { this.contextProvider = contextProvider }

    fun paymentsDelegate(paymentsDelegate: PaymentsDelegate) = apply { this.paymentsDelegate = paymentsDelegate }

    /**
     * checkNotNull throws IllegalStateException if a setter was skipped, before any config is
     * changed.
     */
    fun build(): PaymentsSdk {
        val sdkParams = checkNotNull(sdkParams)
        val themeParams = checkNotNull(themeParams)
        val contextProvider = checkNotNull(contextProvider)
        val paymentsDelegate = checkNotNull(paymentsDelegate)

        /* sdkParams */
        paymentsConfig.sdkParams = sdkParams

        /* dynamicHeadersInterceptor */
        dynamicHeadersInterceptor.updateBaseUrl(sdkParams.baseUrl)
        dynamicHeadersInterceptor.updateHeaders(sdkParams.headers)

        /* themeParams */
        paymentsConfig.themeParams = themeParams

        /* contextProvider */
        paymentsConfig.contextProvider = contextProvider

        /* paymentsDelegate */
        paymentsConfig.paymentsDelegate = paymentsDelegate

        // PaymentsSdk injects its own PaymentsConfig, and launch reads contextProvider from it.
        // That read throws UninitializedPropertyAccessException unless it is the instance filled
        // in above.
        return PaymentsSdk(contextProvider.get())
    }

    class PaymentsSdk (context:Context) {
        init {
            EntryPointAccessors
                .fromApplication(context, PaymentsSdkComponent::class.java)
                .inject(this)
        }
        /**
         * Declared after init, but lateinit with no initializer, so the value injected in init is
         * not overwritten.
         */
        @Inject lateinit var paymentsConfig: PaymentsConfig
        fun launch() {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context.
            paymentsConfig.contextProvider.get().run {
                Intent(this, PaymentsActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    .run(this::startActivity)
            }
        }
        fun requestSCANoView(scaPayment: ScaPayment, completion: (Result<Unit>) -> Unit) {
            paymentsConfig.contextProvider.get().run {
                // Set before the activity starts; scaPayment stays null and the dismiss flag
                // resets to false.
                paymentsConfig.updateLiveData(
                    PaymentsLiveData(scaCompletion = completion)
                )
                Intent(this, PaymentsActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    .putExtra("scaToken", scaPayment.secret)
                    .putExtra("paymentId", scaPayment.paymentId)
                    .run(this::startActivity)
            }
        }
        fun requestSCA(scaPayment: ScaPayment, completion: (Result<Unit>) -> Unit) {
            paymentsConfig.updateLiveData(PaymentsLiveData(scaPayment = scaPayment, scaCompletion = completion))
        }
        fun dismissPaymentView() {
            paymentsConfig.updateLiveData(PaymentsLiveData(dismissPaymentView = true))
        }
        /**
         * Posts the request 2000 ms later on the main thread; LiveData keeps the latest value for
         * observers that attach afterwards.
         */
        fun launchAndRequestSCA(scaPayment: ScaPayment, completion: (Result<Unit>) -> Unit) {
            launch()
            Handler(Looper.getMainLooper())
                .postDelayed({ requestSCA(scaPayment, completion) }, 2000L)
        }
        fun launchAndDismiss() {
            launch()
            Handler(Looper.getMainLooper())
                .postDelayed({ dismissPaymentView() }, 2000L)
        }
    }
}
