/*
 * Wires the TPL and ticket features into a Koin module. Each Retrofit service is built on the
 * injected OkHttpClient with lenient Gson, wrapped by a remote data source, and exposed through a
 * repository that receives the dispatcher named "IODispatcher". The OkHttpClient and that
 * dispatcher are not declared here, so resolution fails unless a module loaded alongside this one
 * provides them.
 */
package it.talvelix.feature.tpl.di

import com.google.gson.GsonBuilder
import it.talvelix.feature.ticket.data.repository.TicketRepository
import it.talvelix.feature.ticket.data.repository.TicketRepositoryImpl
import it.talvelix.feature.ticket.data.source.remote.TicketRemoteDataSource
import it.talvelix.feature.ticket.data.source.remote.TicketService
import it.talvelix.feature.ticket.ui.TplTicketViewModel
import it.talvelix.feature.tpl.data.repository.TplServiceRepositoryImpl
import it.talvelix.feature.tpl.data.source.remote.TPL_BASE_URL
import it.talvelix.feature.tpl.data.source.remote.TplService
import it.talvelix.feature.tpl.data.source.remote.TplServiceRemoteDataSource
import it.talvelix.feature.tpl.domain.TplServiceRepository
import it.talvelix.feature.tpl.ui.TplViewModel
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val tplModule = module {

    // Retrofit rejects a base URL whose path does not end in '/', so the concatenated TPL_BASE_URL
    // must end with one. setLenient lets Gson parse responses that are not strict JSON.
    single<TplService> {
        val okHttpClient = get<OkHttpClient>()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.example/datasrv/" + TPL_BASE_URL)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setLenient().create()
                )
            )
            .client(okHttpClient)
            .build()
        retrofit.create(TplService::class.java)
    }

    single {
        TplServiceRemoteDataSource(
            tplService = get()
        )
    }

    // Bound to the interface type, so consumers must request TplServiceRepository to get this
    // instance.
    single<TplServiceRepository> {
        TplServiceRepositoryImpl(
            defaultDispatcher = get(named("IODispatcher")),
            tplServiceRemoteDataSource = get()
        )
    }

    // Uses the same base URL and client as TplService but builds its own Retrofit instance.
    single<TicketService> {
        val okHttpClient = get<OkHttpClient>()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.example/datasrv/" + TPL_BASE_URL)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setLenient().create()
                )
            )
            .client(okHttpClient)
            .build()
        retrofit.create(TicketService::class.java)
    }

    single {
        TicketRemoteDataSource(
            ticketService = get()
        )
    }

    single<TicketRepository> {
        TicketRepositoryImpl(
            defaultDispatcher = get(named("IODispatcher")),
            ticketRemoteDataSource = get()
        )
    }

    // Declared with single, so every injection returns the same TplViewModel instance.
    single {
        TplViewModel()
    }

    single {
        TplTicketViewModel()
    }
}
