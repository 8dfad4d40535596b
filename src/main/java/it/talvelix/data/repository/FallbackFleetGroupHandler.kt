/*
 * Discards whatever JSON element it receives and returns Unit.
 */
package it.talvelix.data.repository

import com.google.gson.JsonElement

object FallbackFleetGroupHandler : (JsonElement) -> Unit {
    override operator fun invoke(element: JsonElement) = Unit
}
