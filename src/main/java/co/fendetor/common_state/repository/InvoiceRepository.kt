/*
 * Declares suspending calls that save invoicing data and delete an invoice by id, each returning
 * the network result wrapped in ResultWrapper.
 */
package co.fendetor.common_state.repository

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.utility.InvoiceDataUi
import com.quaderio.android.model.v3.InvoicingDetailsDto
import org.json.JSONObject

interface InvoiceRepository {
    suspend fun putInvoice(invoiceDataUi: InvoiceDataUi): ResultWrapper<InvoicingDetailsDto>

    suspend fun deleteInvoice(id: String): ResultWrapper<JSONObject>
}
