/*
 * Forwards invoice saving and deletion straight to UrbiNetworkNew and adds only the injected
 * dispatcher. The network's ResultWrapper, success or failure, reaches the caller unchanged.
 */
package co.fendetor.common_state.repository.impl

import co.fendetor.common_state.repository.InvoiceRepository
import com.quaderio.android.core.network.UrbiNetworkNew
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.utility.InvoiceDataUi
import com.quaderio.android.model.v3.InvoicingDetailsDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class InvoiceRepositoryImpl @Inject constructor ( private  val urbiNetworkNew: UrbiNetworkNew,
                                                                  private val dispatcher : CoroutineDispatcher) : InvoiceRepository {
    /**
     * Nothing is mapped or caught here, so callers must handle every non-Success variant
     * themselves.
     */
    override suspend fun putInvoice(invoiceDataUi: InvoiceDataUi): ResultWrapper<InvoicingDetailsDto> {
        return urbiNetworkNew.putInvoice(dispatcher, invoiceDataUi)
    }

    override suspend fun deleteInvoice(id: String): ResultWrapper<JSONObject> {
        return urbiNetworkNew.deleteInvoice(dispatcher = dispatcher, id = id)
    }
}
