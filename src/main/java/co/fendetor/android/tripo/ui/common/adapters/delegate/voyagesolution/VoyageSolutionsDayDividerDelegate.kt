/*
 * Renders the DayDivider separator in a voyage-solution list. The delegate matches DayDivider
 * items, inflates the divider layout, casts the item and the holder, and binds them. The holder
 * fills one text view with a message built from the item's day.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.voyagesolution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoDayDividerLayoutBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingVoyageSolutionSelectionItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class VoyageSolutionsDayDividerDelegate : AdapterDelegate<List<TripBookingVoyageSolutionSelectionItem>>() {

    /**
     * Only DayDivider positions come here, which keeps the cast in onBindViewHolder valid.
     */
    override fun isForViewType(items: List<TripBookingVoyageSolutionSelectionItem>, position: Int): Boolean =
        items[position] is TripBookingVoyageSolutionSelectionItem.DayDivider

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tripo_day_divider_layout, parent, false)
        return HeadLineViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingVoyageSolutionSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as TripBookingVoyageSolutionSelectionItem.DayDivider).let { headLine ->
            (holder as HeadLineViewHolder).bind(headLine)
        }
    }



    /**
     * This class is nested, so it is separate from the same-named holder in
     * VoyageSolutionsHeadLineDelegate, and the casts in this delegate refer to this one.
     */
    class HeadLineViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        val binding = TripoDayDividerLayoutBinding.bind(containerView)

        fun bind(item: TripBookingVoyageSolutionSelectionItem.DayDivider) {
            containerView.apply {
                 // The day is passed through toString as the format argument of
                 // tripo_day_after_solutions_message. For example, a day of 2 puts "2" into the
                 // string's placeholder.
                 binding.dayDividerMessage.text = context.getString(R.string.tripo_day_after_solutions_message, item.day.toString())
            }
        }
    }
}
