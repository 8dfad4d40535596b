/*
 * Builds the core network stack from UrbiCoreNetworkModule against the fake backend supplied by
 * AppRule, then drives a device registration followed by a user-config read. setUp wires the core
 * OkHttp client, with UrbiNetworkInterceptor added, into Retrofit and UrbiApi, builds the external
 * client and API, and hands both to UrbiNetworkNew, which feeds UserRepositoryImpl and
 * UserConfigUseCaseImpl. HelperKotlinNetwork.authHeader is a process-wide value that each test
 * clears before and after. A test sets it to a JWT, or to a stale token, before calling for the
 * configuration.
 */
package com.quaderio.android.core.config.module

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.fendetor.common_state.common.impl.ConfigUtilityImpl
import co.fendetor.common_state.domain.usecase.impl.UserConfigUseCaseImpl
import co.fendetor.common_state.repository.impl.UserRepositoryImpl
import com.quaderio.android.core.network.UrbiNetworkNew
import com.quaderio.android.model.UrbiException
import co.fendetor.common_state.init.interceptor.UrbiNetworkInterceptor
import com.quaderio.android.core.network.UrbiApi
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.InfoHelper
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.info.InfoRequest
import it.talvelix.activities_home.AppRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Session start-up (device, then the user configuration) through the app's own Retrofit/OkHttp set-up. */
@RunWith(RobolectricTestRunner::class)
class CoreSessionTest {
    @get:Rule
    val rule = AppRule()
    /**
     * A getter, so each access reads the rule's backend when the test runs rather than when the
     * class is constructed, before the rule has been applied.
     */
    private val backend get() = rule.backend
    private lateinit var api: UrbiApi
    private lateinit var userConfig: UserConfigUseCaseImpl

    @Before
    fun setUp() {
        // Cleared first so a header left by another test cannot carry a session into registration
        // or the config call.
        HelperKotlinNetwork.authHeader = null
        val module = UrbiCoreNetworkModule()
        // as CommonState hands its interceptor to the core client
        val client = module.provideOkhttpClient().newBuilder().addInterceptor(UrbiNetworkInterceptor(null)).build()
        // The backend log later records this host as the first path segment, as in
        // "/api.example/api/v3/user/config".
        api = module.provideUrbiApi(module.provideRetrofit(client, "https://api.example/"))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val external = module.provideOkhttpClientExsternal(context)
        // UrbiNetworkNew takes both the core and external clients; its ConfigUtilityImpl reads and
        // writes the "standard" shared preferences.
        val network = UrbiNetworkNew(context, api, module.provideExsternalApi(module.provideRetrofitExternal(external)),
            ConfigUtilityImpl(context, context.getSharedPreferences("standard", Context.MODE_PRIVATE)), client, external)
        userConfig = UserConfigUseCaseImpl(UserRepositoryImpl(network))
    }

    @After
    fun tearDown() {
        HelperKotlinNetwork.authHeader = null
    }

    @Test
    fun deviceRegistrationOpensTheSessionThatReadsTheUserConfiguration() = runBlocking {
        val info = InfoHelper.createInfo(ApplicationProvider.getApplicationContext(), "inst-1", "urbi", 42)
        // Registration returns the JWT that the backend stores in its devices collection next to
        // the instance id sent in the info.
        val jwt = api.postDeviceV3(InfoRequest(info)).jwt
        // single() fails if zero or several devices carry this JWT, so exactly one registration
        // must have happened.
        assertEquals("inst-1", backend.find("devices", "jwt", jwt).single().get("instanceId").asString)

        // Must be set before execute, or the config request goes out without the session.
        HelperKotlinNetwork.authHeader = jwt
        val config = userConfig.execute()

        // A freshly registered device's user starts with zero rides.
        assertEquals(0, config.totals["rides"])
        // The last log entry shows the config request was the final call made.
        assertEquals("GET /api.example/api/v3/user/config", backend.log.last())
    }

    @Test
    fun anUnknownSessionIsAGenericError() = runBlocking {
        // A token the backend never issued, so it knows no session for it.
        HelperKotlinNetwork.authHeader = "stale-token"

        // safeApiCall turns the failed response into a ResultWrapper instead of throwing.
        val config = HelperKotlinNetwork.safeApiCall(Dispatchers.IO) { api.getUserConfigResponse() }

        assertTrue(config is ResultWrapper.GenericError)
        // the use case the screens call hands the mapped error on
        assertTrue(runCatching { userConfig.execute() }.exceptionOrNull() is UrbiException)
    }
}
