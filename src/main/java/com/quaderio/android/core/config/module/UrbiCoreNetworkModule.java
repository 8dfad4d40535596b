/*
 * Dagger module that assembles the app's HTTP stack. It builds a main OkHttpClient and an
 * "external" one with a disk cache, and three Retrofit instances on top of them: the base URL, the
 * gateway URL and a fixed storage host. The API interfaces are created from those Retrofits, and
 * the network wrapper classes receive the APIs along with both clients. The base and gateway
 * Retrofits share the same unnamed client, so its timeouts, interceptors and pinning apply to
 * both. Most bindings are @Singleton, so each is built once per component.
 */
package com.quaderio.android.core.config.module;

import it.dralelia.networkkit.network.helpers.BackendUrl;
import android.content.Context;
import android.util.Log;

import com.quaderio.android.core.config.ConfigUtility;
import com.quaderio.android.core.config.Constant;
import com.quaderio.android.core.config.retrofit.AnnotatedConverter;
import com.quaderio.android.core.config.retrofit.TLSSocketFactory;
import com.quaderio.android.core.network.BaseUrbiNetwork;
import com.quaderio.android.core.network.ExsternalApi;
import com.quaderio.android.core.network.MobyNetwork;
import com.quaderio.android.core.network.Network;
import com.quaderio.android.core.network.RideNetworkNew;
import com.quaderio.android.core.network.UrbiApi;
import com.quaderio.android.core.network.UrbiAppWrapper;
import com.quaderio.android.core.network.UrbiGwApi;
import com.quaderio.android.core.network.UrbiGwNetwork;
import com.quaderio.android.core.network.UrbiNetworkNew;
import com.quaderio.android.core.network.service.CarsService;
import com.quaderio.android.core.network.utility.BaseGWUrl;
import com.quaderio.android.core.network.utility.BaseUrl;
import com.quaderio.android.core.network.utility.HelperKotlinNetwork;
import com.quaderio.android.core.network.utility.HelperNetwork;
import com.quaderio.android.core.usecases.ClientLoggingUseCase;

import dagger.Provides;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@dagger.Module
public class UrbiCoreNetworkModule {



    public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";
    public static final String READ_TIMEOUT = "READ_TIMEOUT";
    public static final String AUTHORIZATION = "authorization";

    /**
     * Tag used for the failure logs in provideOkhttpClient.
     */
    public static String LOG_TAG = "com.quaderio.android.core.config.module.UrbiCoreNetworkModule";

    @Provides
    @BaseUrl
    String provideBaseUrl() {
        return Constant.getBaseUrl();
    }

    @Provides
    @BaseGWUrl
    String provideGwBaseUrl() {
        return Constant.getBaseGwUrl();
    }



    @Provides
    @Singleton
    OkHttpClient provideOkhttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs headers and full bodies. The interceptor is only attached in DEV or when
        // getForceBeUrbiLog() is set.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .connectTimeout(Network.timeoutCallUrbi, TimeUnit.MILLISECONDS)
                .readTimeout(Network.timeoutCallUrbi, TimeUnit.MILLISECONDS)
                .writeTimeout(Network.timeoutCallUrbi, TimeUnit.MILLISECONDS);

        // App-supplied interceptors are added only when an entry point exists and the list is not
        // empty. Being added first, they run outermost, ahead of logging and
        // BackendUrl.Interceptor.
        if (UrbiAppWrapper.Companion.entryPoint() != null && !UrbiAppWrapper.Companion.interceptors().isEmpty()) {



            for (Interceptor interceptor : Objects.requireNonNull(UrbiAppWrapper.Companion.interceptors())) {
                builder.addInterceptor(interceptor);
            }

        }


        if((HelperNetwork.DEV || HelperKotlinNetwork.getForceBeUrbiLog() )) {
            builder.addInterceptor(logging);
        }

        // DEV and non-DEV builds set up TLS in opposite ways: DEV applies the helper's default
        // certificate checks, and other builds pin the certificate.
        if(HelperNetwork.DEV){

          HelperKotlinNetwork.INSTANCE.useDefaultCertificateChecks(builder);
        }

        if(!HelperNetwork.DEV) {

            try {
                // Pins the production entry-point host to one SHA-256 public-key hash. OkHttp
                // fails the handshake when that host's chain lacks the key, so a server key change
                // requires updating this hash.
                CertificatePinner certificate = new CertificatePinner.Builder()
                        .add(Constant.ENTRY_POINT_PROD, "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                        .build();

                TLSSocketFactory sslSocket = new TLSSocketFactory();

                builder.certificatePinner(certificate);
                // Pairs the custom TLSSocketFactory with the system default trust manager, which
                // OkHttp needs to clean the certificate chain.
                builder.sslSocketFactory(sslSocket,sslSocket.systemDefaultTrustManager());

            } catch (IllegalArgumentException | KeyManagementException | NoSuchAlgorithmException e) {
                Log.d(LOG_TAG, "Failed to create Socket connection ");
                HelperNetwork.traceE(LOG_TAG, Log.getStackTraceString(e));
            }

        }

        // Added last, so it runs innermost and sees each request after all the other interceptors.
        builder.addInterceptor(new BackendUrl.Interceptor());
        return builder.build();
    }

