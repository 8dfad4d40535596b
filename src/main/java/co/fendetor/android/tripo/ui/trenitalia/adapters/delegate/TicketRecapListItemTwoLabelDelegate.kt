/*
 * Shows a ticket's booking reference, or its ticket number when there is none, as a titled row
 * whose tap asks the screen to show the QR code. The delegate takes the click callback in its
 * constructor, claims only PnrItem positions, and passes the callback to the view holder on each
 * bind, where it is attached to the row.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItemAction
import com.quaderio.android.designsystem.components.listitem.ListItemUrbi
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * onClick receives every action raised by rows this delegate binds; here that is only ShowQrCode.
 */
class TicketRecapListItemTwoLabelDelegate(val onClick: (TrenitaliaTicketDetailItemAction) -> Unit) : AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {

    override fun isForViewType(items: List<TrenitaliaTicketDetailItem>, position: Int): Boolean =
         items[position] is TrenitaliaTicketDetailItem.PnrItem

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tripo_trenitalia_list_item_layout_layout, parent, false)
        return ListItemTwoLabelViewHolder(view)
    }

    /**
     * Payloads are ignored; the cast relies on isForViewType having matched PnrItem at this
     * position.
     */
    override fun onBindViewHolder(items: List<TrenitaliaTicketDetailItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        with(items[position] as TrenitaliaTicketDetailItem.PnrItem) {
            (holder as ListItemTwoLabelViewHolder).bind(this, onClick)
        }
    }

    class ListItemTwoLabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: TrenitaliaTicketDetailItem.PnrItem, onClick: (TrenitaliaTicketDetailItemAction) -> Unit) {
            val listItem = itemView.findViewById<ListItemUrbi>(R.id.twoLabelItem)
            val pnr = item.pnr
            // A non-null pnr wins even if a ticket number is also set; with neither present, the
            // row shows the ticket number caption over the placeholder value.
            if(pnr != null) {
                listItem.setTitle(itemView.context.getString(R.string.pnr))
                listItem.setTitleTwo(pnr)
            }else {
                listItem.setTitle(itemView.context.getString(R.string.tripo_ticket_number_label))
                listItem.setTitleTwo(item.ticketNumber ?: itemView.context.getString(R.string.tripo_default_no_value))
            }
            listItem.hideImageEnd(Visibility.GONE)
            listItem.setTitleStyle(R.style.Title_Uma)
            listItem.setTitleTwoStyle(R.style.Title_Bold_Primary)
            // The listener is set again on every bind, so a recycled holder forwards to the
            // current callback, and the action is ShowQrCode whichever caption branch ran.
            listItem.setSafeOnClickListener { onClick.invoke(TrenitaliaTicketDetailItemAction.ShowQrCode) }

        }
    }
}
