/*
 * Error body with a numeric code and a message, as Gson maps it.
 */
package it.talvelix.parkingstop.commons.dtos

data class ErrorResponseDto(
    val code: Int,
    val message: String
)
