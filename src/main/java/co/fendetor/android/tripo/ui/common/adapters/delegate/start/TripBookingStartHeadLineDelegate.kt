/*
 * Renders the headline rows of the trip booking start list. The delegate claims only positions
 * that hold TripBookingStart.HeadLine and inflates the headline title layout. On bind it casts the
 * item and the holder back to their concrete types and fills the title. The title text comes
 * either from a string resource or from the year carried by the item's type.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoHeadlineTitleLayoutBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStart
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStartHeadLineType

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingStartHeadLineDelegate : AdapterDelegate<List<TripBookingStart>>() {

    /**
     * The adapter asks each registered delegate this for every position; answering true only for
     * HeadLine is what makes the casts in onBindViewHolder hold.
     */
    override fun isForViewType(items: List<TripBookingStart>, position: Int): Boolean {
        return items[position] is TripBookingStart.HeadLine
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false lets the layout's params resolve against the list
        // while RecyclerView does the attaching itself.
        return HeadLineViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_headline_title_layout, parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<TripBookingStart>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position] as TripBookingStart.HeadLine
        (holder as HeadLineViewHolder).bind(item)
    }

    class HeadLineViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is created once per holder and reused on every later bind of that recycled
         * view.
         */
        val binding = TripoHeadlineTitleLayoutBinding.bind(containerView)

        fun bind(item: TripBookingStart.HeadLine) {
            binding.tripbookingStartHeadline.apply {
                // NextTrips gets a fixed localized headline, while Year shows its year value
                // exactly as stored on the item.
                setTitle(
                    when (item.type) {
                        TripBookingStartHeadLineType.NextTrips ->
                            containerView.context.getString(R.string.tripo_active_tickets_headline)
                        is TripBookingStartHeadLineType.Year ->
                            item.type.year
                    })
                setTitleStyle(R.style.SmallHeadline_Uto)
            }
        }
    }
}
