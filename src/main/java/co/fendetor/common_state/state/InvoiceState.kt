/*
 * Defines the closed set of invoice screen states, each a ViewState. Only the form state pairs its
 * invoice data with a loading flag.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewState

import com.quaderio.android.model.utility.InvoiceDataUi
import com.quaderio.android.model.v3.InvoicingDetailsDto
import com.quaderio.android.model.v3.Nationality

sealed class InvoiceState : ViewState {
    object InvoiceRemovedState : InvoiceState()
    data class InvoicePostedState(val invoicingDetailsDto: InvoicingDetailsDto) : InvoiceState()
    data class InvoiceNationalChoiceState(val nationality: Nationality) : InvoiceState()
    data class InvoiceFormState(
        val invoiceDataUi: InvoiceDataUi,
        val loading : Boolean = false) : InvoiceState()
    /**
     * A singleton that carries no data.
     */
    object InvoiceInitState : InvoiceState()
}
