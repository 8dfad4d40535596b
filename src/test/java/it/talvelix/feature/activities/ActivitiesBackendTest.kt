/*
 * Exercises ServicesRepository against the rule's backend through Koin, wired with an OkHttpClient
 * that carries BackendUrl's interceptor, plus servicesModule. The first test starts a parking with
 * the Backend.parking helper, then lists it, fetches it, reports a problem on it and looks it up
 * as the wrong kind. The second test asks the shop catalogue at two points. The repository calls
 * are suspend functions run in runBlocking, and their NetworkResult values are unwrapped by
 * data().
 */
package it.talvelix.feature.activities

import it.dralelia.networkkit.network.helpers.BackendUrl
import it.talvelix.activities_home.AppRule
import it.talvelix.feature.services.di.servicesModule
import it.talvelix.feature.services.domain.model.ServiceType
import it.talvelix.feature.services.domain.repository.ServicesRepository
import it.talvelix.network.NetworkResult
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get

/** The activities lists, a detail, an anomaly report and the services catalogue through the app's services repository. */
class ActivitiesBackendTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun start() {
        // The client is declared as a single, so any definition asking Koin for an OkHttpClient
        // gets this one with BackendUrl's interceptor.
        startKoin {
            modules(module { single { OkHttpClient.Builder().addInterceptor(BackendUrl.Interceptor()).build() } }, servicesModule)
        }
    }

    /**
     * Looked up on each access from the Koin context that start() creates.
     */
    private val services: ServicesRepository get() = get(ServicesRepository::class.java)

    /**
     * Casts to Success; an Error result fails the test with a ClassCastException.
     */
    private fun <T : Any> NetworkResult<T>.data(): T = (this as NetworkResult.Success<T>).data

    @Test
    fun listsDetailAndAnomaly() = runBlocking {
        // Passing null for the token and ended = false leaves the parking ongoing, so it appears
        // in the ongoing list.
        val started = backend.parking(null, ended = false)
        val ongoing = services.activitiesOngoing().data().activities
        assertEquals(listOf(ServiceType.PARKING to started), ongoing.map { it.type to it.id })
        val parking = services.activityParking(ongoing.first().id).data()
        assertEquals("Panda AB123CD", parking.vehicle)
        assertTrue(parking.allowAnomaly)
        // Paid when it ends: no receipt yet
        assertEquals(null, parking.receiptUrl)

        // "nope" is not an e-mail address, so the backend answers 422 and the report is not
        // accepted.
        val badEmail = services.submitAnomaly(parking.id, "PARKING", "Il parcometro non funziona", "nope")
        assertEquals(422, (badEmail as NetworkResult.Error).code)
        val reported = services.submitAnomaly(parking.id, "PARKING", "Il parcometro non funziona", "mario@example.org").data()
        assertTrue(reported.hasAnomaly)
        // Once a problem is reported, the parking no longer allows another report.
        assertFalse(services.activityParking(parking.id).data().allowAnomaly)
        // Asking for the parking's id as a train activity gives 404, because the id is looked up
        // per activity type.
        assertEquals(404, (services.activityTrain(parking.id) as NetworkResult.Error).code)
    }

    @Test
    fun theCatalogueOffersACityServiceOnlyNearThatCity() = runBlocking {
        val inMilan = services.shop(45.46, 9.18, "Piazza Duomo, Milano").data().shopServices
        // One bus service: the nearest city's, offered only near it
        assertTrue(inMilan.single { it.type == "TPL" }.run { cityId == "milano" && serviceAvailable })
        // A point far from Milan still gets a TPL entry, but with serviceAvailable false.
        assertFalse(services.shop(44.49, 11.34, null).data().shopServices.single { it.type == "TPL" }.serviceAvailable)
        // Uses first rather than single, since more than one TAXI entry may be listed.
        assertTrue(inMilan.first { it.type == "TAXI" }.serviceAvailable)
    }
}
