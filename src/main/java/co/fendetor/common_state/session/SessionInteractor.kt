package co.fendetor.common_state.session

import co.fendetor.common_state.domain.model.DrivingLicenseStatus
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.info.InfoRequest
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.v3.InvoicingDetailsDto
import com.quaderio.android.model.v3.UserConfigResponse
import com.quaderio.android.model.v3.UserContact
import kotlinx.coroutines.CoroutineScope

const val SESSION_INTERACTOR_KEY = "session_interactor_key"

/**
 * Implementations are expected to be stored under SESSION_INTERACTOR_KEY.
 */
interface SessionInteractor: SessionBase {

    val user: ProfileInterface?

    val userConfig: UserConfigResponse?

    /**
     * The user's driving license status
     */
    val userDrivingLicenseStatus: DrivingLicenseStatus?

    fun fetchUserContact(scope: CoroutineScope)

    /**
     * Suspending variant that returns the contact directly instead of launching in a scope.
     */
    suspend fun fetchUserContact(): UserContact?

    fun fetchUserConfig(scope: CoroutineScope)

    /**
     * Fetch the user's driving license status
     *
     * @param scope is [CoroutineScope] used for obtain user credential status async
     */
    fun fetchUserDrivingLicenseStatus(scope: CoroutineScope)

    val isLoggedIn: Boolean

    /**
     * Blocking variant returning a String; loginAsync wraps the same kind of result in a
     * ResultWrapper so failures do not throw.
     */
    fun login(): String?

    fun login(scope: CoroutineScope)

    suspend fun loginAsync(): ResultWrapper<String>

    fun loginByJWTToken(token: String)

    fun logout(scope: CoroutineScope)

    /**
     * Use this function for obtain driving license jwt token
     *
     * @return [String] token
     */
    suspend fun obtainDrivingLicenseAccessToken(): String?

    /**
     * Use this function for implement logic after user generic check
     */
    fun onCheckForUserExtrasCompleted()

    suspend fun device(infoRequest: InfoRequest): String?

    /**
     * Non-suspending counterpart of device, so it blocks the caller until a result is ready.
     */
    fun deviceSync(infoRequest: InfoRequest): String?

    fun updateInvoice(invoicingDetailsDto: InvoicingDetailsDto?)

    fun updateUserMobility(profileInterface: ProfileInterface)

    fun deleteUserData()

    /**
     * Update the driving license status
     *
     * @param scope [CoroutineScope]
     * @param status [DrivingLicenseStatus]
     */
    fun updateDrivingLicenseStatus(scope: CoroutineScope, status: DrivingLicenseStatus)

}
