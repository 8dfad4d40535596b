/*
 * Holds a call-masking status and a driver public number, both defaulting to empty text.
 */
package it.talvelix.data.model

class MaskNumberResponse(
    val status: String = "",
    val driverPublicNumber: String = ""
)
