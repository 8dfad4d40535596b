package it.dralelia.networkkit.network.helpers

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting `it.talvelix.backend` (a system property, e.g. http://127.0.0.1:8080) points the app's
 * backends at one server: a call for https://HOST/PATH goes to <setting>/HOST/PATH. Unset, URLs stay
 * as the code gives them. The app's OkHttp clients carry [BackendUrl.Interceptor]; URLs used outside
 * OkHttp go through [resolve].
 */
object BackendUrl {

    const val SETTING = "it.talvelix.backend"

    @JvmStatic
    fun resolve(url: String): String {
        val backend = System.getProperty(SETTING)?.trimEnd('/')
        if (backend.isNullOrEmpty() || url.startsWith(backend)) return url
        val scheme = url.indexOf("://")
        if (scheme < 0) return url
        return backend + "/" + url.substring(scheme + 3)
    }

    class Interceptor : okhttp3.Interceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
            val request = chain.request()
            val url = request.url.toString()
            val resolved = resolve(url)
            if (resolved == url) return chain.proceed(request)
            return chain.proceed(request.newBuilder().url(resolved.toHttpUrl()).build())
        }
    }
}
