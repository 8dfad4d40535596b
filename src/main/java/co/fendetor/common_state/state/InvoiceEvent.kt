/*
 * Defines the closed set of invoice events, each a ViewEvent. The objects signal outcomes that
 * carry no payload. The data classes carry a loading flag, posted invoicing details, a chosen
 * nationality or initial form data.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewEvent

import com.quaderio.android.model.utility.InvoiceDataUi
import com.quaderio.android.model.v3.InvoicingDetailsDto
import com.quaderio.android.model.v3.Nationality

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class InvoiceEvent : ViewEvent {
    data class InvoiceLoadingEvent(val loading: Boolean) : InvoiceEvent()
    object InvoiceRemovedEvent : InvoiceEvent()
    data class InvoicePostedEvent(val invoicingDetailsDto: InvoicingDetailsDto) : InvoiceEvent()
    object InvoiceRemoveNationalityEvent : InvoiceEvent()
    data class InvoiceChoiceNationalityEvent(val nationality: Nationality) : InvoiceEvent()
    data class InvoiceFromInitEvent(val invoiceDataUi: InvoiceDataUi) : InvoiceEvent()
}
