/*
 * Holds an optional InvoiceProfile and returns it unchanged, including when it is null.
 */
package co.fendetor.android.tripo.providers

import com.quaderio.android.model.v3.InvoiceProfile

class InvoiceProvider(private val invoiceObj: InvoiceProfile?) {

    fun getInvoice(): InvoiceProfile? {
        return invoiceObj
    }
}
