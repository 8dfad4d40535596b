/*
 * Renders a headline row with text and a background that depends on its type, in a voyage detail
 * list. Unlike the other trip detail delegates it works on List<VoyageDetailItem>. It can
 * therefore only be registered with an adapter over that item type, and there it claims HeadLine
 * entries. The holder inflates the second headline layout. On each bind it writes item.text into
 * the label and colours headline_layout from a theme attribute picked by the headline type.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.HeadLineType
import co.fendetor.android.tripo.models.sealedclassadapter.VoyageDetailItem

import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripDetailHeadLineDelegate : AdapterDelegate<List<VoyageDetailItem>>() {

    override fun isForViewType(
        items: List<VoyageDetailItem>,
        position: Int
    ): Boolean {
        return items[position] is VoyageDetailItem.HeadLine
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HeadLineViewHolder(
            itemView = inflater.inflate(
                R.layout.tripo_headline_title_layout_two,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        items: List<VoyageDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Relies on the adapter calling this only for positions that isForViewType accepted; any
        // other item makes the cast throw ClassCastException.
        val item = items[position] as VoyageDetailItem.HeadLine
        (holder as HeadLineViewHolder).bind(item)
    }

    class HeadLineViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: VoyageDetailItem.HeadLine) {
            itemView.findViewById<AppCompatTextView>(R.id.label).text = item.text
            itemView.findViewById<View>(R.id.headline_layout).apply {
                // WhiteBack maps to dsColorUlisse and GreyBack to dsColorUkko. Other types leave
                // the background untouched, so a recycled row can keep an earlier item's colour
                // while its text is still updated.
                when (item.type) {
                    is HeadLineType.WhiteBack -> {
                        setBackgroundColor(
                            itemView.context.getColorFromAttr(R.attr.dsColorUlisse)
                        )
                    }
                    is HeadLineType.GreyBack -> {
                        setBackgroundColor(
                            itemView.context.getColorFromAttr(R.attr.dsColorUkko)
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
