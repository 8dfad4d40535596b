/*
 * Shows Line rows of the price-details list with a fixed layout that needs no data. isForViewType
 * claims Line items and onCreateViewHolder inflates the line layout. onBindViewHolder casts the
 * item and the holder only to reach an empty bind.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingPriceDetailsItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingPriceDetailsLineDelegate : AdapterDelegate<List<TripBookingPriceDetailsItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LineViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tripo_line_layout, parent, false)
        )
    }

    override fun isForViewType(items: List<TripBookingPriceDetailsItem>, position: Int): Boolean {
        return items[position] is TripBookingPriceDetailsItem.Line
    }

    override fun onBindViewHolder(
        items: List<TripBookingPriceDetailsItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as TripBookingPriceDetailsItem.Line
        (holder as LineViewHolder).bind(item)
    }


    class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nothing is bound: every Line row looks the same, so the inflated view is reused as it
         * is.
         */
        fun bind(item: TripBookingPriceDetailsItem.Line) {
        }
    }
}
