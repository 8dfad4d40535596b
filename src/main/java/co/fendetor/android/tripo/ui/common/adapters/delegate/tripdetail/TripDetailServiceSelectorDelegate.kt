/*
 * Renders a ServiceSelector row of a trip-detail RecyclerView through the AdapterDelegates
 * library. The delegate claims ServiceSelector items, inflates the service layout and passes each
 * bound item, together with the onItemClicked callback given at construction, to its view holder.
 * On every bind the holder rebuilds a GridLayout with one SelectionButton per service. The button
 * whose id matches serviceSelected is checked, and colours depend on isSellable. A checked-state
 * change, or a tap on a selectable service, reports a ServiceAction for that service to the
 * callback.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoServiceDetailLayoutBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem
import co.fendetor.android.tripo.models.sealedclassadapter.TripDetailSelectionAction
import co.fendetor.android.tripo.util.formatTextWithEuro
import co.fendetor.android.tripo.util.fromCentToEuro
import com.quaderio.android.designsystem.components.controls.CheckableParam
import com.quaderio.android.designsystem.components.controls.SelectionButton
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripDetailServiceSelectorDelegate(
    private val onItemClicked: (TripDetailSelectionAction) -> Unit
) : AdapterDelegate<List<TrainTripDetailSelectionItem>>() {

    /**
     * Returning true only for ServiceSelector leaves the other item types to other delegates in
     * the same adapter, and onBindViewHolder relies on it for its casts.
     */
    override fun isForViewType(
        items: List<TrainTripDetailSelectionItem>,
        position: Int
    ): Boolean =
        items[position] is TrainTripDetailSelectionItem.ServiceSelector

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tripo_service_detail_layout, parent, false)
        return ServiceViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<TrainTripDetailSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts hold only because the adapter routes a position here after isForViewType
        // matched it. Payloads are ignored, so every bind is a full rebuild.
        items[position].let { item ->
            (holder as ServiceViewHolder)
                .bind(item as TrainTripDetailSelectionItem.ServiceSelector, onItemClicked)
        }
    }

    class ServiceViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        val binding = TripoServiceDetailLayoutBinding.bind(containerView)

        fun bind(
            item: TrainTripDetailSelectionItem.ServiceSelector,
            onItemClicked: (TripDetailSelectionAction) -> Unit
        ) {
            containerView.apply {
                // Holders are recycled, so the grid must be emptied first. Without this, buttons
                // from the previously bound item would stay and the grid would grow on each bind.
                binding.gridServices.removeAllViews()
                item.service.forEach { service ->
                    val onCheckedChangeListener = object : SelectionButton.OnCheckedChangeListener {
                        override fun onCheckedChanged() {
                            onItemClicked(TripDetailSelectionAction.ServiceAction(service))
                        }
                    }
                    // Selection is matched by id, so a service counts as chosen when its id equals
                    // serviceSelected's id, even if it is a different object.
                    val isChecked = service.id == item.serviceSelected.id
                    // A null name falls back to the generic service label. The price is in cents
                    // and is converted to euros and formatted before it goes into the price
                    // string. Non-sellable services use dsColorUto for both title and subtitle.
                    val checkedParam = CheckableParam(
                        title = service.name
                            ?: context.getString(R.string.tripo_service_label),
                        subtitle = context.getString(
                            R.string.tripo_trip_price,
                            formatTextWithEuro(service.price.fromCentToEuro(context))
                        ),
                        isChecked = isChecked,
                        titleColorId = context.getColorIdFromAttr(
                            if (service.isSellable) R.attr.dsColorPrimary else R.attr.dsColorUto
                        ),
                        subtitleColorId = context.getColorIdFromAttr(
                            if (service.isSellable) R.attr.dsColorUma else R.attr.dsColorUto
                        ),
                    )
                    val button = SelectionButton(
                        context = context,
                        param = checkedParam,
                        listener = onCheckedChangeListener
                    )

                    // Width 0 with a column weight of 1F and an UNDEFINED start lets GridLayout
                    // put each button in the next free cell and split the row width equally among
                    // the columns.
                    val layoutParams = GridLayout.LayoutParams().apply {
                        width = 0
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // The space2 dimension is truncated to whole pixels and used on all four
                        // sides.
                        val margin = resources.getDimension(R.dimen.space2).toInt()
                        setMargins(
                            margin,
                            margin,
                            margin,
                            margin
                        )
                        setGravity(Gravity.CENTER)
                        columnSpec = GridLayout.spec(
                            GridLayout.UNDEFINED,
                            1F
                        )
                    }


                    // Only selectable services react to taps. The checked-change listener passed
                    // to the button above is attached either way.
                    if (service.isSelectable) {
                        button.setOnClickListener {
                            onItemClicked(TripDetailSelectionAction.ServiceAction(service))
                        }
                    } else {
                        button.setOnClickListener(null)
                    }

                    binding.gridServices.addView(button, layoutParams)
                }


            }
        }
    }
}
