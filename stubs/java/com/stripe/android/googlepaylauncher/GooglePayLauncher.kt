// Stand-in for Stripe's Google Pay launcher (not served by the registry). There is no Google Pay on
// this host: the launcher reports "not ready" and a presented payment fails, unless a test's own
// call sets StandIn.ready / StandIn.result.
package com.stripe.android.googlepaylauncher

import androidx.activity.ComponentActivity

class GooglePayLauncher(
    activity: ComponentActivity,
    val config: Config,
    readyCallback: (Boolean) -> Unit,
    private val resultCallback: (Result) -> Unit
) {
    object StandIn {
        @JvmStatic var ready = false
        @JvmStatic var result: Result? = null
        @JvmStatic val presented = mutableListOf<String>()
    }

    init {
        readyCallback(StandIn.ready)
    }

    fun presentForPaymentIntent(clientSecret: String) {
        StandIn.presented.add(clientSecret)
        resultCallback(StandIn.result ?: Result.Failed(IllegalStateException("Google Pay is not available")))
    }

    data class Config(
        val environment: GooglePayEnvironment,
        val merchantCountryCode: String,
        val merchantName: String,
        val isEmailRequired: Boolean = false,
        val existingPaymentMethodRequired: Boolean = false
    )

    sealed class Result {
        object Completed : Result()
        object Canceled : Result()
        data class Failed(val error: Throwable) : Result()
    }
}
