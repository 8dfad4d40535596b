/*
 * Models a result as one of four states: a loading flag, a success value, a failure carried in a
 * Bundle, or a failure carried as an Exception; each companion factory returns the base type.
 */
package com.quaderio.android.model.utility.java.network

import android.os.Bundle

sealed class Outcome<T> {
    data class Progress<T>(var loading : Boolean) : Outcome<T>()
    data class Success<T>(var data: T) : Outcome<T>()
    data class Failure<T>(val data: Bundle) : Outcome<T>()
    data class FailureEx<T>(val data: Exception) : Outcome<T>()

    companion object {
        fun <T> loading(isLoading : Boolean) : Outcome<T> = Progress(isLoading)
        fun <T> success(data: T) : Outcome<T> = Success(data)
        fun <T> failure(data: Bundle) : Outcome<T> = Failure(data)
        /**
         * This overload is picked by argument type: a Bundle gives Failure, an Exception gives
         * FailureEx.
         */
        fun <T> failure(data: Exception) : Outcome<T> = FailureEx(data)
    }
}
