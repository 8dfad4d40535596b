/*
 * Builds the booking start screen from TripBookingStart rows drawn by nine delegates. The six
 * selector delegates share the tripBookingStartAction callback, so input from all of them returns
 * through it. The headline, empty space and no-trip delegates only display. Lists after the first
 * are diffed asynchronously, matching rows by hashCode and comparing contents by toString.
 */
package co.fendetor.android.tripo.ui.common.adapters

import androidx.recyclerview.widget.DiffUtil
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStart
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStartAction
import co.fendetor.android.tripo.ui.common.adapters.delegate.start.TripBookingStartBookedTripSelectorDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.start.TripBookingStartDateTimeSelectorDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.start.TripBookingStartEmptySpaceDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.start.TripBookingStartHeadLineDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.start.TripBookingStartNoTripDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.start.TripBookingStartOptionSelectorDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.start.TripBookingStartSwitchSelectorDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.start.TripBookingStartTripTypeSelectorDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.start.TripoStartSearchSelectorDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class TripBookingStartAdapter(
    items: List<TripBookingStart>,
    tripBookingStartAction: (TripBookingStartAction) -> Unit
) : AsyncListDifferDelegationAdapter<TripBookingStart>(DIFF_CALLBACK) {

    init {
        // Each item goes to the first delegate in this order that accepts it. The six selectors
        // come first and take view types 0 to 5.
        delegatesManager.addDelegate(TripBookingStartDateTimeSelectorDelegate(tripBookingStartAction))
            .addDelegate(TripBookingStartOptionSelectorDelegate(tripBookingStartAction))
            .addDelegate(TripoStartSearchSelectorDelegate(tripBookingStartAction))
            .addDelegate(TripBookingStartSwitchSelectorDelegate(tripBookingStartAction))
            .addDelegate(TripBookingStartTripTypeSelectorDelegate(tripBookingStartAction))
            .addDelegate(TripBookingStartBookedTripSelectorDelegate(tripBookingStartAction))
            .addDelegate(TripBookingStartHeadLineDelegate())
            .addDelegate(TripBookingStartEmptySpaceDelegate())
            .addDelegate(TripBookingStartNoTripDelegate())

        // The first list is shown at once since there is no old list; replacing it later through
        // setItems starts a background diff using DIFF_CALLBACK.
        setItems(items)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TripBookingStart>() {
            override fun areItemsTheSame(
                oldItem: TripBookingStart,
                newItem: TripBookingStart
            ): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(
                oldItem: TripBookingStart,
                newItem: TripBookingStart
            ): Boolean {
                // This runs only for pairs already matched by hashCode; if their toString texts
                // differ, the row is rebound in place instead of being replaced.
                return oldItem.toString() == newItem.toString()
            }
        }
    }
}
