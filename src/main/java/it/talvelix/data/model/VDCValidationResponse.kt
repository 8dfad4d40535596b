/*
 * Holds a VDC validation result; valid may be null rather than false.
 */
package it.talvelix.data.model

data class VDCValidationResponse(val valid: Boolean?)
