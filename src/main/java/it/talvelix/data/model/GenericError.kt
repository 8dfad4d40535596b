/*
 * Holds four nullable strings: status, code, message and msg.
 */
package it.talvelix.data.model

data class GenericError(
    val status: String?,
    val code: String?,
    val message: String?,
    val msg: String?,
)
