/*
 * Registers the services feature in Koin: a dispatcher named IODispatcher, a Retrofit-built
 * ServicesService, one shared data source wrapping it, and a repository built from both. Building
 * the service resolves an OkHttpClient, so one must be registered in the same Koin graph.
 */
package it.talvelix.feature.services.di

import it.talvelix.feature.services.data.repository.ServicesRepositoryImpl
import it.talvelix.BuildConfig
import it.talvelix.feature.services.data.source.remote.ServicesRemoteDataSource
import it.talvelix.feature.services.data.source.remote.ServicesService
import it.talvelix.feature.services.domain.repository.ServicesRepository
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val servicesModule = module {
    single(named("IODispatcher")) { Dispatchers.IO }

    // The activities and shop API on the data server, and its data source.
    single<ServicesService> {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL_DATA)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(get<OkHttpClient>())
            .build()
            .create(ServicesService::class.java)
    }
    single { ServicesRemoteDataSource(get()) }

    // factory makes a new repository for each injection, though the service and data source it
    // receives are shared singletons.
    factory<ServicesRepository> {
        ServicesRepositoryImpl(
            get(named("IODispatcher")),
            get<ServicesRemoteDataSource>()
        )
    }
}
