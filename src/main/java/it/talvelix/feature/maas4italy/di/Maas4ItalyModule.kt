/*
 * Declares Koin singletons for a Retrofit service, a remote data source and a repository. Each
 * get() resolves its dependency by type from the Koin graph, so an OkHttpClient must be provided
 * by another loaded module.
 */
package it.talvelix.feature.maas4italy.di

import com.google.gson.GsonBuilder
import it.talvelix.feature.maas4italy.data.repository.Maas4ItalyRepository
import it.talvelix.feature.maas4italy.data.repository.Maas4ItalyRepositoryImpl
import it.talvelix.feature.maas4italy.data.source.remote.Maas4ItalyService
import it.talvelix.feature.maas4italy.data.source.remote.Maas4italyRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val maas4ItalyModule = module {
    single<Maas4ItalyService> {
        // Lenient Gson accepts malformed JSON, and Retrofit requires the base URL to end with a
        // slash.
        Retrofit.Builder()
            .baseUrl("https://maas.example/datasrv/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(get<OkHttpClient>())
            .build()
            .create(Maas4ItalyService::class.java)
    }

    single<Maas4italyRemoteDataSource> {
        Maas4italyRemoteDataSource(
            get()
        )
    }
    single<Maas4ItalyRepository> {
        // Needs a dispatcher registered under the "IODispatcher" qualifier, or resolution fails.
        Maas4ItalyRepositoryImpl(get<CoroutineDispatcher>(named("IODispatcher")),
            get())
    }
}
