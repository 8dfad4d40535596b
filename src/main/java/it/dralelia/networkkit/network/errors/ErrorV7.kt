/*
 * Title and message of a backend error, both possibly absent.
 */
package it.dralelia.networkkit.network.errors

data class ErrorV7(
    val title: String?,
    val message: String?
)
