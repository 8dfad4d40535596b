/*
 * Adds a separator row between train changes in the trip detail list. isForViewType claims
 * ChangeSpace entries, and onCreateViewHolder inflates the separator layout without attaching it
 * to the parent. Binding does nothing beyond checking the item's type through a cast.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripDetailChangeSpaceDelegate : AdapterDelegate<List<TrainTripDetailSelectionItem>>() {

    override fun isForViewType(
        items: List<TrainTripDetailSelectionItem>,
        position: Int
    ): Boolean {
        return items[position] is TrainTripDetailSelectionItem.ChangeSpace
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ChangeSpaceViewHolder(
            itemView = inflater.inflate(
                R.layout.tripo_train_change_separator_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        items: List<TrainTripDetailSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast throws ClassCastException if a position whose item is not a ChangeSpace reaches
        // this method. That can only happen when isForViewType was bypassed. The cast value is
        // passed on but never read.
        val item = items[position] as TrainTripDetailSelectionItem.ChangeSpace
        (holder as ChangeSpaceViewHolder).bind(item)
    }

    class ChangeSpaceViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        // The separator layout is static, nothing to bind
        fun bind(item: TrainTripDetailSelectionItem.ChangeSpace) {
        }
    }
}
