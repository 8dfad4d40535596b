/*
 * Turns NetworkListener callbacks into events on an RxJava ObservableEmitter. A start callback
 * emits RequestStart. A success callback either emits one Response and completes, or ends the
 * stream with an error when the body's status is an error or can't be read. A protocol error
 * callback ends the stream with an ApiException. Every callback first returns early if the emitter
 * is disposed, so nothing reaches a subscriber that has gone away.
 */
package it.talvelix.connection

import io.reactivex.ObservableEmitter
import it.talvelix.connection.handlers.OnErrorResponse
import it.talvelix.connection.handlers.OnStartFunction
import it.talvelix.connection.handlers.OnSuccessResponseGenerics
import it.talvelix.data.source.exception.ApiException
import it.talvelix.ui.ext.realOptString
import org.json.JSONException
import org.json.JSONObject

class NetworkListenerRxBridge(private val emitter: ObservableEmitter<NetworkEvent>) : NetworkListener {

    sealed class NetworkEvent {
        object RequestStart : NetworkEvent()
        class Response(val data: JSONObject) : NetworkEvent()
    }

    override fun getOnStartFunction() = OnStartFunction {
        if (!emitter.isDisposed) emitter.onNext(NetworkEvent.RequestStart)
    }

    override fun getOnSuccessResponse() = OnSuccessResponseGenerics<Any> { _, errorCode, response ->
        if (emitter.isDisposed) return@OnSuccessResponseGenerics

        // Explicitly check response status, not just protocol ones
        val status = try {
            // A missing status key throws JSONException, which ends the stream with that exception
            // instead of a Response.
            response.getString("status")
        } catch (e: JSONException) {
            emitter.onError(e)
            return@OnSuccessResponseGenerics
        }
        val responseState = ResponseState.toEnum(status)
        if (ResponseState.isError(responseState)) {
            // Tries "msg", then "message", then falls back to a fixed text.
            val message = response.realOptString("msg") ?: response.realOptString("message") ?: "Unknown Error"
            emitter.onError(ApiException.create(message, RuntimeException(), errorCode, response.toString() ?: ""))
        } else {
            // Emits exactly one Response and then completes, so each request yields a single
            // value.
            emitter.onNext(NetworkEvent.Response(response))
            emitter.onComplete()
        }
    }

    override fun getOnErrorResponse() = OnErrorResponse { _, code ->
        if (emitter.isDisposed) return@OnErrorResponse
        // Only the code from the error callback reaches the ApiException.
        emitter.onError(ApiException.create(code, "Unknown Error"))
    }
}
