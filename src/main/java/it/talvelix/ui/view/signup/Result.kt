/*
 * Sealed result type whose two variants carry either a token string or a code string.
 */
package it.talvelix.ui.view.signup

sealed class Result {
    data class Firebase(val token: String) : Result()
    data class Dralelia(val code: String): Result()
}
