/*
 * Draws trip detail selection rows, each by the first of nine adapter delegates that accepts it.
 * The onClick callback goes to the offer, service, seat and add-on selectors, so their user
 * actions all return as TripDetailSelectionAction values. offerSelectedList reaches only the offer
 * selector. New lists are diffed against the current one through DIFF_CALLBACK, so only changed
 * rows are redrawn.
 */
package co.fendetor.android.tripo.ui.common.adapters

import androidx.recyclerview.widget.DiffUtil
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem
import co.fendetor.android.tripo.models.sealedclassadapter.TripDetailSelectionAction
import co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail.TripDetailAddOnSelectorDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail.TripDetailAlertDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail.TripDetailChangeSpaceDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail.TripDetailEmptySpaceDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail.TripDetailOfferSelectorDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail.TripDetailSeatSelectorDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail.TripDetailSelectionHeadLineDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail.TripDetailSelectionHeaderDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail.TripDetailServiceSelectorDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Adapter for the selection items of the trip solution details
 */

class TrainTripSolutionDetailsSelectionAdapter(
    items: List<TrainTripDetailSelectionItem>,
    offerSelectedList: List<TripOfferWithId>,
    onClick: (TripDetailSelectionAction) -> Unit
) : AsyncListDifferDelegationAdapter<TrainTripDetailSelectionItem>(DIFF_CALLBACK) {

    init {
        // This order fixes both matching and view types 0 to 8. The first delegate that accepts an
        // item draws it, and an item that none accepts makes the manager throw.
        delegatesManager.addDelegate(TripDetailAlertDelegate())
            .addDelegate(TripDetailSelectionHeadLineDelegate())
            .addDelegate(TripDetailOfferSelectorDelegate(offerSelectedList, onClick))
            .addDelegate(TripDetailSelectionHeaderDelegate())
            .addDelegate(TripDetailServiceSelectorDelegate(onClick))
            .addDelegate(TripDetailEmptySpaceDelegate())
            .addDelegate(TripDetailSeatSelectorDelegate(onClick))
            .addDelegate(TripDetailAddOnSelectorDelegate(onClick))
            .addDelegate(TripDetailChangeSpaceDelegate())

        // setItems hands the list to the async differ. With no previous list it is shown at once,
        // while later calls are diffed off the main thread before rows update.
        setItems(items)
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<TrainTripDetailSelectionItem>() {
                override fun areItemsTheSame(
                    oldItem: TrainTripDetailSelectionItem,
                    newItem: TrainTripDetailSelectionItem
                ): Boolean {
                    // Row identity is the hash: two items whose hashCode are both 42 count as the
                    // same row. Only then does areContentsTheSame run to decide whether that row
                    // must be rebound.
                    return oldItem.hashCode() == newItem.hashCode()
                }

                override fun areContentsTheSame(
                    oldItem: TrainTripDetailSelectionItem,
                    newItem: TrainTripDetailSelectionItem
                ): Boolean {
                    // Two matched items have equal contents exactly when their toString texts are
                    // identical.
                    return oldItem.toString() == newItem.toString()
                }
            }
    }
}
