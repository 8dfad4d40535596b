/*
 * Pairs a date string with the raw JSON element for accepted terms.
 */
package it.talvelix.data.model

import com.google.gson.JsonElement

data class Creation(
        val terms_conditions_accepted: JsonElement,
        val date: String
)
