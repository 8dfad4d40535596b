/*
 * Renders the total-price row of a ticket recap list. The delegate claims positions holding a
 * TotalPriceItem and inflates the total price item layout. Its view holder then writes a fixed
 * label and the item's formatted price into the list item component. The view binding is built
 * once per holder and reused on every bind, so each bind must reset every property it relies on.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoTicketDetailTotlaPriceItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import co.fendetor.android.tripo.util.formatTextWithEuro
import co.fendetor.android.tripo.util.fromCentToEuro
import com.quaderio.android.designsystem.components.listitem.ListItem
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TicketRecapListTotalPriceDelegate :
    AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {

    /**
     * The delegates manager checks this before creating or binding, and a true result here is what
     * lets the casts in onBindViewHolder succeed.
     */
    override fun isForViewType(items: List<TrenitaliaTicketDetailItem>, position: Int) =
        items[position] is TrenitaliaTicketDetailItem.TotalPriceItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tripo_ticket_detail_totla_price_item, parent, false)
        return TotalPriceItemViewHolder(view)
    }

    /**
     * Every bind redoes the full setup and ignores payloads; a holder created by another delegate
     * would make the cast throw ClassCastException.
     */
    override fun onBindViewHolder(
        items: List<TrenitaliaTicketDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as TrenitaliaTicketDetailItem.TotalPriceItem).let { item ->
            (holder as TotalPriceItemViewHolder).bind(item)
        }
    }

    class TotalPriceItemViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * Bound once when the holder is created, so later binds reuse the same view references
         * instead of looking them up again.
         */
        val binding = TripoTicketDetailTotlaPriceItemBinding.bind(containerView)

        fun bind(
            item: TrenitaliaTicketDetailItem.TotalPriceItem
        ) {
            with(binding.tripBookingTicketDetailTotalPriceItemLayout) {
                setTitle(context.getString(R.string.tripo_total_price_label))
                // The price is run through fromCentToEuro with the view's context and then
                // formatTextWithEuro before it becomes the second title.
                setTitleTwo(item.price.fromCentToEuro(context).formatTextWithEuro())
                hideImageEnd(Visibility.GONE)

                setTitleStyle(R.style.Title_Uma)
                setTitleTwoStyle(R.style.Title_Bold_Uma)

                setBackgrgoundColor(
                    itemView.context.getColorIdFromAttr(
                        R.attr.dsColorUlisse
                    )
                )
            }
        }
    }
}
