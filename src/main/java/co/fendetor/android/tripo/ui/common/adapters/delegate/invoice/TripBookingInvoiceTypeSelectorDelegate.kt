/*
 * Shows the two-tab switch that chooses how the invoice is identified, by VAT number or by fiscal
 * code, and reports taps through invoiceAction. The delegate claims InvoiceTypeSelector rows and
 * inflates the selector layout. On every bind the holder sets both tab titles, attaches a fresh
 * listener and highlights the tab matching item.selector. A tap only sends an InvoiceTypeAction.
 * This code changes the highlight only in bind, so the visible selection follows the item and not
 * the tap.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.invoice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.InvoiceAction
import co.fendetor.android.tripo.models.sealedclassadapter.InvoiceTypeSelection
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingInvoiceDatatItem
import com.quaderio.android.designsystem.components.SegmentedBar
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingInvoiceTypeSelectorDelegate(
    private val invoiceAction: (InvoiceAction) -> Unit,
) :
    AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {
    override fun isForViewType(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
    ): Boolean = items[position] is TripBookingInvoiceDatatItem.InvoiceTypeSelector

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.tripo_invoice_type_item,
                    parent,
                    false,
                )
        return TripTypeSelectorViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The cast holds because this delegate receives only positions for which isForViewType
        // matched InvoiceTypeSelector.
        val item = items[position] as TripBookingInvoiceDatatItem.InvoiceTypeSelector
        (holder as TripTypeSelectorViewHolder).bind(item, invoiceAction)
    }

    /**
     * A nested class with no state of its own; every bind sets up the whole bar again.
     */
    class TripTypeSelectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            item: TripBookingInvoiceDatatItem.InvoiceTypeSelector,
            invoiceAction: (InvoiceAction) -> Unit,
        ) {

            // The bar is looked up on every bind; the layout must contain a SegmentedBar with this
            // id, or the calls below fail.
            val tabBar = itemView.findViewById<SegmentedBar>(R.id.tripbooking_invoice_type_selector)

            // Both handlers ignore the tab id they receive. The start tab always maps to
            // VatSelection and the end tab to FiscalCodeSelection, matching the titles set below.
            val changeType =
                object :
                    SegmentedBar.SegmentedBarListener {
                    override fun onTitleStartClicked(id: Int) {
                        invoiceAction.invoke(
                            InvoiceAction.InvoiceTypeAction(
                                selection = InvoiceTypeSelection.VatSelection,
                            ),
                        )
                    }

                    override fun onTitleEndClicked(id: Int) {
                        invoiceAction.invoke(
                            InvoiceAction.InvoiceTypeAction(
                                selection = InvoiceTypeSelection.FiscalCodeSelection,
                            ),
                        )
                    }
                }

            // The start title is the VAT label and the end title is the fiscal-code label, each
            // shown in upper case.
            tabBar.setTitleStart(
                itemView.context.getString(R.string.tripo_piva_label).uppercase(),
            )
            tabBar.setTitleEnd(
                itemView.context.getString(R.string.tripo_fiscal_code).uppercase(),
            )
            // Setting the listener on every bind means a recycled bar calls the invoiceAction
            // passed to the latest bind.
            tabBar.setListener(changeType)

            // Only FiscalCodeSelection highlights the end tab with the primary style. Any other
            // selection highlights the start (VAT) tab, and the other tab gets the muted style.
            when (item.selector) {
                is InvoiceTypeSelection.FiscalCodeSelection -> {
                    tabBar.setTitleEndStyle(R.style.Small_Primary)
                    tabBar.setTitleStartStyle(R.style.Small_Ughina)
                }
                else -> {
                    tabBar.setTitleStartStyle(R.style.Small_Primary)
                    tabBar.setTitleEndStyle(R.style.Small_Ughina)
                }
            }
        }
    }
}
