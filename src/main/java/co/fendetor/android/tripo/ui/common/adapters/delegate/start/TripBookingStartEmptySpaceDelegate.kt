/*
 * Draws a blank spacer row in the trip booking start list, with a background colour that depends
 * on the item's EmptySpaceType. The delegate claims EmptySelector items and inflates the
 * empty-item layout. On each bind, the holder paints the empty_layout view with a colour resolved
 * from a theme attribute.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.EmptySpaceType
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStart
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Adapter delegate per lo spazio vuoto
 */
class TripBookingStartEmptySpaceDelegate : AdapterDelegate<List<TripBookingStart>>() {

    /**
     * Only EmptySelector items are handled; the cast in onBindViewHolder relies on it.
     */
    override fun isForViewType(items: List<TripBookingStart>, position: Int) =
        items[position] is TripBookingStart.EmptySelector

    override fun onCreateViewHolder(parent: ViewGroup) =
        HeadLineViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.tripo_train_empty_item, parent, false
            )
        )

    override fun onBindViewHolder(
        items: List<TripBookingStart>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        items[position].let {
            (holder as HeadLineViewHolder).bind(
                it as TripBookingStart.EmptySelector,
            )
        }
    }

    class HeadLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: TripBookingStart.EmptySelector) {
            // The layout inflated in onCreateViewHolder must contain a view with id empty_layout
            // for this lookup to find something to colour.
            itemView.findViewById<View>(R.id.empty_layout).apply {
                // Each bind resets the colour, so a recycled spacer never keeps the previous
                // item's background.
                when (item.type) {
                    is EmptySpaceType.White -> {
                        setBackgroundColor(itemView.context.getColorFromAttr(R.attr.dsColorUlisse))
                    }
                    is EmptySpaceType.Grey -> {
                        setBackgroundColor(itemView.context.getColorFromAttr(R.attr.dsColorUkko))
                    }
                    EmptySpaceType.Transparent -> {
                        setBackgroundColor(itemView.context.getColorFromAttr(R.attr.dsColorTransparent))
                    }
                }
            }
        }
    }
}
