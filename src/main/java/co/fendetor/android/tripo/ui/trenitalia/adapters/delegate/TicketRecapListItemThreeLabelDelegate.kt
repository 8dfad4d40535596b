/*
 * Renders one passenger's seat and luggage details as a row of three value/caption pairs in a
 * RecyclerView list of ticket detail items. The delegate claims only PaxDetailSeatItem positions
 * and inflates the three-label layout. On bind it hands the item to its view holder. The holder
 * picks six strings by the item's provider, packs them into a PaxDetailSeatContainer, then writes
 * pairs one, two and three to the ListItemColumn.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.PaxDetailSeatContainer
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import com.quaderio.android.designsystem.components.listitem.ListItemColumn
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TicketRecapListItemThreeLabelDelegate : AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {
    /**
     * The item's class at this position decides routing; any other TrenitaliaTicketDetailItem
     * subtype must be claimed by another delegate in the same adapter.
     */
    override fun isForViewType(items: List<TrenitaliaTicketDetailItem>, position: Int): Boolean =
         items[position] is TrenitaliaTicketDetailItem.PaxDetailSeatItem

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tripo_trenitalia_list_item_three_double_label_delegate_layout, parent, false)
        return PaxDetailSeatItemViewHolder(view)
    }

    /**
     * Payloads are ignored, so every bind rewrites all three pairs in full; both casts hold only
     * because isForViewType matched this position and onCreateViewHolder built this holder type.
     */
    override fun onBindViewHolder(items: List<TrenitaliaTicketDetailItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        with(items[position] as TrenitaliaTicketDetailItem.PaxDetailSeatItem) {
            (holder as PaxDetailSeatItemViewHolder).bind(this)
        }
    }

    class PaxDetailSeatItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun bind(item: TrenitaliaTicketDetailItem.PaxDetailSeatItem) {
            val listItem = containerView.findViewById<ListItemColumn>(R.id.listItem)
            val labelsContainer: PaxDetailSeatContainer
            // Each branch assigns labelsContainer exactly once, which lets the val be initialised
            // inside the when; an unlisted provider falls to else and shows the placeholder in all
            // six slots.
            when(item.provider){
                 TripoProvider.Itabus -> {
                    // Null when the detail has no add-on map or the map has no LUGGAGE key; both
                    // filtered lists below are then null and their slots show the placeholder.
                    val addOnMap = item.detail.addOnMap?.get("LUGGAGE")
                    val packageLuggage = addOnMap?.filter { it.id == "ADD_LUGGAGE" }
                    val secondLuggage = addOnMap?.filter { it.id == "SP_BAG" }
                    // The second value is the count of ADD_LUGGAGE entries plus one, so two such
                    // entries show 3; the third value is the plain count of SP_BAG entries, so an
                    // empty match shows 0 rather than the placeholder.
                    labelsContainer =
                            PaxDetailSeatContainer(
                                    item.detail.seat ?: containerView.context.getString(R.string.tripo_default_no_value),
                                    containerView.context.getString(R.string.tripo_seat_label),
                                    packageLuggage?.size?.inc()?.toString() ?: containerView.context.getString(R.string.tripo_default_no_value),
                                    containerView.context.getString(R.string.tripo_second_luggage_label),
                                    secondLuggage?.size?.toString() ?: containerView.context.getString(R.string.tripo_default_no_value),
                                    containerView.context.getString(R.string.tripo_special_luggage_label)
                            )
                }
                // When cpCode is null, both the third value and its caption fall back to the
                // placeholder, so the CP caption appears only alongside a code.
                TripoProvider.Trenitalia -> {
                    labelsContainer = PaxDetailSeatContainer(
                            item.detail.wagon ?: containerView.context.getString(R.string.tripo_default_no_value),
                            containerView.context.getString(R.string.tripo_wagon_label),
                            item.detail.seat ?: containerView.context.getString(R.string.tripo_default_no_value),
                            containerView.context.getString(R.string.tripo_seat_label),
                            item.detail.cpCode ?: containerView.context.getString(R.string.tripo_default_no_value),
                            item.detail.cpCode?.let { containerView.context.getString(R.string.tripo_cp_label) } ?: containerView.context.getString(R.string.tripo_default_no_value)
                    )
                }
                // Same shape as the Trenitalia branch, but every missing value uses the
                // Italo-specific placeholder string.
                TripoProvider.Italo -> {
                    labelsContainer = PaxDetailSeatContainer(
                            item.detail.wagon ?: containerView.context.getString(R.string.tripo_default_no_value_italo),
                            containerView.context.getString(R.string.tripo_wagon_label),
                            item.detail.seat ?: containerView.context.getString(R.string.tripo_default_no_value_italo),
                            containerView.context.getString(R.string.tripo_seat_label),
                            item.detail.cpCode ?: containerView.context.getString(R.string.tripo_default_no_value_italo),
                            item.detail.cpCode?.let { containerView.context.getString(R.string.tripo_cp_label) } ?: containerView.context.getString(R.string.tripo_default_no_value_italo)
                    )
                }
                else -> {
                    labelsContainer = PaxDetailSeatContainer(
                            containerView.context.getString(R.string.tripo_default_no_value),
                            containerView.context.getString(R.string.tripo_default_no_value),
                            containerView.context.getString(R.string.tripo_default_no_value),
                            containerView.context.getString(R.string.tripo_default_no_value),
                            containerView.context.getString(R.string.tripo_default_no_value),
                            containerView.context.getString(R.string.tripo_default_no_value)
                    )
                }
            }
            // Each call takes the value first and its caption second, matching the order in which
            // the container was built.
            listItem.setLabelsOne(labelsContainer.firstInfo, labelsContainer.firstInfoLabel)
            listItem.setLabelsTwo(labelsContainer.secondInfo, labelsContainer.secondInfoLabel)
            listItem.setLabelsThree(labelsContainer.thirdInfo, labelsContainer.thirdInfoLabel)
        }
    }
}
