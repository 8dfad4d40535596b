/*
 * Declares a Koin module that builds repositories from data sources resolved by type; each get()
 * needs a binding for that type in a loaded module, or resolution fails when the repository is
 * requested.
 */
package it.talvelix.di

import it.talvelix.data.repository.StaticRepository
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.data.source.AuthDataSource
import it.talvelix.data.source.DataDataSource
import it.talvelix.data.source.FirebaseAuthSource
import it.talvelix.data.source.GpsDataSource
import it.talvelix.data.source.ImgDataSource
import it.talvelix.data.source.LocalDataSource
import org.koin.dsl.module

val repositoryModule = module {
    // factory builds a new repository on every injection, so consumers share no repository state.
    factory {
        DraleliaRepository(
            get<DataDataSource>(),
            get<AuthDataSource>(),
            get<GpsDataSource>(),
            get<ImgDataSource>(),
            get<LocalDataSource>(),
            get<FirebaseAuthSource>()
        )
    }

    factory {
        StaticRepository(
            localDataSource = get<LocalDataSource>()
        )
    }
}
