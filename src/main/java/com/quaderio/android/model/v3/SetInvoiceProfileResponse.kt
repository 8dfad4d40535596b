/*
 * Holds one nullable invoice profile, shaped exactly like SetInvoiceProfileRequest.
 */
package com.quaderio.android.model.v3

data class SetInvoiceProfileResponse(val invoiceProfile: InvoiceProfile?)
