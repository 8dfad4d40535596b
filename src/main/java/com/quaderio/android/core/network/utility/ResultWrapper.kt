package com.quaderio.android.core.network.utility

import com.quaderio.android.model.UrbiException

/**
 * Call result: a value, a domain error, or a network failure.
 */
sealed class ResultWrapper<out T> {
    data class Success<T>(val value: T) : ResultWrapper<T>()
    data class GenericError(val urbiException: UrbiException) : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
}
