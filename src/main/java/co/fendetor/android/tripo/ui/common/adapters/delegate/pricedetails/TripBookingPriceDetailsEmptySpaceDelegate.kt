/*
 * Draws EmptySelector rows of the price-details list as blank spacer views whose colour comes from
 * the item's EmptySpaceType. isForViewType claims those rows and onCreateViewHolder inflates the
 * spacer layout. onBindViewHolder casts the item and the holder before calling bind.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.EmptySpaceType
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingPriceDetailsItem
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingPriceDetailsEmptySpaceDelegate : AdapterDelegate<List<TripBookingPriceDetailsItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeadLineViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tripo_train_empty_item, parent, false)
        )
    }

    override fun isForViewType(items: List<TripBookingPriceDetailsItem>, position: Int): Boolean {
        return items[position] is TripBookingPriceDetailsItem.EmptySelector
    }

    override fun onBindViewHolder(
        items: List<TripBookingPriceDetailsItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as TripBookingPriceDetailsItem.EmptySelector
        (holder as HeadLineViewHolder).bind(item)
    }


    /**
     * Holds one spacer row; bind only changes the background of the view with id empty_layout.
     */
    class HeadLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: TripBookingPriceDetailsItem.EmptySelector) {
            with(itemView.findViewById<View>(R.id.empty_layout)) {
                // White maps to the dsColorUlisse theme colour and Grey to dsColorUkko, both
                // resolved from the row's context; any other type leaves the background as it is.
                when(item.type){
                    is EmptySpaceType.White -> setBackgroundColor(itemView.context.getColorFromAttr(R.attr.dsColorUlisse))
                    is EmptySpaceType.Grey -> setBackgroundColor(itemView.context.getColorFromAttr(R.attr.dsColorUkko))
                    else -> {}
                }

            }
        }
    }
}
