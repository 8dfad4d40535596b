/*
 * Assembles a PaymentsViewModel by hand: a NetworkModule-built payments service, a
 * PaymentsRepository over it, and a PaymentsConfig holding a parking ticket, the chosen payment
 * method and a completion callback. A test taps confirm, then drains the main looper until the
 * view model either reports a PaymentDetail through the callback or puts an error in its UI state.
 * The outcome is then checked against the backend's secure_tokens collection.
 */
package it.dralelia.paymentskit

import android.app.Activity
import it.dralelia.networkkit.api.payments.PaymentsRemoteDataSourceImpl
import it.dralelia.networkkit.api.payments.repository.PaymentsRepository
import it.dralelia.networkkit.di.NetworkModule
import it.dralelia.paymentskit.domain.DraleliaPaymentTicket
import it.dralelia.paymentskit.domain.DraleliaTicketType
import it.dralelia.paymentskit.ui.PaymentMethodTypeEnum
import it.dralelia.paymentskit.ui.PaymentMethodUiState
import it.talvelix.activities_home.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The payment panel asks the payments service for a secure token for the chosen method. */
@RunWith(RobolectricTestRunner::class)
class PaymentsViewModelTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend
    /**
     * Written only by the SdkParams completion callback. It stays null until the view model
     * reports, and it is reset for each test because JUnit makes a new instance per method.
     */
    private var detail: Result<PaymentDetail>? = null

    /** The view model as PaymentsSdkBuilder and the Hilt modules put it together. */
    private fun viewModel(method: PaymentMethodUiState): PaymentsViewModel {
        val network = NetworkModule()
        val headers = network.provideDynamicHeadersInterceptor()
        // The interceptor carries the base URL and the bearer header. SdkParams below repeats the
        // base URL but passes empty headers, so the Authorization the backend sees comes from this
        // interceptor.
        headers.updateBaseUrl("https://payments.talvelix.it/v7/payments/")
        headers.updateHeaders(mapOf("Authorization" to "Bearer user-1"))
        val service = network.providePaymentsService(network.provideRetrofit(network.provideOkHttpClient(headers), headers))
        val config = PaymentsConfig().apply {
            sdkParams = SdkParams(
                baseUrl = "https://payments.talvelix.it/v7/payments/", headers = emptyMap(), stripePaymentKey = "pk_test",
                isProduction = false,
                paymentTicket = DraleliaPaymentTicket("Sosta", "Via Roma", 250, "EUR", DraleliaTicketType.PARKING),
                selectedPaymentMethod = method,
                completion = { detail = it }
            )
            // A delegate with empty methods: these tests never open the method list or change the
            // method from outside.
            paymentsDelegate = object : PaymentsDelegate {
                override fun openPaymentMethodList(requestActivity: Activity) {}
                override fun updatePaymentMethod(completion: (PaymentMethodUiState) -> Unit) {}
            }
        }
        // The remote data source is passed straight to the repository, without going through
        // providePaymentsRemoteDataSource.
        return PaymentsViewModel(PaymentsRepository(PaymentsRemoteDataSourceImpl(service)), config)
    }

    /**
     * Polls done() for up to 5000 ms, draining the main looper and sleeping 20 ms on each pass,
     * which makes about 250 passes at most. Work finished off the main thread can post back to the
     * looper this way. On timeout it returns quietly, so the assertions that follow report the
     * failure.
     */
    private fun awaitIdle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun payingWithACardGetsASecureTokenForThatPayment() {
        val vm = viewModel(PaymentMethodUiState(PaymentMethodTypeEnum.CREDIT_CARD, "Visa •••• 4242", "card_1", null))
        // One drain lets the initial UI state built from the ticket be published before uiState is
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals("Sosta", vm.uiState.value.paymentsTicketUiState?.title)

        vm.confirmPaymentClicked()
        awaitIdle { detail != null }

        // getOrThrow rethrows the failure if the callback delivered one, so a failed payment shows
        // its own exception here.
        val paid = detail!!.getOrThrow()
        val stored = backend.find("secure_tokens", "payment_id", paid.paymentId)
        assertEquals(paid.paymentSecureToken, stored.single().get("payment_secure_token").asString)
        assertEquals("card_1", stored.single().get("payment_source_id").asString)
        // The stored record links the token to the method's id "card_1" and its type's enum name.
        assertEquals("CREDIT_CARD", stored.single().get("payment_provider").asString)
    }

    @Test
    fun withoutAPaymentMethodTheServiceRefusesAndThePanelShowsTheError() {
        // The default PaymentMethodUiState carries no method, so the service refuses the token
        // request.
        val vm = viewModel(PaymentMethodUiState())
        ShadowLooper.idleMainLooper()

        vm.confirmPaymentClicked()
        awaitIdle { vm.uiState.value.errorWithAction != null }

        // On refusal the completion is never called, the error is set, loading is cleared and no
        // token is stored.
        assertNull(detail)
        assertNotNull(vm.uiState.value.errorWithAction)
        assertFalse(vm.uiState.value.isLoading)
        assertTrue(backend.collection("secure_tokens").isEmpty())
    }
}
