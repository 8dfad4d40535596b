/*
 * Models a screen's state as loading, success carrying data, or an error code.
 */
package it.talvelix.ui

sealed class ScreenUiState<out T> {
    data class Success<out T : Any>(val data: T): ScreenUiState<T>()
    data class Error(val errorCode: String): ScreenUiState<Nothing>()
    object Loading: ScreenUiState<Nothing>()
}
