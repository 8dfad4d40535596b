/*
 * Holds one nullable UserMessage and has no other fields.
 */
package it.talvelix.data.model

data class GenericErrorV6(
    val userMessage: UserMessage?,
)
