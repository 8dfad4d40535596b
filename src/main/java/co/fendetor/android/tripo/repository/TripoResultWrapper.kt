/*
 * Holds either a successful value or the exception that made the call fail.
 */
package co.fendetor.android.tripo.repository

sealed class TripoResultWrapper<out T> {
    data class Success<out T> (val value: T): TripoResultWrapper<T>()
    data class Error(val exception: Exception): TripoResultWrapper<Nothing>()
}
