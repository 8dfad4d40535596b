/*
 * Registers the device with the backend and wraps session calls. Registration gets a messaging
 * token, builds and saves a device info payload, then asks the session interactor for a JWT on the
 * IO dispatcher. On success it sets the shared auth header and, for a logged-in user, starts the
 * config and contact fetches. Results go to an optional callback.
 */
package co.fendetor.common_state.state.util

import android.content.Context
import android.util.Log

import co.fendetor.common_state.session.SessionInteractor

import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.error.ErrorServer
import com.quaderio.android.model.info.InfoRequest
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.v3.Location
import com.google.firebase.messaging.FirebaseMessaging

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class UrbiServiceUtil @Inject constructor(
    val context: Context,
    val sessionInteractor: SessionInteractor,
    private val dispatcherIO: CoroutineDispatcher
) {

    suspend fun initAppAndRegisterDeviceToken(
        app: String,
        versionApp: Int,
        instanceId: String? = null,
        location: Location? = null,
        onFinishMethod: ((ResultWrapper<String>) -> Unit)? = null
    ) {
        try {
            // A caller-supplied instanceId skips the Firebase lookup. If the token task fails,
            // await throws into the generic catch below.
            val newInstanceId = instanceId ?: FirebaseMessaging.getInstance().token.await()
            val infoPayload = HelperKotlinNetwork.getInfoPayloadOrCreate(
                context = context,
                instanceId = newInstanceId,
                app = app,
                versionApp = versionApp,
                location = location,
            )
            // The payload is saved before the network call, so it is kept even if the device
            // request fails.
            HelperKotlinNetwork.saveInfoPayload(info = infoPayload)

            // Inside this block the callback runs on the IO dispatcher.
            withContext(dispatcherIO) {
                val jwtToken = sessionInteractor.device(
                    infoRequest = InfoRequest(infoPayload)
                )
                if(jwtToken != null){
                    // The callback fires before authHeader is assigned, so reading the header
                    // inside it still gives the old value.
                    onFinishMethod?.invoke(ResultWrapper.Success(jwtToken))
                    HelperKotlinNetwork.authHeader = "Bearer $jwtToken"

                    // Without a logged-in user, only the header is set.
                    if(HelperKotlinNetwork.isUserLogged()){
                        sessionInteractor.fetchUserConfig(scope = this)
                        sessionInteractor.fetchUserContact(scope = this)
                    }
                }
                else{
                    onFinishMethod?.invoke(
                        ResultWrapper.GenericError(
                            UrbiException(
                                ErrorServer().apply {
                                    message = "Erroe"
                                }
                            )
                        )
                    )
                }
            }
        } catch (err: CancellationException) {
            // Cancellation is rethrown, so it is not reported as a registration error.
            throw err
        } catch (err: Exception) {
            // Any other failure, such as a failed token lookup or device call, reaches the
            // callback with the stack trace as its message.
            onFinishMethod?.invoke(
                ResultWrapper.GenericError(
                    UrbiException(
                        ErrorServer().apply {
                            message = Log.getStackTraceString(err)
                        }
                    )
                )
            )
            Helper.traceE(
                "initAppAndRegisterDeviceToken",
                Log.getStackTraceString(err),
                true
            )
        }
    }

    @Throws(Exception::class)
    fun initAppByJwtToken(token:String){
        // Exceptions from the interactor propagate to the caller.
        sessionInteractor.loginByJWTToken(token)
    }

    fun logout(scope: CoroutineScope){
        sessionInteractor.logout(
            scope = scope
        )
    }

    fun isUserUrbiLogged():Boolean{
        return sessionInteractor.isLoggedIn
    }
}
