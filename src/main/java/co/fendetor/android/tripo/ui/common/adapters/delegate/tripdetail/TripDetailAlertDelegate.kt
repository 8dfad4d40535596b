/*
 * Shows a fixed alert banner for ChangeHeader entries of the train trip detail list. isForViewType
 * picks out those entries. onCreateViewHolder inflates the alert layout without attaching it,
 * because the RecyclerView attaches rows itself. bind writes a constant string resource into the
 * label.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoAlertLayoutBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripDetailAlertDelegate : AdapterDelegate<List<TrainTripDetailSelectionItem>>() {
    override fun isForViewType(
        items: List<TrainTripDetailSelectionItem>,
        position: Int
    ): Boolean {
        return items[position] is TrainTripDetailSelectionItem.ChangeHeader
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ChangeHeaderViewHolder(
            containerView = inflater.inflate(
                R.layout.tripo_alert_layout,
                parent,
                false
            )
        )
    }

    /**
     * Neither the item nor the payloads are read, so every ChangeHeader row looks the same and the
     * item needs no cast.
     */
    override fun onBindViewHolder(
        items: List<TrainTripDetailSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ChangeHeaderViewHolder).bind()
    }

    class ChangeHeaderViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        val binding = TripoAlertLayoutBinding.bind(containerView)

        fun bind() {
            // The text is set again on every bind although it never changes, because the holder
            // keeps no state from any item.
            binding.alertLabel.text =
                containerView.context.getString(R.string.tripo_solution_with_changes_alert)
        }
    }
}
