package com.quaderio.android.model.v3

/**
 * Data class to hold form data for invoice
 */
data class InvoiceFormData(
    val city: String?,
    val province: String?,
    val street: String?,
    val zipCode: String?,
    val businessName: String?,
    val destinationCode: String?,
    val email: String?,
    val firstName: String?,
    val fiscalCode: String?,
    val lastName: String?,
    val vatNumber: String?
)
