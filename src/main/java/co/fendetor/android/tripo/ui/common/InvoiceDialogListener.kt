/*
 * Callbacks that return an invoice switch state and a locally saved invoice profile.
 */
package co.fendetor.android.tripo.ui.common

import com.quaderio.android.model.v3.InvoiceProfile

interface InvoiceDialogListener {
    fun saveInvoiceSwitchState(isActive: Boolean)
    fun saveLocalInvoiceProfile(invoiceProfile: InvoiceProfile)
}
