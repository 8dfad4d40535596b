/*
 * Shows the "more results" button row in a voyage-solution list. The delegate claims only Button
 * items and inflates the button layout. Its holder wires a click that sends MoreResult, carrying
 * the item's page, to the onCLick callback given at construction. Nothing else in the row is
 * bound.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.voyagesolution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoTrainVoyageSolutionButtonBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingVoyageSolutionAction
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingVoyageSolutionSelectionItem
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class VoyageSolutionsButtonDelegate(
    private val onCLick: (TripBookingVoyageSolutionAction) -> Unit
) : AdapterDelegate<List<TripBookingVoyageSolutionSelectionItem>>() {

    /**
     * Matching only Button items lets sibling delegates handle the other voyage-solution item
     * types.
     */
    override fun isForViewType(items: List<TripBookingVoyageSolutionSelectionItem>, position: Int): Boolean =
        items[position] is TripBookingVoyageSolutionSelectionItem.Button

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tripo_train_voyage_solution_button, parent, false)
        return VoyageLineViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TripBookingVoyageSolutionSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast is valid because this runs only for positions that isForViewType accepted.
        // Payloads are ignored.
        items[position].let { item ->
            (holder as VoyageLineViewHolder).bind(item as TripBookingVoyageSolutionSelectionItem.Button, onCLick)
        }
    }

    class VoyageLineViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        val binding = TripoTrainVoyageSolutionButtonBinding.bind(containerView)

        fun bind(
            item: TripBookingVoyageSolutionSelectionItem.Button,
            onClick: (TripBookingVoyageSolutionAction) -> Unit
        ) {
            containerView.apply {
                // The listener is replaced on every bind, so a recycled holder reports the page of
                // the item it currently shows rather than an earlier one.
                binding.moreResults.setSafeOnClickListener {
                    onClick(TripBookingVoyageSolutionAction.MoreResult(item.page))
                }
            }
        }
    }

}
