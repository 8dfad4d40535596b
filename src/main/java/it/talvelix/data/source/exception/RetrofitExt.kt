/*
 * Maps RxJava errors from Retrofit to the app's exception types and unwraps Result-wrapped
 * responses. HTTP errors go through getMessage, which builds an ApiException from the error body;
 * I/O and other failures become NetworkException.
 */
package it.talvelix.data.source.exception

import com.google.gson.Gson
import io.reactivex.Observable
import it.talvelix.data.model.GenericError
import it.talvelix.data.model.GenericErrorV6
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result

fun <T> Observable<T>.onErrorCheckRetrofitException(): Observable<T> = onErrorResumeNext { t: Throwable ->
    t.stackTrace
    // SocketTimeoutException is an IOException, so it is matched before the IOException branch to
    // be reported as a timeout.
    when (t) {
        is HttpException -> getMessage(t)
        is SocketTimeoutException -> Observable.error(NetworkException.timeout(t))
        is IOException -> Observable.error(NetworkException.noNetwork(t))
        is UnknownHostException -> Observable.error(NetworkException.noNetwork(t))
        else -> Observable.error(NetworkException.generic(t))
    }
}

/**
 * Example: a path starting with "v6" gives "6" after dropping the first character, so version 6;
 * "api" gives "pi", not a number, so the legacy branch runs.
 */
fun <T> getMessage(t: HttpException): Observable<T> {
    //  Versione API dal primo segmento del path (es. "v6"); dalla v6 l'errorBody contiene title e messaggio.
    val apiVersion =
        t.response()?.raw()?.request?.url?.pathSegments?.getOrNull(0)?.takeIf { it.isNotEmpty() }?.substring(1)?.toIntOrNull()

    // An OkHttp body can be read only once, so the string is kept for both branches.
    val errorBodyString = t.response()?.errorBody()?.string()

    //  Solo dalla v6 possiamo personalizzare gli errori
    return if (apiVersion != null && apiVersion in 6..Int.MAX_VALUE) {

        val error = Gson().fromJson(errorBodyString, GenericErrorV6::class.java)
        Observable.error(ApiException.create(error?.userMessage, t))

    } else {

        // Estraggo il messaggio dalla API
        val message =
            errorBodyString?.let {
                Gson().fromJson(errorBodyString, GenericError::class.java)?.run {
                    this.msg ?: this.message
                }
            } ?: ""

        Observable.error(ApiException.create(if (message.isEmpty()) t.message() else message,
            t, t.code(), errorBodyString ?: ""))
    }
}

/**
 * The listed codes give true even without a body; for other codes, or a Result with no response, a
 * missing body emits the Result's error, or a bare Throwable when it has none.
 */
fun <T> Observable<Result<T>>.handleEmptyBodyResponse(): Observable<Boolean> {
    return flatMap { response ->
        val httpCode = response.response()?.code()

        when (httpCode) {
            200, 201, 202, 204 -> Observable.just(true)
            else -> if (response.response()?.body() == null) Observable.error(response.error() ?: Throwable()) else Observable.just(true)
        }
    }
}

/**
 * Same rules as handleEmptyBodyResponse, but the error path is passed through
 * onErrorCheckRetrofitException so failures arrive as mapped app exceptions.
 */
fun Observable<Result<String>>.handleStringBodyResponse(): Observable<String> {
    return flatMap { response ->
        val httpCode = response.response()?.code()

        when (httpCode) {
            // A null body becomes an empty string.
            200, 201, 202, 204 -> Observable.just(response.response()?.body() ?: "")
            else -> if (response.response()?.body() == null) Observable.error<String>(response.error() ?: Throwable()).onErrorCheckRetrofitException() else Observable.just(response.response()?.body().toString())
        }
    }
}
