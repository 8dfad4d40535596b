/*
 * Dagger module of singleton providers for app-wide dependencies: the application Context, two
 * SharedPreferences told apart by @Named, a plain Gson, Google Play services availability, the
 * fused location client and a main-thread RxJava Scheduler. The payment-mode and user-mobility
 * service implementations are built from these same bindings, so they share one Gson and the same
 * preference instances. provideContext re-exposes the @ApplicationContext as an unqualified
 * Context, which the two preference providers and provideUserMobilityServicesImpl consume.
 */
package com.quaderio.android.core.config.module

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.quaderio.android.core.config.date.impl.UrbiPaymentModeServicesImpl
import com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl
import com.quaderio.android.core.utility.BiometricUtil
import com.quaderio.android.core.utility.WrapContextImpl
import com.quaderio.android.model.utility.java.config.KeySupportImpl
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Named
import javax.inject.Singleton

@Module
object UrbiCoreAppModule {

    @Provides
    @Singleton
    @Named("standard_preference")
    fun provideSharedPrefsStandard(
        context: Context
    ): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Built once through KeySupportImpl under the fixed name given; both service providers below
     * request it with this same "encripted_preference" string.
     */
    @Provides
    @Singleton
    @Named("encripted_preference")
    fun provideSharedPrefsEncrypted(
        context: Context
    ): SharedPreferences = KeySupportImpl.createEncryptedSharedPref(
        context,
        "com.quaderio.android.core"
    )

    /**
     * A Gson with no registered type adapters, separate from the adapter-laden instance in
     * AnnotatedConverter.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson =
        GsonBuilder()
            .create()

    @Provides
    @Singleton
    fun biometricUtil(): BiometricUtil = BiometricUtil()

    @Provides
    @Singleton
    fun provideGoogleApiAvailability(): GoogleApiAvailability =
        GoogleApiAvailability.getInstance()

    @Provides
    @Singleton
    fun provideUrbiPaymentModeServicesImpl(
        wrapContext: WrapContextImpl,
        @Named("encripted_preference") sharedPreferences: SharedPreferences, gson: Gson
    ): UrbiPaymentModeServicesImpl =
        UrbiPaymentModeServicesImpl(wrapContext, sharedPreferences, gson)

    @Provides
    @Singleton
    fun provideUserMobilityServicesImpl(
        context: Context,
        @Named("encripted_preference") encryptedSharedPreferences: SharedPreferences,
        @Named("standard_preference")
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): UserMobilityServicesImpl =
        UserMobilityServicesImpl(context, encryptedSharedPreferences, sharedPreferences, gson)

    @Provides
    @AndroidScheduler
    @Singleton
    fun androidScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Bound to the application context rather than a shorter-lived one.
     */
    @Provides
    @Singleton
    fun provideFusedLocationProviderClient(@ApplicationContext app: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(app)

    // exposing the Application context as a plain Context

    @Provides
    @Singleton
    fun provideContext(@ApplicationContext app: Context) = app
}
