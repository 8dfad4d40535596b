/*
 * An OkHttp interceptor that rebuilds each outgoing request, adding a bearer token and a user id
 * when they are given, plus fixed user-scope and Italian-language headers.
 */
package it.talvelix.parkingstop.commons.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeadersInterceptor(
    private val authToken: String? = null,
    val authUserId: String? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder: Request.Builder = chain.request().newBuilder()

        authToken?.let { token ->
            requestBuilder.addHeader("Authorization", "Bearer $token")
        }
        authUserId?.let {
            requestBuilder.addHeader("x-auth-user-id", it)
        }
        requestBuilder.addHeader("x-auth-scope", "USER")
        requestBuilder.addHeader("x-auth-language", "it")

        // The rebuilt request, not the original one, is passed down the chain.
        return chain.proceed(requestBuilder.build())
    }
}
