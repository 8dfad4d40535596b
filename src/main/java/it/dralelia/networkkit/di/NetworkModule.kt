/*
 * Dagger module that builds the HTTP stack. One shared DynamicHeadersInterceptor serves two roles:
 * it is an OkHttp interceptor, and it is where Retrofit reads its base URL. Retrofit creates the
 * payments and sharing service implementations. The remote data source interfaces are bound to
 * their injected Impl classes.
 */
package it.dralelia.networkkit.di

import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import it.dralelia.networkkit.api.payments.PaymentsRemoteDataSource
import it.dralelia.networkkit.api.payments.PaymentsRemoteDataSourceImpl
import it.dralelia.networkkit.api.payments.PaymentsService
import it.dralelia.networkkit.api.sharing.SharingRemoteDataSource
import it.dralelia.networkkit.api.sharing.SharingRemoteDataSourceImpl
import it.dralelia.networkkit.api.sharing.SharingService
import it.dralelia.networkkit.network.helpers.BackendUrl
import it.dralelia.networkkit.network.helpers.DynamicHeadersInterceptor
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Singleton, so the instance updated at runtime is the same one every OkHttpClient and
     * Retrofit receives.
     */
    @Provides
    @Singleton
    fun provideDynamicHeadersInterceptor(): DynamicHeadersInterceptor {
        return DynamicHeadersInterceptor()
    }

    /**
     * Interceptors run in the order added, so the body logger sees each request before the dynamic
     * headers are appended and before BackendUrl.Interceptor runs.
     */
    @Provides
    fun provideOkHttpClient(dynamicHeadersInterceptor: DynamicHeadersInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            .addInterceptor(dynamicHeadersInterceptor)
            .addInterceptor(BackendUrl.Interceptor())
            .build()
    }

    /**
     * The base URL is read once, when each Retrofit is built, so a later updateBaseUrl call
     * affects only Retrofit instances provided afterwards.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, dynamicHeadersInterceptor: DynamicHeadersInterceptor): Retrofit =
        Retrofit.Builder()
            .baseUrl(dynamicHeadersInterceptor.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(okHttpClient)
            .build()

    @Provides
    fun providePaymentsService(retrofit: Retrofit): PaymentsService =
        retrofit.create(PaymentsService::class.java)

    @Provides
    fun providePaymentsRemoteDataSource(paymentsRemoteDataSourceImpl: PaymentsRemoteDataSourceImpl): PaymentsRemoteDataSource =
        paymentsRemoteDataSourceImpl

    @Provides
    fun provideSharingService(retrofit: Retrofit): SharingService =
        retrofit.create(SharingService::class.java)

    @Provides
    fun provideSharingRemoteDataSource(sharingRemoteDataSourceImpl: SharingRemoteDataSourceImpl): SharingRemoteDataSource =
        sharingRemoteDataSourceImpl

}
