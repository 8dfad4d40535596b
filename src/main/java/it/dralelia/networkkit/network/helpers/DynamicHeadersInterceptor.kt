/*
 * OkHttp interceptor that appends the current runtime header map to every request. The base URL is
 * only stored here for others to read, and intercept never uses it.
 */
package it.dralelia.networkkit.network.helpers

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class DynamicHeadersInterceptor @Inject constructor() : Interceptor {
    /**
     * Stays null until updateHeaders is called, and until then requests keep their original
     * headers.
     */
    private var dynamicHeaders: Map<String, String>? = null
    var baseUrl: String = ""

    fun updateHeaders(headers: Map<String, String>) {
        dynamicHeaders = headers
    }

    fun updateBaseUrl(url: String) {
        baseUrl = url
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Headers are added rather than set, so a name already on the request ends up with both
        // values.
        val newHeaders = request.headers.newBuilder()

        // Aggiungi headers dinamici
        dynamicHeaders?.forEach { (name, value) ->
            newHeaders.add(name, value)
        }

        return chain.proceed(
            request.newBuilder()
                .headers(newHeaders.build())
                .build()
        )
    }
}
