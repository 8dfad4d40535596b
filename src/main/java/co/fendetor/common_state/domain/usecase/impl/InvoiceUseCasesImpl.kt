/*
 * Singleton that forwards invoice requests to the repository and turns each ResultWrapper into a
 * plain value or an exception, so callers receive the payload directly and handle failures with
 * try/catch.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.InvoiceUseCases
import co.fendetor.common_state.repository.InvoiceRepository

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.utility.InvoiceDataUi
import com.quaderio.android.model.v3.InvoicingDetailsDto

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

@Singleton
class InvoiceUseCasesImpl @Inject constructor(
    private val invoiceRepository: InvoiceRepository
) : InvoiceUseCases {

    /**
     * A Success returns the invoicing details, a GenericError rethrows its carried exception, and
     * any other case throws a plain Exception with the message Error.
     */
    override suspend fun putInvoice(invoiceDataUi: InvoiceDataUi): InvoicingDetailsDto =
        when (val result = invoiceRepository.putInvoice(invoiceDataUi)) {
            is ResultWrapper.Success -> result.value
            is ResultWrapper.GenericError -> throw result.urbiException
            else -> throw Exception("Error")
        }

    /**
     * Unwraps the result the same way as putInvoice and returns the repository's JSONObject as is.
     */
    override suspend fun deleteInvoice(id: String): JSONObject =
        when (val result = invoiceRepository.deleteInvoice(id)) {
            is ResultWrapper.Success -> result.value
            is ResultWrapper.GenericError -> throw result.urbiException
            else -> throw Exception("Error")
        }
}