    /**
     * Used for calls to the external storage host. It has fixed 30 000 ms timeouts, carries no
     * logging or pinning, and keeps a response cache in the app cache directory.
     */
    @Provides
    @Singleton
    @Named("external")
    OkHttpClient provideOkhttpClientExsternal(Context context) {
        // 10 × 1024 × 1024 = 10 485 760 bytes of HTTP cache.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(context.getCacheDir(), cacheSize);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient()
                .newBuilder()
                .connectTimeout(Long.valueOf(30000), TimeUnit.MILLISECONDS)
                .readTimeout(Long.valueOf(30000), TimeUnit.MILLISECONDS)
                .writeTimeout(Long.valueOf(30000), TimeUnit.MILLISECONDS)
                .cache(cache)
                .addInterceptor(new BackendUrl.Interceptor())
                .build();
    }

    /**
     * Retrofit requires a base URL whose path ends in '/', so the value from Constant.getBaseUrl
     * must meet that or build() throws.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient, @BaseUrl String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(AnnotatedConverter.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    @Named("gw")
    Retrofit provideRetrofitGw(OkHttpClient okHttpClient, @BaseGWUrl String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(AnnotatedConverter.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }



    /**
     * The fixed host has the root path "/", which satisfies Retrofit's trailing-slash rule. This
     * Retrofit uses the cached external client.
     */
    @Provides
    @Singleton
    @Named("external")
    Retrofit provideRetrofitExternal(@Named("external") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl("https://storage.googleapis.com")
                .addConverterFactory(AnnotatedConverter.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    UrbiApi provideUrbiApi(Retrofit retrofit) {
        // Uses the unnamed Retrofit, so UrbiApi paths resolve against @BaseUrl.
        return retrofit.create(UrbiApi.class);
    }

    @Provides
    @Singleton
    UrbiGwApi provideUrbiGwApi(@Named("gw") Retrofit retrofit) {
        // Built from the "gw" Retrofit, so its paths resolve against @BaseGWUrl.
        return retrofit.create(UrbiGwApi.class);
    }


    @Provides
    @Singleton
    ExsternalApi provideExsternalApi(@Named("external") Retrofit retrofit) {
        // Built from the external Retrofit, so its calls go through the cached client with 30 s
        // timeouts.
        return retrofit.create(ExsternalApi.class);
    }

    @Provides
    @Singleton
    BaseUrbiNetwork provideUrbiNetwork(UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, Context context, OkHttpClient okHttpClient, @Named("external") OkHttpClient okHttpClientExsternal) {
        // Each wrapper gets both clients as well as the APIs.
        return new BaseUrbiNetwork(context, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
    }
    @Provides
    @Singleton
    MobyNetwork proviMobyNetwork(UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, Context context, OkHttpClient okHttpClient, @Named("external") OkHttpClient okHttpClientExsternal) {
        return new MobyNetwork(context, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
    }

    @Provides
    @Singleton
    CarsService provideCarservice() {
        // Takes no injected dependencies; @Singleton keeps one instance per component.
        return new CarsService();
    }

    @Provides
    @Singleton
    RideNetworkNew provideRideNetworkNew(UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, Context context, OkHttpClient okHttpClient, @Named("external") OkHttpClient okHttpClientExsternal) {
        return new RideNetworkNew(context, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
    }

    @Provides
    @Singleton
    UrbiNetworkNew provideUrbiNetworkNew(UrbiApi urbiApi, ExsternalApi exsternalApi, ConfigUtility configUtility, Context context, OkHttpClient okHttpClient, @Named("external") OkHttpClient okHttpClientExsternal, UrbiGwApi urbiGwApi) {
        return new UrbiNetworkNew(context, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
    }

    /**
     * Not scoped, so each injection gets a new use case, all sharing the singleton UrbiNetworkNew.
     */
    @Provides
    ClientLoggingUseCase provideClientLoggingUseCase(UrbiNetworkNew urbiNetworkNew) {
        return new ClientLoggingUseCase(urbiNetworkNew);
    }

    @Provides
    @Singleton
    UrbiGwNetwork provideUrbiGwNetwork(UrbiApi urbiApi, UrbiGwApi urbiGwApi, ExsternalApi exsternalApi, ConfigUtility configUtility, Context context, OkHttpClient okHttpClient, @Named("external") OkHttpClient okHttpClientExsternal) {
        // The only wrapper built here that receives the gateway API.
        return new UrbiGwNetwork(context, urbiApi, urbiGwApi ,exsternalApi, configUtility, okHttpClient, okHttpClientExsternal);
    }


}
