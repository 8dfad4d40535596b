/*
 * Wraps one nullable invoice profile; equality and copy cover only that field.
 */
package com.quaderio.android.model.v3

data class SetInvoiceProfileRequest(val invoiceProfile: InvoiceProfile?)
