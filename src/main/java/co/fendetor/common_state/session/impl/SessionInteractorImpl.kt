/*
 * Keeps the app's session state (logged out, logged in with profile and config, or waiting for
 * user extras) in one StateFlow and runs the login, logout, config, contact, device and
 * driving-licence calls that move it. Every change goes through setState, which turns a BaseEvent
 * into the next AppStateSession, publishes it to collectors of state and then forwards the same
 * event to AppDomain. Login paths save the UserMobility before calling updateUserMobility, because
 * that method copies the stored record and emits Logged. Coroutine variants launch into a
 * caller-supplied scope, while login() and deviceSync() block the calling thread with runBlocking.
 */
package co.fendetor.common_state.session.impl

import android.util.Log

import co.fendetor.common_state.domain.AppDomain
import co.fendetor.common_state.domain.model.DrivingLicenseStatus
import co.fendetor.common_state.domain.usecase.DeleteUserDataUseCase
import co.fendetor.common_state.domain.usecase.DeviceUseCase
import co.fendetor.common_state.domain.usecase.DrivingLicenseUseCases
import co.fendetor.common_state.domain.usecase.GetUserContactUseCase
import co.fendetor.common_state.domain.usecase.LoginUseCase
import co.fendetor.common_state.domain.usecase.LogoutUseCase
import co.fendetor.common_state.domain.usecase.UserConfigUseCase
import co.fendetor.common_state.ext.toBEModel
import co.fendetor.common_state.ext.toInternalModel
import co.fendetor.common_state.init.CommonState
import co.fendetor.common_state.session.SessionInteractor
import co.fendetor.common_state.state.BaseEvent
import co.fendetor.common_state.state.BaseState.AppStateSession
import co.fendetor.common_state.state.BaseState.CheckForUserExtraState
import co.fendetor.common_state.state.BaseState.UserLoggedIn
import co.fendetor.common_state.state.BaseState.UserLoggedOut

