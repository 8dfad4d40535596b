package it.talvelix.di

import it.talvelix.BuildConfig
import it.talvelix.data.source.AuthDataSource
import it.talvelix.data.source.DataDataSource
import it.talvelix.data.source.FirebaseAuthSource
import it.talvelix.data.source.GpsDataSource
import it.talvelix.data.source.ImgDataSource
import it.talvelix.data.source.LocalDataSource
import it.talvelix.network.createWebService
import it.talvelix.network.provideDefaultOkhttpClient
import okhttp3.OkHttpClient
import org.koin.dsl.module

/**
 * One OkHttpClient with the app's headers for every service; the Retrofit data sources that
 * repositoryModule asks for, each on its own server.
 */
val networkModule = module {
    single<OkHttpClient> { provideDefaultOkhttpClient() }
    single<AuthDataSource> { createWebService(get(), BuildConfig.BASE_URL_AUTH) }
    single<DataDataSource> { createWebService(get(), BuildConfig.BASE_URL_DATA) }
    single<GpsDataSource> { createWebService(get(), BuildConfig.BASE_URL_GPS) }
    single<ImgDataSource> { createWebService(get(), BuildConfig.BASE_URL_DATA_IMG) }
    single { LocalDataSource(get()) }
    single { FirebaseAuthSource() }
}
