/*
 * Suspending invoice operations: putting invoice data yields invoicing details, and deleting by id
 * yields a JSONObject response.
 */
package co.fendetor.common_state.domain.usecase

import com.quaderio.android.model.utility.InvoiceDataUi
import com.quaderio.android.model.v3.InvoicingDetailsDto

import org.json.JSONObject

interface InvoiceUseCases {
    suspend fun putInvoice(invoiceDataUi: InvoiceDataUi): InvoicingDetailsDto
    suspend fun deleteInvoice(id: String): JSONObject
}