import com.quaderio.android.core.analytics.UAnalyticsTracker
import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.core.utility.WrapContext
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.error.ErrorServer
import com.quaderio.android.model.info.InfoRequest
import com.quaderio.android.model.urbipay.UserMobility
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.utility.java.extensions.logError
import com.quaderio.android.model.v3.DeviceToken
import com.quaderio.android.model.v3.Invoicing
import com.quaderio.android.model.v3.InvoicingDetailsDto
import com.quaderio.android.model.v3.UserConfigResponse
import com.quaderio.android.model.v3.UserContact
import com.quaderio.android.model.v3.shouldCheckForUserExtras
import com.quaderio.android.model.v3.toUserMobility
import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class SessionInteractorImpl @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val deleteUserDataUseCase: DeleteUserDataUseCase,
    private val userConfigUseCase: UserConfigUseCase,
    private val deviceUseCase: DeviceUseCase,
    private val drivingLicenseUseCase: DrivingLicenseUseCases,
    private val userMobilityServices: UserMobilityServicesImpl,
    private val appDomain: AppDomain,
    private val getUserContactUseCase: GetUserContactUseCase,
    private val userMobilityServicesImpl: UserMobilityServicesImpl,
    private val configUtility: ConfigUtility,
    private val gson: Gson,
    private val wrapContext: WrapContext
) : SessionInteractor {
    val LOG_TAG = "SessionInteractorImpl"

    /**
     * The starting value is read from storage when the singleton is built: UserLoggedIn with the
     * saved user and config only if isLoggedIn is true and a user is stored, otherwise
     * UserLoggedOut.
     */
    private val _state =
        MutableStateFlow<AppStateSession>(if (isLoggedIn && user != null) UserLoggedIn(user!!, userConfig) else UserLoggedOut())

    override val state: Flow<AppStateSession> = _state

    /**
     * Each call starts a new collector that lives as long as the given scope. Because state is a
     * StateFlow, the current value is delivered first and equal consecutive values are not
     * repeated.
     */
    override fun onStateChange(scope: CoroutineScope, onChange: (AppStateSession) -> Unit) {
        scope.launch {
            state.collect {
                onChange(it)
            }
        }
    }

    /**
     * Recomputed on every read from the stored user and the mock-API flag; any exception is logged
     * and reported as not logged in.
     */
    override val isLoggedIn: Boolean get() {
        return try {
            HelperKotlinNetwork.isUserLogged(
                userMobilityServicesImpl.date,
                configUtility.useMockApi()
            )
        } catch (e: Exception) {
            Helper.traceE(HelperKotlinNetwork.LOG_TAG, Log.getStackTraceString(e), false)
            false
        }
    }

    /**
     * Runs login, profile update, config and contact fetch in order inside the scope.
     * fetchUserConfig launches its own coroutine, so the contact fetch does not wait for the
     * config. Any failure here moves the state to UserLoggedOut carrying the exception.
     */
    override fun login(scope: CoroutineScope) {
        scope.launch {
            try {
                val user = loginUseCase.execute()
                updateUserMobility(user)

                user.userId?.let { UAnalyticsTracker.setUserId(it, listOf(AppName.urbi)) }

                fetchUserConfig(scope)
                val userContact = fetchUserContact()

                // Only then does the state switch to CheckForUserExtraState;
                // onCheckForUserExtrasCompleted later leaves it.
                if (userContact.shouldCheckForUserExtras()) {
                    val event = BaseEvent.CheckForUserExtras
                    setState(event)
                }
            } catch (e: Exception) {
                e.logError()
                val event = BaseEvent.Logout(e)
                setState(event)
            }
        }
    }

    /**
     * Returns the existing auth header when already logged in, otherwise the new user's authKey. A
     * null header or key throws at !!, and that exception is caught like any other.
     */
    override suspend fun loginAsync(): ResultWrapper<String> {
        return try {
            if (isLoggedIn) {
                ResultWrapper.Success(HelperKotlinNetwork.authHeader!!)
            } else {
                val user = loginUseCase.execute()
                user.userId?.let { UAnalyticsTracker.setUserId(it, listOf(AppName.urbi)) }
                ResultWrapper.Success(user.authKey!!)
            }
        } catch (e: Exception) {
            // An UrbiException is passed through as is; any other exception is wrapped with its
            // message, or its stack trace when the message is null.
            ResultWrapper.GenericError(if (e is UrbiException) e else UrbiException(ErrorServer().apply {
                message = e.message ?: Log.getStackTraceString(e)
            }))
        }
    }

    /**
     * Blocking variant for callers outside coroutines. It returns the header held by
     * HelperKotlinNetwork after the profile update, or null after a failure that has already set
     * the state to logged out.
     */
    override fun login(): String? {
        var authHeader: String? = null
        try {
            runBlocking {
                val user = loginUseCase.execute()
                updateUserMobility(user)

                user.userId?.let { UAnalyticsTracker.setUserId(it, listOf(AppName.urbi)) }

                authHeader = HelperKotlinNetwork.authHeader
            }
        } catch (e: Exception) {
            e.logError()
            val event = BaseEvent.Logout(e)
            setState(event)
        }
        return authHeader
    }

    /**
     * Errors in decoding or parsing propagate to the caller; nothing here catches them.
     */
    @Throws(Exception::class)
    override fun loginByJWTToken(token: String) {
        val deviceToken = gson.fromJson(
            HelperKotlinNetwork.decodeJwtToken(token, 1),
            DeviceToken::class.java
        )
        val userMobility = UserMobility()
        // The subject claim is preferred, with the embedded device's userId as fallback; the same
        // value is used as the masked customer code.
        userMobility.userId = (deviceToken.sub ?: deviceToken.device.userId)
        userMobility.mobileNum = "-"
        userMobility.authKey = token
        userMobility.maskedCustomerCode = deviceToken.sub ?: deviceToken.device.userId

        // Saving before updateUserMobility matters: that method copies the stored record, so with
        // nothing stored it would save nothing and only emit Logged.
        userMobilityServicesImpl.saveDate(userMobility)
        HelperKotlinNetwork.authHeader = token
        updateUserMobility(userMobility)

        userMobility.userId?.let { UAnalyticsTracker.setUserId(it, listOf(AppName.urbi)) }

        HelperKotlinNetwork.getInfoPayloadOrCreate(
            wrapContext.context,
            null,
            deviceToken.device.app,
            deviceToken.device.apiVersion,
            null
        )
    }

    /**
     * The logout use case runs synchronously on the caller's thread; only the state change is
     * launched into the scope.
     */
    override fun logout(scope: CoroutineScope) {
        logoutUseCase.execute(wrapContext.context)
        scope.launch {
            setState(BaseEvent.Logout())
        }
    }

    override fun fetchUserConfig(scope: CoroutineScope) {
        // Skipped entirely when the config flag disables user-config fetching.
        if (!configUtility.fetchUserConfig()) return

        scope.launch {
            try {
                val userConfig = userConfigUseCase.execute()
                userMobilityServices.saveUserConfigResponse(userConfig)

                // When the company entry has a key, it is handed to the save function registered
                // on CommonState, if one is set.
                userConfig.company?.stripeKey?.let { stripeKey ->
                    CommonState.saveStripeKeyFunction?.invoke(stripeKey, wrapContext.context)
                }

                setState(BaseEvent.UserConfig(userConfig))
            } catch (e: Exception) {
                e.logError()
                // Here userConfig is the stored-config property, since the local value is out of
                // scope. On failure the previously saved config is republished if there is one.
                userConfig?.let {
                    setState(BaseEvent.UserConfig(it))
                }
            }
        }
    }

    override fun fetchUserContact(scope: CoroutineScope) {
        scope.launch { fetchUserContact() }
    }

    /**
     * Returns null when contact fetching is disabled or the call fails; a successful contact is
     * also merged into the stored user through updateUserMobility.
     */
    override suspend fun fetchUserContact(): UserContact? =
        if (!configUtility.fetchUserContact()) {
            null
        } else {
            try {
                val userContact = getUserContactUseCase.execute()
                userContact?.let {
                    updateUserMobility(it.toUserMobility(userMobilityServicesImpl.date))
                }
                userContact
            } catch (e: Exception) {
                e.logError()
                null
            }
        }

    override suspend fun device(infoRequest: InfoRequest) =
        deviceUseCase.execute(infoRequest)

    /**
     * Blocks the calling thread and returns null if the device call throws.
     */
    override fun deviceSync(infoRequest: InfoRequest): String? {
        var deviceId: String? = null
        try {
            runBlocking {
                deviceId = deviceUseCase.execute(infoRequest)
            }
        } catch (e: Exception) {
            e.logError()
        }
        return deviceId
    }

    override val user: UserMobility?
        get() = userMobilityServices.date

    override val userConfig: UserConfigResponse?
        get() = userMobilityServices.getUserConfigResponse()

    /**
     * Copies the stored user, replacing only the profile fields listed, and saves it. If no user
     * is stored nothing is saved, but Logged is still emitted. Any exception moves the state to
     * logged out.
     */
    override fun updateUserMobility(profileInterface: ProfileInterface) {
        try {
            val user = userMobilityServicesImpl.date?.copy(
                contactUserId = profileInterface.contactUserId,
                email = profileInterface.email,
                surname = profileInterface.surname,
                name = profileInterface.name,
                businessName = profileInterface.businessName,
                birthDate = profileInterface.birthDate,
                gender = profileInterface.gender,
                authKey = profileInterface.authKey,
                fiscalCode = profileInterface.fiscalCode
            )
            user?.let { userMobilityServices.saveDate(user) }
            setState(BaseEvent.Logged(profileInterface))
        } catch (e: Exception) {
            e.logError()
            setState(BaseEvent.Logout(e))
        }
    }

    /**
     * Does nothing when no user is stored. Otherwise setState turns CheckForUserExtraState into
     * UserLoggedIn with the stored config.
     */
    override fun onCheckForUserExtrasCompleted() {
        user?.let { setState(BaseEvent.Logged(it)) }
    }

    override fun deleteUserData() {
        deleteUserDataUseCase.execute()
        setState(BaseEvent.DeleteUserData)
    }

    /**
     * A null DTO clears invoicing, and a non-null one becomes a single-entry Invoicing keyed by
     * its id. Without a stored config nothing is saved or emitted.
     */
    override fun updateInvoice(invoicingDetailsDto: InvoicingDetailsDto?) {
        try {
            val userConfigResponse = userMobilityServices.getUserConfigResponse()?.copy(
                invoicing = if (invoicingDetailsDto != null) {
                    Invoicing(
                        invoicingDetailsDto.id,
                        arrayListOf(invoicingDetailsDto)
                    )
                } else null
            )
            userConfigResponse?.let {
                userMobilityServices.saveUserConfigResponse(it)
                setState(BaseEvent.UserConfig(it))
            }
        } catch (e: Exception) {
            e.logError()
        }
    }

    override fun updateDrivingLicenseStatus(scope: CoroutineScope, status: DrivingLicenseStatus) {
        scope.launch {
            setState(BaseEvent.UpdateDrivingLicenseStatus(status))
        }
    }

    /**
     * Fetches the status and applies it; setState drops it unless the state is UserLoggedIn.
     */
    override fun fetchUserDrivingLicenseStatus(scope: CoroutineScope) {
        scope.launch {
            val drivingLicenseStatusResponse = drivingLicenseUseCase.checkDrivingLicenseStatus()
            setState(BaseEvent.UpdateDrivingLicenseStatus(drivingLicenseStatusResponse))
        }
    }

    /**
     * Falls back to an empty DrivingLicenseStatus when not logged in or when the config holds no
     * licence entry.
     */
    override val userDrivingLicenseStatus: DrivingLicenseStatus? get() {
        return if (_state.value is UserLoggedIn) {
            val dlStatus = (_state.value as UserLoggedIn).userConfigResponse?.drivingLicense
            dlStatus?.toInternalModel() ?: DrivingLicenseStatus()
        } else DrivingLicenseStatus()
    }

    override suspend fun obtainDrivingLicenseAccessToken(): String? =
        drivingLicenseUseCase.obtainOnfidoAccessToken()

    /**
     * Transition table. For example, CheckForUserExtraState plus Logged(u) gives UserLoggedIn(u,
     * stored config), UserLoggedIn plus Logged(u) keeps the config and swaps the user, and
     * UserConfig or licence events leave any other state unchanged.
     */
    override fun setState(event: BaseEvent) {
        var currentState = _state.value
        val newState = when (event) {
            is BaseEvent.Logout -> UserLoggedOut(event.e)
            is BaseEvent.Logged -> if (currentState is UserLoggedIn) currentState.copy(user = event.user) else if (currentState is CheckForUserExtraState) UserLoggedIn(event.user, userConfig) else UserLoggedIn(event.user)
            is BaseEvent.CheckForUserExtras -> CheckForUserExtraState
            is BaseEvent.UserConfig -> if (currentState is UserLoggedIn) currentState.copy(userConfigResponse = event.userConfig) else currentState
            is BaseEvent.UpdateDrivingLicenseStatus -> if (currentState is UserLoggedIn) currentState.copy(
                userConfigResponse = currentState.userConfigResponse?.copy(drivingLicense = event.dlStatus.toBEModel()),
            ) else currentState
            is BaseEvent.DeleteUserData -> UserLoggedOut(if (event is BaseEvent.Logout) event.e else null)
            else -> currentState
        }
        Helper.traceD("🏻 $LOG_TAG setState ", "OldState $currentState Event $event", HelperNetwork.DEV)
        // The new state is published before AppDomain sees the event, so its handlers run after
        // collectors of state can observe the new value.
        _state.value = newState
        appDomain.setState(event)
    }
}
