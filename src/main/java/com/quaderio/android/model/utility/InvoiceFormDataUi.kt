package com.quaderio.android.model.utility

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The invoice form as the screens hold it (the fields of InvoiceFormData), carried inside InvoiceDataUi.
 */
@Parcelize
data class InvoiceFormDataUi(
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
) : Parcelable
