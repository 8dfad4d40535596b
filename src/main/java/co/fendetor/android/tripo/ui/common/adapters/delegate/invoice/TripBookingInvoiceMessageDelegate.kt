/*
 * Shows a read-only message row in the invoice list, with text and color chosen by the item. The
 * delegate claims rows holding InvoiceMessage and inflates the message layout. Its view holder
 * sets the title from a string resource, limits it to four lines and picks a text style from
 * messageStyle. No callback is involved, so these rows never report user actions.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.invoice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoInvoiceMessageItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.MessageStyle
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingInvoiceDatatItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingInvoiceMessageDelegate :
    AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {

    override fun isForViewType(items: List<TripBookingInvoiceDatatItem>, position: Int): Boolean =
        items[position] is TripBookingInvoiceDatatItem.InvoiceMessage

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.tripo_invoice_message_item,
                parent,
                false,
            )
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The cast holds because this delegate receives only positions for which isForViewType
        // matched InvoiceMessage.
        val item = items[position] as TripBookingInvoiceDatatItem.InvoiceMessage
        (holder as MessageViewHolder).bind(item)
    }

    /**
     * A nested class with no reference to the delegate; bind depends only on the item it is given.
     */
    class MessageViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding = TripoInvoiceMessageItemBinding.bind(containerView)

        fun bind(item: TripBookingInvoiceDatatItem.InvoiceMessage) {

            // messageId must be a string resource id; getString throws if the id is not found.
            binding.invoiceMessage.setTitle(containerView.resources.getString(item.messageId))

            binding.invoiceMessage.setMaxLines(4)

            // CheckVat is shown in the success style and NewVat in the error style. FiscalCode and
            // SearchVat share the same style.
            when (item.messageStyle) {
                MessageStyle.CheckVat -> {
                    binding.invoiceMessage.setTitleStyle(R.style.Body_Success)
                }
                MessageStyle.FiscalCode -> {
                    binding.invoiceMessage.setTitleStyle(R.style.Body_Uma)
                }
                MessageStyle.NewVat -> {
                    binding.invoiceMessage.setTitleStyle(R.style.Body_Error)
                }
                MessageStyle.SearchVat -> {
                    binding.invoiceMessage.setTitleStyle(R.style.Body_Uma)
                }
            }
        }
    }
}
