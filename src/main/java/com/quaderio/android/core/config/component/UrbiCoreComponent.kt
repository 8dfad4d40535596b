/*
 * Lists what consumers of this injection component can obtain: the app context, Gson, the network
 * clients and services, and the two payment and mobility storage services. Retrofit, OkHttpClient
 * and SharedPreferences each appear twice with the same type. The @Named qualifier on one of each
 * pair is what tells them apart.
 */
package com.quaderio.android.core.config.component

import android.content.Context
import android.content.SharedPreferences

import com.quaderio.android.core.config.date.impl.UrbiPaymentModeServicesImpl
import com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl
import com.quaderio.android.core.network.ATMNetwork
import com.quaderio.android.core.network.BaseUrbiNetwork
import com.quaderio.android.core.network.MobyNetwork
import com.quaderio.android.core.network.RideNetworkNew
import com.quaderio.android.core.network.ShopNetwork
import com.quaderio.android.core.network.TripoNetwork
import com.quaderio.android.core.network.UrbiNetworkNew
import com.quaderio.android.core.network.service.CarsService
import com.google.gson.Gson

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit

interface UrbiCoreComponent {
    fun context(): Context
    fun gson(): Gson
    fun retrofit(): Retrofit
    /**
     * Without the "external" qualifier this would collide with retrofit() above, since both return
     * Retrofit.
     */
    @Named("external")
    fun retrofitExternal(): Retrofit
    fun urbiPaymentModeServicesImpl(): UrbiPaymentModeServicesImpl
    fun userMobilityServicesImpl(): UserMobilityServicesImpl

    fun okHttpClient(): OkHttpClient
    @Named("external")
    fun okHttpClientExsternal(): OkHttpClient

    /**
     * The qualifier strings must match the injection sites exactly, spelling included:
     * UserMobilityServicesImpl and TripSearchIdEtaSupportImpl request "standard_preference" and
     * "encripted_preference".
     */
    @Named("standard_preference")
    fun sharedPreferences(): SharedPreferences

    @Named("encripted_preference")
    fun encryptedSharedPreferences(): SharedPreferences

    //client
    fun mobyNetwork(): MobyNetwork
    fun tripoNetwork(): TripoNetwork
    fun rideNetworkNew(): RideNetworkNew
    fun atmNetwork(): ATMNetwork
    fun shopNetwork(): ShopNetwork
    fun urbiNetworkNew(): UrbiNetworkNew
    fun baseUrbiNetwork(): BaseUrbiNetwork

    fun carService(): CarsService
}
