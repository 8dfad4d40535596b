/*
 * Renders the add-on selector row of a train trip detail list and reports taps on it. The adapter
 * asks isForViewType whether the entry at a position is an AddOnSelector, creates one view holder
 * per inflated row, and then binds it. Binding sets a fixed title, and the icon and tint follow
 * the item's isSelected flag. Taps reach the callback given to the constructor as an
 * AddOnSelectionAction that wraps the bound item.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoAddonSelectionItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem
import co.fendetor.android.tripo.models.sealedclassadapter.TripDetailSelectionAction

import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripDetailAddOnSelectorDelegate(
    private val onItemClicked: (TripDetailSelectionAction) -> Unit
) :
    AdapterDelegate<List<TrainTripDetailSelectionItem>>() {
    override fun isForViewType(
        items: List<TrainTripDetailSelectionItem>,
        position: Int
    ): Boolean {
        return items[position] is TrainTripDetailSelectionItem.AddOnSelector
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AddOnViewHolder(
            containerView = inflater.inflate(
                R.layout.tripo_addon_selection_item,
                parent,
                false
            )
        )
    }

    /**
     * The cast holds only while the adapter routes here the positions that isForViewType accepted.
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<TrainTripDetailSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as TrainTripDetailSelectionItem.AddOnSelector).let {
            (holder as AddOnViewHolder).bind(it, onItemClicked)
        }
    }

    class AddOnViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * Built once per holder and reused on every rebind, so views are not looked up again.
         */
        val binding = TripoAddonSelectionItemBinding.bind(containerView)

        fun bind(
            item: TrainTripDetailSelectionItem.AddOnSelector,
            onItemClicked: (TripDetailSelectionAction) -> Unit
        ) {
            binding.addonSelectionItem.apply {
                // Every item gets the same default title string; only the icon and its colour
                // depend on the data.
                setTitle(containerView.context.getString(R.string.tripo_addon_selector_default))
                setTitleEllipsize(true)
                setTitleStyle(R.style.Title_Uma)
                setImageTwo(
                    idImage = if (item.isSelected) R.drawable.ic_ok else R.drawable.ds_ic_indicator,
                    colorId = containerView.context.getColorIdFromAttr(
                        if (item.isSelected) R.attr.dsColorSuccess else R.attr.dsColorUghina
                    ),
                    useColorFilter = false
                )
                // Set again on each bind so the listener captures the item now shown, not one that
                // the recycled row held earlier.
                setOnClickListener {
                    onItemClicked(TripDetailSelectionAction.AddOnSelectionAction(item))
                }
            }
        }
    }
}
