/*
 * Shows the booking price breakdown as TripBookingPriceDetailsItem rows, each drawn by one of
 * seven delegates. None of the delegates takes a callback, so the list is display-only. Updates go
 * through an async list differ that matches rows by hashCode and compares them by toString.
 */
package co.fendetor.android.tripo.ui.common.adapters

import androidx.recyclerview.widget.DiffUtil
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingPriceDetailsItem
import co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails.TripBookingPriceDetailsDetailItemDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails.TripBookingPriceDetailsEmptySpaceDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails.TripBookingPriceDetailsHeadLineDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails.TripBookingPriceDetailsHeaderDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails.TripBookingPriceDetailsLineDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails.TripBookingPriceDetailsTotalPriceDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails.TripBookingPriceDetailsTripRecapHeaderDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class TripBookingPriceDetailsAdapter(
    items: List<TripBookingPriceDetailsItem>
) : AsyncListDifferDelegationAdapter<TripBookingPriceDetailsItem>(DIFF_CALLBACK) {

    init {
        // The first delegate in this order that accepts an item draws it. Its position sets the
        // view type, from 0 for the detail item to 6 for the empty space.
        delegatesManager.addDelegate(TripBookingPriceDetailsDetailItemDelegate())
            .addDelegate(TripBookingPriceDetailsHeaderDelegate())
            .addDelegate(TripBookingPriceDetailsLineDelegate())
            .addDelegate(TripBookingPriceDetailsHeadLineDelegate())
            .addDelegate(TripBookingPriceDetailsTotalPriceDelegate())
            .addDelegate(TripBookingPriceDetailsTripRecapHeaderDelegate())
            .addDelegate(TripBookingPriceDetailsEmptySpaceDelegate())

        // The first list has nothing to diff against and is shown at once; later setItems calls
        // are diffed in the background.
        setItems(items)
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<TripBookingPriceDetailsItem>() {
                override fun areItemsTheSame(
                    oldItem: TripBookingPriceDetailsItem,
                    newItem: TripBookingPriceDetailsItem
                ): Boolean {
                    // Items with equal hashCode are treated as the same row and can be moved or
                    // rebound; items with different hashes are handled as a removal plus an
                    // insertion.
                    return oldItem.hashCode() == newItem.hashCode()
                }

                override fun areContentsTheSame(
                    oldItem: TripBookingPriceDetailsItem,
                    newItem: TripBookingPriceDetailsItem
                ): Boolean {
                    return oldItem.toString() == newItem.toString()
                }
            }
    }
}
