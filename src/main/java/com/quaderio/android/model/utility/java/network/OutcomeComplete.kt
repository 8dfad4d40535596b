/*
 * Carries the same loading, success and Bundle-failure states as Outcome, with no exception case
 * and an extra Complete state that carries no data; factories return the base type.
 */
package com.quaderio.android.model.utility.java.network

import android.os.Bundle

sealed class OutcomeComplete<T> {
    data class Progress<T>(var loading: Boolean) : OutcomeComplete<T>()
    data class Success<T>(var data: T) : OutcomeComplete<T>()
    data class Failure<T>(val data: Bundle) : OutcomeComplete<T>()
    /**
     * Complete is a plain class rather than a data class, so two instances are never equal with
     * ==; test for it with is.
     */
    class Complete<T> : OutcomeComplete<T>()

    companion object {
        fun <T> loading(isLoading: Boolean): OutcomeComplete<T> = Progress(isLoading)
        fun <T> success(data: T): OutcomeComplete<T> = Success(data)
        fun <T> failure(data: Bundle): OutcomeComplete<T> = Failure(data)
        fun <T> complete(): OutcomeComplete<T> = Complete()
    }
}
