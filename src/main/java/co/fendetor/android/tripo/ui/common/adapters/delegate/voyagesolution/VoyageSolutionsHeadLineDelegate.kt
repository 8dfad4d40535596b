/*
 * Renders HeadLine items of a voyage-solution list. The delegate matches HeadLine items, inflates
 * the headline layout and binds the cast item to its own nested holder. The holder sets the item's
 * headline text as the title of a design-system headline view and applies a fixed text style.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.voyagesolution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoHeadlineLayoutBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingVoyageSolutionSelectionItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class VoyageSolutionsHeadLineDelegate : AdapterDelegate<List<TripBookingVoyageSolutionSelectionItem>>() {

    /**
     * Only HeadLine positions come here, so the cast in onBindViewHolder cannot fail for items
     * routed by the adapter.
     */
    override fun isForViewType(items: List<TripBookingVoyageSolutionSelectionItem>, position: Int): Boolean =
        items[position] is TripBookingVoyageSolutionSelectionItem.HeadLine

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tripo_headline_layout, parent, false)
        return HeadLineViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingVoyageSolutionSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as TripBookingVoyageSolutionSelectionItem.HeadLine).let { headLine ->
            (holder as HeadLineViewHolder).bind(headLine)
        }
    }



    /**
     * This holder is separate from the same-named class nested in
     * VoyageSolutionsDayDividerDelegate. Unlike that one, it uses the inherited itemView instead
     * of its own property.
     */
    class HeadLineViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = TripoHeadlineLayoutBinding.bind(itemView)

        fun bind(item: TripBookingVoyageSolutionSelectionItem.HeadLine) {
            itemView.apply {
                binding.voyageHeadline.apply {
                    // Both the title and the style are set on every bind, so a recycled view
                    // always shows the current text with SmallHeadline_Uma.
                    setTitle(item.headlineText)
                    setTitleStyle(R.style.SmallHeadline_Uma)
                }
            }
        }
    }
}
