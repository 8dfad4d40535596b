/*
 * Drives the Maas4Italy repository against the backend that AppRule provides, through a Koin graph
 * the test starts itself. The single test lists the cities and then registers a Milan user. It
 * checks a refused code, a successful one, and a second code refused once the user is registered.
 */
package it.talvelix.feature.maas4italy

import it.dralelia.networkkit.network.helpers.BackendUrl
import it.talvelix.activities_home.AppRule
import it.talvelix.feature.maas4italy.data.repository.Maas4ItalyRepository
import it.talvelix.feature.maas4italy.di.maas4ItalyModule
import it.talvelix.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get

/** Registering to Maas4Italy through the app's repository: a city's code once, a Rome tax code. */
class Maas4ItalyRegistrationBackendTest {

    @get:Rule
    val rule = AppRule()

    @Before
    fun start() {
        // Koin gets the HTTP client with BackendUrl's interceptor and the dispatcher named
        // IODispatcher next to maas4ItalyModule, so the repository can be built from the graph.
        startKoin {
            modules(
                module {
                    single { OkHttpClient.Builder().addInterceptor(BackendUrl.Interceptor()).build() }
                    single(named("IODispatcher")) { Dispatchers.IO }
                },
                maas4ItalyModule
            )
        }
    }

    /**
     * This is resolved from the global Koin context on every read, so it works only after start
     * has run.
     */
    private val repository: Maas4ItalyRepository get() = get(Maas4ItalyRepository::class.java)

    @Test
    fun aMilanCodeRegistersOnceAndAWrongOneIsRefused() = runBlocking {
        // Each cast fails the test with a ClassCastException when the other kind of NetworkResult
        // comes back.
        val cities = (repository.cities() as NetworkResult.Success).data.cities
        assertEquals(listOf("ROMA", "MILANO"), cities.map { it.id })
        // The order matters: the wrong code is tried first, the right one then registers the user,
        // and a further code for the same user gets 409.
        val wrong = repository.experimentation("MILANO", "NOPE") as NetworkResult.Error
        assertEquals(422, wrong.code)
        assertEquals("Codice non valido", wrong.title)
        val ok = repository.experimentation("MILANO", "MAASMI01") as NetworkResult.Success
        assertTrue(ok.data.user.activated)
        assertEquals(409, (repository.experimentation("MILANO", "MAASMI02") as NetworkResult.Error).code)
    }
}
