/*
 * Koin module that registers this feature's singletons, so each is built once on first request and
 * shared afterwards. Requests flow from the repository through the remote data source into a
 * Retrofit TripoService, which sends HTTP through an OkHttpClient taken from elsewhere in the
 * graph.
 */
package it.talvelix.feature.tripo.di

import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import it.talvelix.data.source.DraleLiaConverterFactory
import it.talvelix.feature.paymentsSDK.PaymentsPanelWrapper
import it.talvelix.feature.paymentsSDK.PaymentsPanelWrapperImpl
import it.talvelix.feature.tripo.TripoSDKWrapper
import it.talvelix.feature.tripo.TripoSDKWrapperImpl
import it.talvelix.feature.tripo.TripoViewModel
import it.talvelix.feature.tripo.data.source.remote.TripoService
import it.talvelix.feature.tripo.data.source.remote.TripoServiceRemoteDataSource
import it.talvelix.feature.tripo.data.repository.TripoServiceRepositoryImpl
import it.talvelix.feature.tripo.domain.TripoServiceRepository
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val tripoModule = module {

    single<TripoSDKWrapper> {
        TripoSDKWrapperImpl()
    }

    single<TripoService> {

        // Resolved from another loaded module. If none declares an OkHttpClient, Koin fails when
        // TripoService is first requested.
        val draleLiaHttpClient: OkHttpClient = get()
        // Retrofit requires the base URL to end in "/". Relative paths in TripoService resolve
        // beneath it.
        val baseURL = "https://backend.example/authsrv/"

        // Retrofit asks converter factories in the order added, so DraleLiaConverterFactory gets the
        // first chance at each type and Gson only handles what it declines. Lenient Gson accepts
        // malformed JSON instead of failing the call.
        Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(DraleLiaConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(draleLiaHttpClient)
            .build()
            .create(TripoService::class.java)
    }

    // Receives the same single TripoService instance.
    single { TripoServiceRemoteDataSource(get<TripoService>()) }

    single<TripoServiceRepository> { TripoServiceRepositoryImpl(get<TripoServiceRemoteDataSource>()) }

    // Declared as single, so every injection site shares one instance.
    single { TripoViewModel() }

    single<PaymentsPanelWrapper> {
        PaymentsPanelWrapperImpl()
    }
}
