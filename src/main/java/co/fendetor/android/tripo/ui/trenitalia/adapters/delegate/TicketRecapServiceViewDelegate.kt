/*
 * Renders service rows of a ticket recap list with the adapter-delegates pattern. isForViewType
 * claims ServiceItem positions, onCreateViewHolder inflates the service layout, and
 * onBindViewHolder casts the item and holder and lets the holder fill a ListItemButtonDouble.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import com.quaderio.android.designsystem.components.listitem.ListItemButtonDouble
import com.quaderio.android.designsystem.utils.Visibility
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TicketRecapServiceViewDelegate : AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {

    override fun isForViewType(items: List<TrenitaliaTicketDetailItem>, position: Int): Boolean =
        items[position] is TrenitaliaTicketDetailItem.ServiceItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.tripo_ticket_to_show_service_layout, parent, false)

        return ServiceItemViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TrenitaliaTicketDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val item = items[position] as TrenitaliaTicketDetailItem.ServiceItem

        (holder as ServiceItemViewHolder).bind(item)
    }

    class ServiceItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: TrenitaliaTicketDetailItem.ServiceItem) {
            // Looked up on every bind, since the holder keeps no view reference.
            val libd: ListItemButtonDouble = itemView.findViewById(R.id.service_layout)

            libd.setTitleOne(item.serviceName)
            libd.setStyleTitleOne(R.style.Title_Bold_Uma)

            // The subtitle is the same fixed string resource for every service, and only the title
            // comes from the item.
            val subtitle = itemView.context.getString(R.string.tripo_service_offer_label)
            libd.setSubTitleOne(subtitle)
            libd.setStyleSubtitleOne(R.style.Small_Uto)
            libd.setIconVisibility(Visibility.INVISIBLE)
            // getDimension returns the dimension already converted to pixels as a float.
            libd.setIconLabelDim(itemView.context.resources.getDimension(R.dimen.tpay_icon_dim_big))
        }
    }
}
