/*
 * Draws a blank spacer row whose background colour comes from the type of the EmptySelector item.
 * The adapter routes EmptySelector entries here, and each holder is inflated from the empty-item
 * layout. On each bind the holder looks up the empty_layout view and colours it from a theme
 * attribute chosen by type. White maps to dsColorUlisse and Grey to dsColorUkko, and both are
 * resolved against the row's context, so they follow the active theme.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.EmptySpaceType
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem

import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripDetailEmptySpaceDelegate : AdapterDelegate<List<TrainTripDetailSelectionItem>>() {

    override fun isForViewType(
        items: List<TrainTripDetailSelectionItem>,
        position: Int
    ): Boolean {
        return items[position] is TrainTripDetailSelectionItem.EmptySelector
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HeadLineViewHolder(
            itemView = inflater.inflate(
                R.layout.tripo_train_empty_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        items: List<TrainTripDetailSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as TrainTripDetailSelectionItem.EmptySelector
        (holder as HeadLineViewHolder).bind(item)
    }

    /**
     * The holder caches no views, so empty_layout is found again on every bind.
     */
    class HeadLineViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: TrainTripDetailSelectionItem.EmptySelector) {
            itemView.findViewById<View>(R.id.empty_layout).apply {
                // A type other than White or Grey sets no colour. The row then keeps whatever
                // background the view already had, which after recycling can be an earlier item's
                // colour.
                when (item.type) {
                    is EmptySpaceType.White -> {
                        setBackgroundColor(
                            itemView.context.getColorFromAttr(R.attr.dsColorUlisse)
                        )
                    }
                    is EmptySpaceType.Grey -> {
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
