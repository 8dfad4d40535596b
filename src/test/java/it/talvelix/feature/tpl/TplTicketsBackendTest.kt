/*
 * Drives the TPL data layer directly through Koin, with no screen, against the collections behind
 * rule.backend. Before each test, start() starts a Koin context that holds an OkHttp client with
 * BackendUrl.Interceptor, Dispatchers.IO under the name "IODispatcher" and tplModule. It also
 * seeds the "pm_card" secure token and sets Stripe.StandIn's answer to paid. The tests get
 * TplServiceRepository and TicketRepository through getters, so each read resolves from the
 * context started for that test. Successful NetworkResults are unwrapped by data(). Failures are
 * checked by casting to NetworkResult.Error and comparing its HTTP code.
 */
package it.talvelix.feature.tpl

import com.google.gson.JsonObject
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import it.dralelia.networkkit.network.helpers.BackendUrl
import it.talvelix.activities_home.AppRule
import it.talvelix.feature.ticket.data.repository.TicketRepository
import it.talvelix.feature.ticket.data.source.remote.model.ValidateApiModel
import it.talvelix.feature.tpl.data.source.remote.TPL_PAYMENT_POLLING_DELAY_MILLIS
import it.talvelix.feature.tpl.data.source.remote.model.EstimateRequestApiModel
import it.talvelix.feature.tpl.data.source.remote.model.EstimateTicket
import it.talvelix.feature.tpl.data.source.remote.model.PurchaseRequestApiModel
import it.talvelix.feature.tpl.di.tplModule
import it.talvelix.feature.tpl.domain.TplServiceRepository
import it.talvelix.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get

/** Buying, paying with SCA and validating public transport tickets through the app's TPL data layer. */
class TplTicketsBackendTest {

    @get:Rule
    val rule = AppRule()

    @Before
    fun start() {
        // Set before Koin starts and before any repository is resolved, so payment polling in
        // these tests waits only 10 ms between checks.
        TPL_PAYMENT_POLLING_DELAY_MILLIS = 10
        // Every getter below resolves from this context, so it must be started before any test
        // body reads tpl or tickets.
        startKoin {
            modules(
                // what the app's network module gives the TPL services: its OkHttp client
                module {
                    // A single client, so every TPL service resolved in a test shares the same
                    // interceptor.
                    single { OkHttpClient.Builder().addInterceptor(BackendUrl.Interceptor()).build() }
                    // Registered under the qualifier "IODispatcher". A lookup under any other name
                    // would not find it.
                    single(named("IODispatcher")) { Dispatchers.IO }
                },
                tplModule
            )
        }
        // the token the app's payments panel gets for the user's card (CoreRoutes), and Stripe's answer to its charge: paid
        rule.backend.collection("secure_tokens").add(JsonObject().apply { addProperty("payment_secure_token", "pm_card"); addProperty("payment_provider", "CREDIT_CARD") })
        // No test changes this status, so every charge in this class is answered as paid,
        // including the SCA purchase's poolPayment.
        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
    }

    /**
     * A getter, not a stored val. An initializer would run when the class is constructed, before
     * start() has started Koin.
     */
    private val tpl: TplServiceRepository get() = get(TplServiceRepository::class.java)
    private val tickets: TicketRepository get() = get(TicketRepository::class.java)

    /**
     * Casts without checking, so an Error result makes the test fail with a ClassCastException
     * rather than an assertion message.
     */
    private fun <T : Any> NetworkResult<T>.data(): T = (this as NetworkResult.Success<T>).data

    @Test
    fun buyTwoTicketsThenValidateOneForTheMetro() = runBlocking {
        val cities = tpl.getCities(true).data()
        assertEquals(listOf("milano", "roma"), cities.cities.map { it.id })
        val catalog = tpl.getCityCatalog("milano").data()
        val ordinary = catalog.tickets.first { it.name == "Biglietto ordinario" }

        // Two of the same ticket must cost exactly twice its unit price. For example, a unit of
        // 150 cents gives 300.
        val estimate = tpl.estimate("milano", EstimateRequestApiModel(listOf(EstimateTicket(ordinary.id, 2)))).data()
        assertEquals(2 * ordinary.amountInCents, estimate.amountInCents)

        // Pays with the token seeded in start(). Below the threshold no SCA is asked, so the ids
        // come back at once, one per ticket.
        val purchase = tpl.purchase("milano", PurchaseRequestApiModel("pm_card", listOf(EstimateTicket(ordinary.id, 2)))).data()
        assertFalse(purchase.isSCARequired)
        assertEquals(2, purchase.purchasedTicketsIds.size)

        val id = purchase.purchasedTicketsIds.first()
        // A bought ticket starts inactive. Validating it at "METRO" activates it, and its QR code
        // must contain its pnr and expire in the future.
        assertFalse(tickets.ticket(id).data().active)
        val validated = tickets.validateTicket(ValidateApiModel(id, "METRO")).data()
        assertTrue(validated.active)
        assertTrue(validated.qrCode!!.code!!.contains(validated.pnr!!))
        assertTrue(validated.expireAt!!.time > System.currentTimeMillis())
    }

    @Test
    fun aPurchaseAboveTheThresholdWaitsForScaThenIssuesItsTickets() = runBlocking {
        val carnet = tpl.getCityCatalog("milano").data().tickets.first { it.name == "Carnet 10 viaggi" }
        val purchase = tpl.purchase("milano", PurchaseRequestApiModel("pm_card", listOf(EstimateTicket(carnet.id, 2)))).data()
        // Above the threshold the purchase returns a client secret and issues nothing until the
        // payment is confirmed.
        assertTrue(purchase.isSCARequired)
        assertNotNull(purchase.clientSecret)
        assertTrue(purchase.purchasedTicketsIds.isEmpty())

        // Only the first emission is read, so it must already report the payment as confirmed and
        // the two tickets as issued.
        val paid = tpl.poolPayment(purchase.paymentId).first().data()
        assertFalse(paid.waitingSCA)
        assertEquals(2, paid.purchasedTicketsIds!!.size)
    }

    @Test
    fun refusedPurchasesAndValidations() = runBlocking {
        // The Rome ticket whose maxQuantity is 5, so a quantity of 6 goes one past its limit.
        val bit = tpl.getCityCatalog("roma").data().tickets.first { it.maxQuantity == 5 }
        // An empty payment token must be refused with 402 before any ticket is issued.
        val unpaid = tpl.purchase("roma", PurchaseRequestApiModel("", listOf(EstimateTicket(bit.id, 1))))
        assertEquals(402, (unpaid as NetworkResult.Error).code)
        val tooMany = tpl.estimate("roma", EstimateRequestApiModel(listOf(EstimateTicket(bit.id, 6))))
        assertEquals(422, (tooMany as NetworkResult.Error).code)

        // A paid purchase of one ticket, so there is a real id for the validation checks below.
        val id = tpl.purchase("roma", PurchaseRequestApiModel("pm_card", listOf(EstimateTicket(bit.id, 1)))).data().purchasedTicketsIds.first()
        // Rome's tickets have no metro entry
        val wrongEntry = tickets.validateTicket(ValidateApiModel(id, "METRO"))
        assertEquals(422, (wrongEntry as NetworkResult.Error).code)
        // An id that was never issued answers 404, not a generic error.
        assertEquals(404, (tickets.ticket("tkt_unknown") as NetworkResult.Error).code)
    }
}
