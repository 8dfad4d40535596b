package co.fendetor.common_state.init.interceptor

import android.util.Log
import co.fendetor.common_state.session.SessionInteractor
import co.fendetor.common_state.state.util.UrbiCommonWrapper
import com.quaderio.android.core.config.module.UrbiCoreNetworkModule
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.info.InfoRequest
import com.quaderio.android.model.utility.java.Helper
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp interceptor that attaches the authorization header, fetching one through a device call
 * when none is set, and retries once after a 401.
 */
class UrbiNetworkInterceptor(
    private val refreshFun: ((String) -> Unit)?
) : Interceptor {
    companion object {
        const val TAG = "UrbiNetworkInterceptor"
        /**
         * Shared by every instance; while it is 1 a second 401 does not trigger another device
         * call, and it goes back to 0 after the retry, on a failed refresh or on any exception
         * during it.
         */
        @Volatile
        var attemptsUnauthorized = 0
    }

    private val UN_AUTHORIZED = 401

    private val sessionApp: SessionInteractor? by lazy {
        UrbiCommonWrapper.entryPoint()?.sessionInteractor()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        var refreshing = false
        try {
            // A missing header is fetched first, except for the device endpoint itself, which
            // would otherwise call itself again through this interceptor.
            if (HelperKotlinNetwork.authHeader.isNullOrEmpty()
            ) {
                if (chain.request().url.toString().contains("/api/v3/device")) {
                    // do nothing what authHeader null
                } else {
                    // retry
                    HelperKotlinNetwork.authHeader = doDevice()
                }
            }

            // When no header could be obtained the request goes out unchanged rather than with an
            // empty value.
            val request: Request = if (!HelperKotlinNetwork.authHeader.isNullOrEmpty())
                chain.request().newBuilder()
                    .addHeader("authorization", HelperKotlinNetwork.authHeader!!)
                    .build()
            else
                chain.request()
            response = chain.proceed(request)

            // The retry only happens when a device payload exists, since doDevice sends it to get
            // a new token.
            if (response.code == UN_AUTHORIZED
                && HelperKotlinNetwork.getInfoPayload() != null
            ) {
                // in case of error bisognerà fare di nuovo la device o il refreshToken
                if (!HelperKotlinNetwork.authHeader.isNullOrEmpty()) {
                    // Set before the device call so that a 401 seen inside that call is not
                    // retried again.
                    refreshing = synchronized(UrbiNetworkInterceptor) {
                        if (attemptsUnauthorized == 0) { attemptsUnauthorized++; true } else false
                    }
                }
                if (refreshing) {
                    val newToken = doDevice()
                    if (!newToken.isNullOrEmpty()) {
                        /* prima di tutto abilita la nuova authHeader da usare nelle prossime richieste */
                        HelperKotlinNetwork.authHeader = newToken
                        // The shared header is updated before the callback, so requests made from
                        // it already carry the new token.
                        refreshFun?.invoke(newToken) // notify auth is refresh record on App

                        /* chiude il response precedente prima di ripetere la richiesta */
                        response.close()

                        /* effettua una nuova richiesta */
                        response = chain.proceed(
                            chain.request().newBuilder()
                                .addHeader("authorization", HelperKotlinNetwork.authHeader!!)
                                .build()
                        )

                        /* verifica se il logout è necessario */
                        checkIfLogout(response)
                    } else {
                        // No token came back, so the counter is reset and the user is logged out
                        // without retrying.
                        attemptsUnauthorized = 0
                        logout()
                    }
                }
            }
            return response
        } catch (e: Exception) {
            // Any failure above, including from proceed, is logged and passed on to the caller.
            if (refreshing) attemptsUnauthorized = 0
            HelperNetwork.traceE(UrbiCoreNetworkModule.LOG_TAG, Log.getStackTraceString(e))
            response?.close()
            throw if (e is IOException) e else IOException(e)
        }
    }

    /**
     * Verifica se lo stato di questo [Response] è di errore e se lo fosse esegue un logoff
     * */
    private fun checkIfLogout(response: Response) {
        // The retry is done, so the next 401 may start a new refresh.
        attemptsUnauthorized = 0
        if (response.code == UN_AUTHORIZED) {
            Helper.traceW(
                TAG,
                "Something strange so LOGOUT done",
                true
            )
            logout()
        }
    }

    private fun doDevice(): String? {
        // The shared payload is changed in place to carry the current user id before it is sent.
        return sessionApp?.deviceSync(InfoRequest(HelperKotlinNetwork.getInfoPayload()?.apply {
            userId = sessionApp?.user?.userId
        }))
    }

    private fun login(): String? {
        return sessionApp?.login()
    }

    private fun logout() {
        // Falls back to the helper logout when there is no session to log out through.
        sessionApp?.logout(GlobalScope) ?: HelperKotlinNetwork.logoutUrbi()
    }
}
