/*
 * Checks how onErrorCheckRetrofitException turns a failed Rx stream's error into the app's
 * exceptions. An HTTP error becomes an ApiException read from the response body, and the API
 * version in the URL path decides which fields are read. Any other throwable becomes a
 * NetworkException whose type depends on the throwable's class.
 */
package it.talvelix.data.source.exception

import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

/** How a failed call reaches the screens: the server's message for HTTP errors, a network kind otherwise. */
class RetrofitExtTest {

    /**
     * Builds a 400 response whose URL carries the version segment that the mapping checks, with
     * body as the JSON payload.
     */
    private fun httpError(path: String, body: String): HttpException {
        val raw = okhttp3.Response.Builder()
            .request(Request.Builder().url("https://authsrv.example.test/$path").build())
            .protocol(Protocol.HTTP_1_1).code(400).message("Bad Request").build()
        return HttpException(Response.error<Any>(body.toResponseBody("application/json".toMediaType()), raw))
    }

    /**
     * Passes the error through the operator and takes the one error the test observer saw;
     * single() fails on none or on several.
     */
    private fun failureOf(t: Throwable): Throwable =
        Observable.error<Any>(t).onErrorCheckRetrofitException().test().errors().single()

    @Test
    fun fromV6TheServersUserMessageIsShown() {
        val e = failureOf(httpError("v6/users/signin", """{"userMessage":{"title":"Oops","text":"Number not valid"}}""")) as ApiException

        assertEquals("Oops", e.dialogTitle)
        assertEquals("Number not valid", e.dialogMessage)
    }

    @Test
    fun beforeV6MsgIsPreferredToMessageAndTheStatusIsKept() {
        // Both fields are present, to show that msg wins over message for paths before v6.
        val e = failureOf(httpError("v5/users/signin", """{"message":"generic","msg":"Code expired"}""")) as ApiException

        assertEquals("Code expired", e.dialogMessage)
        assertEquals(400, e.code)
    }

    @Test
    fun failuresWithoutAnAnswerBecomeNetworkErrorsOfTheirKind() {
        // SocketTimeoutException is itself an IOException, so the mapping must pick out the
        // timeout before the plain IOException case.
        assertEquals(NetworkException.Type.TIMEOUT, (failureOf(SocketTimeoutException()) as NetworkException).type)
        assertEquals(NetworkException.Type.NO_NETWORK, (failureOf(IOException()) as NetworkException).type)
        assertEquals(NetworkException.Type.GENERIC, (failureOf(IllegalStateException()) as NetworkException).type)
    }
}
