/*
 * Renders HeadLine rows of the price-details list as a titled headline view. The delegate claims
 * HeadLine items in isForViewType and inflates the headline layout. onBindViewHolder casts the
 * item and the holder before calling bind, which sets the title text and its style.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoHeadlineLayoutBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingPriceDetailsItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingPriceDetailsHeadLineDelegate : AdapterDelegate<List<TripBookingPriceDetailsItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeadLineViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tripo_headline_layout, parent, false)
        )
    }

    override fun isForViewType(items: List<TripBookingPriceDetailsItem>, position: Int): Boolean {
        return items[position] is TripBookingPriceDetailsItem.HeadLine
    }

    override fun onBindViewHolder(
        items: List<TripBookingPriceDetailsItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as TripBookingPriceDetailsItem.HeadLine
        (holder as HeadLineViewHolder).bind(item)
    }

    class HeadLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view binding is created once, when the holder is built, so repeated binds reuse the
         * same view references instead of searching the view tree.
         */
        val binding = TripoHeadlineLayoutBinding.bind(itemView)

        fun bind(item: TripBookingPriceDetailsItem.HeadLine) {
            binding.voyageHeadline.apply {
                // The style is applied on each bind, together with the text from headlineText.
                setTitle(item.headlineText)
                setTitleStyle(R.style.SmallHeadline_Uma)
            }
        }
    }
}
