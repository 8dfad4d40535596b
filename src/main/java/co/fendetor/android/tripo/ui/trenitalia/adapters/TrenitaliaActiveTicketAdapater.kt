/*
 * A delegation adapter for the active ticket detail list. Each item kind is drawn by its own
 * delegate, registered in init. The shared onClick callback goes only to the delegates constructed
 * with it. The list is compared by AsyncListDifferDelegationAdapter using DIFF_CALLBACK_TICKET,
 * and the items passed to the constructor are submitted at once.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters

import androidx.recyclerview.widget.DiffUtil

import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItemAction
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicektRecapLineDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapAlertDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapCardCardOverViewDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapClickableLabelDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapEmptySpaceDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapGooglePayPassesDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapListItemDoubleTwoViewDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapListItemThreeLabelDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapListItemTwoLabelDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapListTotalPriceDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapNoDetailsDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapPaxDetailDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapPdfDownloadDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapSectionTitleDelegate
import co.fendetor.android.tripo.ui.trenitalia.adapters.delegate.TicketRecapServiceViewDelegate

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class TrenitaliaActiveTicketAdapater(
    items: List<TrenitaliaTicketDetailItem>,
    onClick: (TrenitaliaTicketDetailItemAction) -> Unit
) : AsyncListDifferDelegationAdapter<TrenitaliaTicketDetailItem>(DIFF_CALLBACK_TICKET) {
    init {
        // Delegates get their view types in the order they are added. For each item, the first
        // delegate that accepts it is chosen. All delegates must be registered before setItems,
        // and any item that no delegate accepts makes the delegates manager throw during binding.
        delegatesManager
            .addDelegate(TicketRecapClickableLabelDelegate(onClick))
            .addDelegate(TicketRecapSectionTitleDelegate())
            .addDelegate(TicketRecapCardCardOverViewDelegate())
            .addDelegate(TicketRecapListItemTwoLabelDelegate(onClick))
            .addDelegate(TicketRecapListItemDoubleTwoViewDelegate())
            .addDelegate(TicketRecapListItemThreeLabelDelegate())
            .addDelegate(TicketRecapNoDetailsDelegate())
            .addDelegate(TicketRecapPdfDownloadDelegate(onClick))
            .addDelegate(TicketRecapPaxDetailDelegate())
            .addDelegate(TicektRecapLineDelegate())
            .addDelegate(TicketRecapServiceViewDelegate())
            .addDelegate(TicketRecapEmptySpaceDelegate())
            .addDelegate(TicketRecapListTotalPriceDelegate())
            .addDelegate(TicketRecapAlertDelegate())
            .addDelegate(TicketRecapGooglePayPassesDelegate(onClick))


        // With no previous list, the differ takes this list at once without computing a diff.
        setItems(items)
    }

    companion object {
        private val DIFF_CALLBACK_TICKET = object : DiffUtil.ItemCallback<TrenitaliaTicketDetailItem>() {

            // Identity is the whole toString output. If any value that appears in that string
            // changes, the differ treats the item as removed and a new one inserted, not as an
            // item that changed.
            override fun areItemsTheSame(oldItem: TrenitaliaTicketDetailItem, newItem: TrenitaliaTicketDetailItem): Boolean {
                return oldItem.toString() == newItem.toString()
            }

            /**
             * called only if areItemsTheSame return true
             */
            override fun areContentsTheSame(
                oldItem: TrenitaliaTicketDetailItem,
                newItem: TrenitaliaTicketDetailItem
            ): Boolean {
                // This uses the same test as areItemsTheSame, so matched items always count as
                // unchanged and are never rebound for a content change.
                return oldItem.toString() == newItem.toString()
            }
        }
    }
}
