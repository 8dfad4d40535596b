/*
 * Koin module that wires the payments feature as a chain. A Retrofit-built PaymentsService feeds
 * the remote data source, and that source feeds the repository implementation. Each one is
 * registered as a single and built on first request by type. An OkHttpClient must be resolvable in
 * the Koin graph when PaymentsService is first requested.
 */
package it.talvelix.feature.payments.di

import com.google.gson.GsonBuilder
import it.talvelix.feature.payments.PaymentsPanelViewModel
import it.talvelix.feature.payments.data.repository.PaymentsServiceRepositoryImpl
import it.talvelix.feature.payments.data.source.remote.PaymentsService
import it.talvelix.feature.payments.data.source.remote.PaymentsServiceRemoteDataSource
import it.talvelix.feature.payments.domain.PaymentsServiceRepository
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val paymentsModule = module {
    single<PaymentsService> {
        val baseUrl = "https://backend.example/datasrv/"
        // The lenient Gson converter lets response parsing accept JSON that strict mode would
        // reject. The shared OkHttpClient is fetched from Koin.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder()
                    .setLenient()
                    .create())
            )
            .client(get<OkHttpClient>())
            .build()

        // Retrofit generates the PaymentsService implementation from the interface's annotations.
        retrofit.create(PaymentsService::class.java)
    }
    single<PaymentsServiceRemoteDataSource> { PaymentsServiceRemoteDataSource(get<PaymentsService>()) }
    single<PaymentsServiceRepository> { PaymentsServiceRepositoryImpl(get<PaymentsServiceRemoteDataSource>()) }
    // As a single, every request for the view model returns the same instance.
    single<PaymentsPanelViewModel> { PaymentsPanelViewModel() }
}
