/*
 * Renders one passenger row for each PaxItem in the ticket recap list. The holder inflates the pax
 * detail layout and finds its ListItemButtonDouble on each bind. It then hands that view a
 * ListItemButtonDoubleContainer filled from the item's icon, name and type.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem.PaxItem
import com.quaderio.android.designsystem.components.listitem.ListItemButtonDouble
import com.quaderio.android.designsystem.components.listitem.ListItemButtonDoubleContainer
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TicketRecapPaxDetailDelegate :
    AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {

    override fun isForViewType(items: List<TrenitaliaTicketDetailItem>, position: Int) =
        items[position] is PaxItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PaxItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_pax_detail_delegate_layout, parent, false)
        )
    }

    /**
     * Every bind replaces the row's values with a new container and ignores payloads; the casts
     * rely on isForViewType having matched this position.
     */
    override fun onBindViewHolder(
        items: List<TrenitaliaTicketDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as PaxItem).let { item ->
            (holder as PaxItemViewHolder).bind(item)
        }
    }

    class PaxItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            item: PaxItem
        ) = with(itemView.findViewById<ListItemButtonDouble>(R.id.listItemButtonDouble)) {
            setValues(
                ListItemButtonDoubleContainer(
                    item.icon,
                    item.name,
                    item.type,
                    null,
                    null,
                    null
                )
            )
        }
    }
}
