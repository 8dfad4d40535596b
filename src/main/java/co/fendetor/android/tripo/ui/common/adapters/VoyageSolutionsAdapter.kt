/*
 * Shows a list of voyage solutions to pick from. The rows are headlines, day dividers, trains and
 * buttons, each drawn by its own delegate. The constructor registers the four delegates and
 * submits the first list. Taps on train and button rows are passed back through the single onCLick
 * lambda as TripBookingVoyageSolutionAction values. Later lists given to setItems are diffed
 * asynchronously with the callback in the companion object.
 */
package co.fendetor.android.tripo.ui.common.adapters

import androidx.recyclerview.widget.DiffUtil

import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingVoyageSolutionAction
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingVoyageSolutionSelectionItem
import co.fendetor.android.tripo.ui.common.adapters.delegate.voyagesolution.VoyageSolutionsButtonDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.voyagesolution.VoyageSolutionsDayDividerDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.voyagesolution.VoyageSolutionsHeadLineDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.voyagesolution.VoyageSolutionsTrainDelegate

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class VoyageSolutionsAdapter(
    items: List<TripBookingVoyageSolutionSelectionItem>,
    onCLick: (TripBookingVoyageSolutionAction) -> Unit
) : AsyncListDifferDelegationAdapter<TripBookingVoyageSolutionSelectionItem>(DIFF_VOYAGE_SOLUTION_CALLBACK) {

    init {
        // The train and button delegates share the same onCLick, so one handler receives actions
        // from both kinds of row.
        delegatesManager.addDelegate(VoyageSolutionsHeadLineDelegate())
            .addDelegate(VoyageSolutionsDayDividerDelegate())
            .addDelegate(VoyageSolutionsTrainDelegate(onCLick))
            .addDelegate(VoyageSolutionsButtonDelegate(onCLick))
        setItems(items)
    }

    companion object {

        private val DIFF_VOYAGE_SOLUTION_CALLBACK = object : DiffUtil.ItemCallback<TripBookingVoyageSolutionSelectionItem>() {
            override fun areContentsTheSame(
                oldItem: TripBookingVoyageSolutionSelectionItem,
                newItem: TripBookingVoyageSolutionSelectionItem
            ): Boolean {
                // DiffUtil asks this only for pairs that areItemsTheSame matched. Differing
                // toString output makes the row rebind in place.
                return oldItem.toString() == newItem.toString()
            }

            override fun areItemsTheSame(
                oldItem: TripBookingVoyageSolutionSelectionItem,
                newItem: TripBookingVoyageSolutionSelectionItem
            ): Boolean {
                // Identity is the hashCode value alone, so two different items with equal hashes
                // are treated as one row that moved or changed.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }
}
