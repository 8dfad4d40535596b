/*
 * Top-level shape of an error body, whose inner error may be absent.
 */
package it.dralelia.networkkit.network.errors

data class GenericErrorV7(
    val error: ErrorV7?
)
