/*
 * Renders the switch row of the start list and reports toggles to the caller. The delegate matches
 * SwitchSelector items, inflates the switch layout, and hands its action callback to the holder on
 * every bind. The holder sets a fixed title and sets the switch from the item's isActivated flag.
 * It then installs a listener that turns switch changes into SwitchSeletedAction, carrying the new
 * state and the id the component reports.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoSwitchSelectorItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStart
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStartAction

import com.quaderio.android.designsystem.components.listitem.ListItemSwitch
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingStartSwitchSelectorDelegate(
    private val tripBookingStartAction: (TripBookingStartAction) -> Unit
) : AdapterDelegate<List<TripBookingStart>>() {

    override fun isForViewType(items: List<TripBookingStart>, position: Int): Boolean {
        return items[position] is TripBookingStart.SwitchSelector
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SwitchSelectorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_switch_selector_item, parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<TripBookingStart>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // This cast holds because isForViewType accepted this position only for SwitchSelector.
        val item = items[position] as TripBookingStart.SwitchSelector
        (holder as SwitchSelectorViewHolder).bind(
            item,
            tripBookingStartAction
        )
    }

    class SwitchSelectorViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding = TripoSwitchSelectorItemBinding.bind(containerView)

        fun bind(
            item: TripBookingStart.SwitchSelector,
            tripBookingStartAction: (TripBookingStartAction) -> Unit
        ) {
            binding.tripbookingSwitchSelector.apply {

                setTitle(
                    containerView.context.getString(R.string.tripo_solution_no_changes_label))
                // The state is taken from the item on each bind, so a recycled row shows this
                // item's state rather than the previous one's.
                setSwitch(item.isActivated)
                // Each bind installs a fresh listener object that captures the current callback.
                setListener(object : ListItemSwitch.SwitchCustomViewListener {
                    override fun onTextClicked(id: Int) {
                    }

                    override fun onInfoClicked(id: Int) {
                        TODO("not implemented")
                    }

                    // The new state and id are forwarded unchanged; item.isActivated is not
                    // updated here, so the list reflects the change only once the action's
                    // receiver supplies new items.
                    override fun onSwitchActivated(isActivated: Boolean, id: Int) {
                        tripBookingStartAction(
                            TripBookingStartAction.SwitchSeletedAction(isActivated,
                                id)
                        )
                    }
                })
            }
        }
    }
}
