/*
 * Holds one nullable ErrorV7 and has no other fields.
 */
package it.talvelix.data.model

data class GenericErrorV7(
    val error: ErrorV7?,
)
