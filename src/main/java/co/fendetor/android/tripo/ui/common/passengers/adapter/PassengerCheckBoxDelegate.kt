/*
 * Renders each PaxSelectionCheckbox item in a passengers list as a titled checkbox row and reports
 * what the user toggles through the action callback. isForViewType claims only checkbox items, and
 * onBindViewHolder's cast depends on that match. onCreateViewHolder inflates the row layout.
 * ViewHolder.bind fills in the title and subtitle, restores the item's checked flag, and then
 * writes each later toggle back into the item before it calls action with a PaxCheckedAction.
 */
package co.fendetor.android.tripo.ui.common.passengers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoPassengerCheckboxItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction
import co.fendetor.android.tripo.util.getFirstShowableField
import co.fendetor.android.tripo.util.getPaxTypeString

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class PassengerCheckBoxDelegate(
    private val action: (PassengersSelectionAction) -> Unit,
) : AdapterDelegate<List<PassengersSelection>>() {

    /**
     * A Divider at the same index is handled by PassengerDividerDelegate instead, so the two
     * delegates together split the list by item type.
     */
    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean {
        return items[position] is PassengersSelection.PaxSelectionCheckbox
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tripo_passenger_checkbox_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // The cast only holds because isForViewType matched this position. Payloads are ignored,
        // so a partial update still rebinds the whole row.
        val checkbox = items[position] as PassengersSelection.PaxSelectionCheckbox
        (holder as ViewHolder).bind(checkbox, action)
    }

    internal class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is created once per holder, and recycled holders reuse it across rows.
         */
        val binding = TripoPassengerCheckboxItemBinding.bind(containerView)

        /**
         * Drops the previous row's listener before setChecked, and assigns this row's only after
         * it, so the restored check never reaches action as a user change.
         */
        fun bind(
            item: PassengersSelection.PaxSelectionCheckbox,
            action: (PassengersSelectionAction) -> Unit,
        ) {
            binding.tripbookingPassengerCheckboxItem.apply {
                setTitle(item.paxInfo.getFirstShowableField(context, false, true))
                setSubititle(item.paxInfo.passengerType.getPaxTypeString(context))
                // A bound row shows the passenger's own selection, which the item keeps across
                // rebinds; every passenger starts checked.
                setOnCheckListener {}
                setChecked(item.checked)
                setOnCheckListener { isChecked ->
                    item.checked = isChecked
                    // Only user changes made after binding reach here, and each one carries the
                    // passenger together with its new state.
                    action(PassengersSelectionAction.PaxCheckedAction(item.paxInfo, isChecked))
                }
            }
        }
    }
}
