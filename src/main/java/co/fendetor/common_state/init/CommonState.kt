/*
 * Runs one-time setup for the shared networking and common-state wrappers and keeps the
 * app-supplied login flow, payment flow and Stripe key callback in a process-wide singleton.
 * initCommonState must run before paymentFlow or loginFlow is read, because they are lateinit and
 * are assigned only when a non-null value is passed.
 */
package co.fendetor.common_state.init

import android.app.Application
import android.content.Context
import co.fendetor.common_state.init.interceptor.UrbiNetworkInterceptor
import co.fendetor.common_state.state.util.UrbiCommonWrapper
import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.urbipay.PaymentFlow
import com.quaderio.android.model.utility.LoginFlow
import okhttp3.Interceptor

object CommonState {

    lateinit var paymentFlow: PaymentFlow
    lateinit var loginFlow: LoginFlow
    var saveStripeKeyFunction: ((String,Context) -> Unit)? = null
        private set

    fun initCommonState(
        app: Application,
        loginFlow: LoginFlow? = null,
        paymentFlow: PaymentFlow? = null,
        isDev: Boolean = false,
        saveStripeKeyFunction: ((String,Context) -> Unit)? = null,
        initTempo: Boolean = true,
        refreshFun: ((String) -> Unit)? = null,
        urbiInterceptors: List<Interceptor>? = null,
        addDefaultUrbiInterceptor: Boolean = true,
    ) {
        // Builds the final interceptor list with caller interceptors first, then the default one
        // when requested. Two custom interceptors plus the default give three, and none with the
        // default turned off gives an empty list.
        var urbiInterceptorsTemp: List<Interceptor>? = urbiInterceptors
        HelperNetwork.inizilizeLib(isDev)
        if (urbiInterceptors != null) {
            urbiInterceptorsTemp = if (addDefaultUrbiInterceptor) {
                urbiInterceptors + UrbiNetworkInterceptor(refreshFun)
            } else {
                urbiInterceptors
            }
        } else if (addDefaultUrbiInterceptor) {
            urbiInterceptorsTemp = listOf(UrbiNetworkInterceptor(refreshFun))
        }
        if (urbiInterceptorsTemp == null) {
            urbiInterceptorsTemp = emptyList()
        }

        UrbiAppWrapper.init(app, initTempo, urbiInterceptorsTemp)
        UrbiCommonWrapper.init(app)
        // Always overwritten, so a later call without the callback clears it.
        this.saveStripeKeyFunction = saveStripeKeyFunction

        paymentFlow?.let {
            this@CommonState.paymentFlow = it
        }

        loginFlow?.let {
            this@CommonState.loginFlow = it
        }
    }
}
