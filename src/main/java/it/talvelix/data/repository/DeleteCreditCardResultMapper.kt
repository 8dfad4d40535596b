/*
 * Maps any JSON element to true and never inspects its content.
 */
package it.talvelix.data.repository

import com.google.gson.JsonElement

object DeleteCreditCardResultMapper : (JsonElement) -> Boolean {
    override operator fun invoke(element: JsonElement) =
            true
}
