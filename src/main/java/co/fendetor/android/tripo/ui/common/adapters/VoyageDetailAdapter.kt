/*
 * Shows a voyage's detail rows in a RecyclerView. The constructor registers a recap delegate and a
 * headline delegate, then submits the first list to the async differ. Any later setItems call is
 * diffed on a background thread with the callback below. Each row is drawn by whichever registered
 * delegate claims its item.
 */
package co.fendetor.android.tripo.ui.common.adapters

import androidx.recyclerview.widget.DiffUtil

import co.fendetor.android.tripo.models.sealedclassadapter.VoyageDetailItem
import co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail.TripDetailHeadLineDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail.TripDetailRecapDelegate

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class VoyageDetailAdapter(items: List<VoyageDetailItem>) : AsyncListDifferDelegationAdapter<VoyageDetailItem>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(TripDetailRecapDelegate())
            .addDelegate(TripDetailHeadLineDelegate())

        setItems(items)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VoyageDetailItem>() {
            override fun areItemsTheSame(oldItem: VoyageDetailItem, newItem: VoyageDetailItem): Boolean {
                // Row identity rests only on hashCode, so equal hashes count as one row.
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(oldItem: VoyageDetailItem, newItem: VoyageDetailItem): Boolean {
                // Equal toString output lets the differ skip rebinding that row.
                return oldItem.toString() == newItem.toString()
            }
        }
    }
}
