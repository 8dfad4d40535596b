/*
 * Fills a spacer row in the ticket recap list with a background colour chosen by the item's
 * EmptySpaceType. The adapter asks isForViewType which row kinds this delegate claims, inflates
 * one holder per row in onCreateViewHolder, and then hands each EmptySelector to the holder's bind
 * method.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.EmptySpaceType
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem

import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TicketRecapEmptySpaceDelegate : AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {
    override fun isForViewType(
        items: List<TrenitaliaTicketDetailItem>,
        position: Int
    ): Boolean {
        // Claims only EmptySelector items, so the casts in onBindViewHolder rely on the adapter
        // routing just those positions here.
        return items[position] is TrenitaliaTicketDetailItem.EmptySelector
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.tripo_train_empty_item, parent, false)

        return HeadLineViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TrenitaliaTicketDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast succeeds because isForViewType accepted this position; payloads are ignored, so
        // each bind repaints the whole row.
        val item = items[position] as TrenitaliaTicketDetailItem.EmptySelector
        (holder as HeadLineViewHolder).bind(item)
    }

    class HeadLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: TrenitaliaTicketDetailItem.EmptySelector) = with(itemView) {
            // The colour is set on the inner empty_layout view rather than on the root itemView.
            val emptyView = findViewById<View>(R.id.empty_layout)

            // White maps to the dsColorUlisse theme attribute and Grey to dsColorUkko. Any other
            // type leaves the background as it is.
            when (item.type) {
                is EmptySpaceType.White ->
                    emptyView.setBackgroundColor(
                        context.getColorFromAttr(R.attr.dsColorUlisse)
                    )
                is EmptySpaceType.Grey ->
                    emptyView.setBackgroundColor(
                        context.getColorFromAttr(R.attr.dsColorUkko)
                    )
                else -> {}
            }
        }
    }
}
