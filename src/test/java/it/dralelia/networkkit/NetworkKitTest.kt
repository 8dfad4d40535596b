/*
 * Builds the networking stack from NetworkModule's providers in dependency order (headers
 * interceptor, OkHttp client, Retrofit, services, remote data sources, repositories) and drives
 * the sharing and payments repositories against the backend that AppRule exposes. One interceptor
 * instance is handed to both the client and Retrofit, so base URL and header changes made through
 * it reach every request. Each test reads the NetworkResult subclass it gets back, then checks the
 * backend's request log or its stored secure tokens.
 */
package it.dralelia.networkkit

import it.dralelia.networkkit.api.payments.PaymentsRemoteDataSourceImpl
import it.dralelia.networkkit.api.payments.models.SecureTokenApiModel
import it.dralelia.networkkit.api.payments.models.SecureTokenApiRequest
import it.dralelia.networkkit.api.payments.repository.PaymentsRepository
import it.dralelia.networkkit.api.sharing.SharingRemoteDataSourceImpl
import it.dralelia.networkkit.api.sharing.models.VehicleApiModel
import it.dralelia.networkkit.api.sharing.repository.SharingRepository
import it.dralelia.networkkit.di.NetworkModule
import it.dralelia.networkkit.network.helpers.NetworkResult
import it.talvelix.activities_home.AppRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** networkkit's services through the app's own Retrofit/OkHttp set-up, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkKitTest {
    @get:Rule
    val rule = AppRule()
    /**
     * A getter rather than a stored value, so each read takes rule.backend at that moment, after
     * the rule has started, not while the test object is being constructed.
     */
    private val backend get() = rule.backend
    private val module = NetworkModule()
    /**
     * This single interceptor goes to both provideOkHttpClient and provideRetrofit below, so the
     * base URL set in setUp and the Authorization header set in a test apply to calls made through
     * either repository.
     */
    private val headers = module.provideDynamicHeadersInterceptor()
    private lateinit var sharing: SharingRepository
    private lateinit var payments: PaymentsRepository

    @Before
    fun setUp() {
        // as PaymentsSdkBuilder sets them up for the payments panel
        headers.updateBaseUrl("https://payments.example/datasrv/v7/payments/")
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(headers), headers)
        sharing = SharingRepository(module.provideSharingRemoteDataSource(SharingRemoteDataSourceImpl(module.provideSharingService(retrofit))))
        payments = PaymentsRepository(module.providePaymentsRemoteDataSource(PaymentsRemoteDataSourceImpl(module.providePaymentsService(retrofit))))
    }

    @Test
    fun vehiclesAroundAPointComeFromTheBackend() = runBlocking {
        val result = sharing.getVehicles(45.0710, 7.6875, 500.0)

        assertTrue(result is NetworkResult.Success<*>)
        val vehicles = (result as NetworkResult.Success<List<VehicleApiModel>>).data
        assertEquals(listOf("zity-101", "zity-102"), vehicles.map { it.id })
        assertEquals("Via Po, Torino", vehicles[1].location.address)
        // The logged entry joins the base URL's host and path with "vehicles", which shows the
        // request followed the updated base URL.
        assertEquals("GET /payments.example/datasrv/v7/payments/vehicles", backend.log.last())
    }

    @Test
    fun secureTokenIsKeptForTheSignedInUserAndItsScaDeleted() = runBlocking {
        // JUnit creates a fresh test instance, and with it a fresh interceptor, for each method,
        // so this header exists only in this test.
        headers.updateHeaders(mapOf("Authorization" to "Bearer user-7"))

        val token = payments.secureToken(SecureTokenApiRequest("stripe", "src_1", null))

        assertTrue(token is NetworkResult.Success<*>)
        val paymentId = (token as NetworkResult.Success<SecureTokenApiModel>).data.paymentId
        // single() fails if zero or several tokens match the id; the stored "user" comes from the
        // bearer value set above.
        assertEquals("user-7", backend.find("secure_tokens", "payment_id", paymentId).single().get("user").asString)
        assertTrue(payments.deleteSca(paymentId) is NetworkResult.Success<*>)
        // After deleteSca the record with that payment_id is gone from the collection.
        assertTrue(backend.find("secure_tokens", "payment_id", paymentId).isEmpty())
    }

    @Test
    fun backendErrorsArriveWithTheirTitleAndMessage() = runBlocking {
        // No Authorization header is set in this test, so the backend refuses the call.
        val result = payments.secureToken(SecureTokenApiRequest("stripe", "src_1", null))

        // The cast throws if a Success came back, which fails the test before the code, title and
        // message are checked.
        val error = result as NetworkResult.Error<*>
        assertEquals(401, error.code)
        assertEquals("Unauthorized", error.title)
        assertEquals("Sign in to add a payment method", error.message)
    }
}
