/*
 * Shows seat selection items in a RecyclerView, working out list changes through the
 * AsyncListDiffer base class. Each SeatSelection item is drawn by the one delegate registered
 * here, which is given the click callback.
 */
package co.fendetor.android.tripo.ui.itabus.adapter

import androidx.recyclerview.widget.DiffUtil
import co.fendetor.android.tripo.models.sealedclassadapter.ItabusSeatSelectionAction
import co.fendetor.android.tripo.models.sealedclassadapter.ItabusSeatSelectionItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ItabusSeatSelectionAdapter(items: List<ItabusSeatSelectionItem>, onCLick: (ItabusSeatSelectionAction) -> Unit) :
    AsyncListDifferDelegationAdapter<ItabusSeatSelectionItem>(DIFF_VOYAGE_SOLUTION_CALLBACK) {

    init {
        delegatesManager.addDelegate(ItabusSeatSelectionDelegate(onCLick))
        setItems(items)
    }

    companion object {
        /**
         * Two items count as the same entry when their hash codes match, and as unchanged when
         * their toString texts match. Together these two checks decide whether an entry is treated
         * as moved, rebound or left alone when a new list is set.
         */
        private val DIFF_VOYAGE_SOLUTION_CALLBACK = object : DiffUtil.ItemCallback<ItabusSeatSelectionItem>() {
            override fun areItemsTheSame(oldItem: ItabusSeatSelectionItem, newItem: ItabusSeatSelectionItem): Boolean =
                oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(oldItem: ItabusSeatSelectionItem, newItem: ItabusSeatSelectionItem): Boolean =
                oldItem.toString() == newItem.toString()
        }
    }
}
