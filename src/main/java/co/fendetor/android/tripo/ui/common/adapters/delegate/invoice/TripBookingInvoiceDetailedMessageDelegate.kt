/*
 * Shows one read-only text row in an invoice list, and the row's message comes from a string
 * resource id carried by the item. isForViewType selects InvoiceDetailedMessage items and
 * onCreateViewHolder inflates the row layout. onBindViewHolder casts the item and holder and
 * passes the item to the holder's bind.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.invoice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingInvoiceDatatItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingInvoiceDetailedMessageDelegate :
    AdapterDelegate<List<TripBookingInvoiceDatatItem>>() {
    override fun isForViewType(items: List<TripBookingInvoiceDatatItem>, position: Int): Boolean {
        return items[position] is TripBookingInvoiceDatatItem.InvoiceDetailedMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.tripo_invoice_detailed_message_item, parent, false)
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingInvoiceDatatItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (items[position] as TripBookingInvoiceDatatItem.InvoiceDetailedMessage).apply {
            (holder as MessageViewHolder).bind(this)
        }
    }

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Finds the text view again on every bind and resolves detailedMessageId through the
         * view's resources. The id must name a string resource, or getString throws
         * Resources.NotFoundException.
         */
        fun bind(item: TripBookingInvoiceDatatItem.InvoiceDetailedMessage) = with(itemView) {
            findViewById<AppCompatTextView>(R.id.invoice_detailed_message).text =
                itemView.resources.getString(item.detailedMessageId)
        }
    }
}
