/*
 * Shows the request-invoice toggle row for SwitchSelector entries in the PassengersSelection list.
 * onBindViewHolder passes the item and the action callback to the holder. The holder sets a fixed
 * title, mirrors the item's isActivated flag on the switch, and forwards each toggle as
 * InvoiceDataAction with the new state. The item itself is not changed here, so the switch's state
 * survives a rebind only if the callback's owner supplies an updated item.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoInsertDataSwitchSelectorItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction
import com.quaderio.android.designsystem.components.listitem.ListItemSwitch
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class InsertDataSwitchSelectorDelegate(
    private val passengersSelectionAction: (PassengersSelectionAction) -> Unit
) : AdapterDelegate<List<PassengersSelection>>() {

    /**
     * This check selects the delegate for SwitchSelector entries and guarantees the cast in
     * onBindViewHolder.
     */
    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean {
        return items[position] is PassengersSelection.SwitchSelector
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SwitchSelectorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_insert_data_switch_selector_item, parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val item = items[position] as PassengersSelection.SwitchSelector
        (holder as SwitchSelectorViewHolder).bind(item, passengersSelectionAction)
    }

    class SwitchSelectorViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * The binding is built once per holder and reused whenever the row is recycled.
         */
        val binding = TripoInsertDataSwitchSelectorItemBinding.bind(containerView)

        fun bind(
            item: PassengersSelection.SwitchSelector,
            passengersSelectionAction: (PassengersSelectionAction) -> Unit
        ) {
            with(containerView) {
                binding.tripbookingInsertDataSwitchSelectorItem.apply {
                    setTitle(containerView.context.getString(R.string.tripo_request_invoice))
                    // The switch starts from the item's state on each bind, so a recycled row
                    // never keeps the previous item's position.
                    setSwitch(item.isActivated)
                    // The listener is replaced on each bind, so a recycled holder reports to the
                    // callback passed on its latest bind.
                    setListener(
                        object : ListItemSwitch.SwitchCustomViewListener {
                            // Taps on the text are ignored; only the switch produces an action.
                            override fun onTextClicked(id: Int) {}
                            override fun onInfoClicked(id: Int) {
                                TODO("not implemented")
                            }

                            // Each toggle sends the new state, true or false, so the receiver can
                            // both enable and disable invoice data.
                            override fun onSwitchActivated(isActivated: Boolean, id: Int) {
                                passengersSelectionAction(
                                    PassengersSelectionAction.InvoiceDataAction(
                                        isActivated
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
