package it.talvelix.feature.services.di

import it.talvelix.feature.services.data.repository.ServicesRepositoryImpl
import it.talvelix.feature.services.data.source.remote.ServicesRemoteDataSource
import it.talvelix.feature.services.domain.repository.ServicesRepository
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

val servicesModule = module {
    // Registered under a qualifier so ServicesRepositoryImpl receives this dispatcher by name; any
    // other CoroutineDispatcher binding stays separate.
    single(named("IODispatcher")) { Dispatchers.IO }

    // A factory, so each injection builds a new repository instance.
    factory<ServicesRepository> {
        ServicesRepositoryImpl(
            get(named("IODispatcher")),
            get<ServicesRemoteDataSource>()
        )
    }
}
