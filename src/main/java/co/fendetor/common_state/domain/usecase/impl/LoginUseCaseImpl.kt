/*
 * Logs the user in with the access token and phone from the stored login data, then builds a
 * UserMobility profile from the backend response. On success it logs an analytics event, saves the
 * profile, sets the shared auth header and calls the updateUserMobilityFatherApp callback if one
 * is set. It then tells the login flow that the login succeeded and returns the profile. Error
 * results log a backend-error event and are thrown as exceptions, so callers see failure only
 * through throws.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.LoginUseCase
import co.fendetor.common_state.repository.UserRepository
import com.quaderio.android.core.analytics.UAnalyticsTracker
import com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.urbipay.UserMobility
import com.quaderio.android.model.utility.LoginFlow
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.utility.java.error.UrbiBaseException
import javax.inject.Inject

class LoginUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val loginFlow: LoginFlow,
    private val userMobilityServicesImpl: UserMobilityServicesImpl,
) : LoginUseCase {

    override suspend fun execute(): ProfileInterface {
        // Without stored login data there is nothing to send, so the call fails before any network
        // request.
        val loginData =
            loginFlow.fetchLoginData() ?: throw UrbiBaseException( "User not Logged")

        val authKey = loginData.accessToken
        val userPhone = loginData.phone
        userRepository.login(authKey, userPhone).let { loginResponse ->
            when (loginResponse) {
                is ResultWrapper.Success -> {
                    UAnalyticsTracker.logGenericEvent(
                        listOf(AppName.urbi),
                        "logged_in"
                    )
                    val responseV2 = loginResponse.value
                    val userMobility = UserMobility()
                    userMobility.userId = responseV2.user?.id
                    userMobility.mobileNum = responseV2.user?.phone
                    userMobility.authKey = responseV2.jwt
                    // The masked customer code gets the user id, the same value as userId.
                    userMobility.maskedCustomerCode = responseV2.user?.id
                    userMobilityServicesImpl.saveDate(userMobility)
                    // The jwt is stored in HelperKotlinNetwork.authHeader after the profile is
                    // saved, so later code that reads authHeader sees the new token.
                    HelperKotlinNetwork.authHeader = responseV2.jwt
                    HelperKotlinNetwork.updateUserMobilityFatherApp?.invoke(userMobility)
                    loginFlow.onSuccessfulLogin()
                    return userMobility
                }

                is ResultWrapper.GenericError -> {
                    UAnalyticsTracker.logGenericEvent(
                        listOf(AppName.urbi),
                        "logged_in_be_error"
                    )
                    throw loginResponse.urbiException
                }

                else -> {
                    UAnalyticsTracker.logGenericEvent(
                        listOf(AppName.urbi),
                        "logged_in_be_error"
                    )
                    throw UrbiBaseException("Generic Error")
                }
            }
        }
    }
}
