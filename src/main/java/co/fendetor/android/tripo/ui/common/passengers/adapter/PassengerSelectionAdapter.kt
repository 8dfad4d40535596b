/*
 * Builds the passenger selection list as one RecyclerView adapter that sends each
 * PassengersSelection item to a delegate chosen by its type. The delegates cover passenger rows
 * and also insert-data rows such as invoice, switch, link and discount code rows. The interactive
 * delegates all share the single action callback given to the constructor. List changes pass
 * through an async differ that uses DIFF_CALLBACK, and the constructor's items become the first
 * list.
 */
package co.fendetor.android.tripo.ui.common.passengers.adapter

import androidx.recyclerview.widget.DiffUtil
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction
import co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata.InserDataHeadLineDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata.InsertDataDiscountCodeDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata.InsertDataInvoiceItemDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata.InsertDataLineDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata.InsertDataSwitchSelectorDelegate
import co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata.LinkItemDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class PassengerSelectionAdapter(
    items: List<PassengersSelection>,
    action: (PassengersSelectionAction) -> Unit,
) : AsyncListDifferDelegationAdapter<PassengersSelection>(DIFF_CALLBACK) {
    init {
        // The delegates manager tries delegates in the order they are added and uses the first one
        // whose isForViewType returns true. A PassengersSelection type matched by two delegates
        // would therefore go to the earlier one.
        delegatesManager
            .addDelegate(PassengerSelectionStepperDelegate(action))
            .addDelegate(PassengerSelectorDelegate(action))
            .addDelegate(PassengerNewSelectorDelegate(action))
            .addDelegate(PassengerMessageDelegate())
            .addDelegate(PassengerDividerDelegate())
            .addDelegate(PassengerHeadLineDelegate())
            .addDelegate(InserDataHeadLineDelegate())
            .addDelegate(LinkItemDelegate(action))
            .addDelegate(InsertDataSwitchSelectorDelegate(action))
            .addDelegate(InsertDataLineDelegate())
            .addDelegate(InsertDataInvoiceItemDelegate(action))
            .addDelegate(PassengerEmptyPaxDelegate())
            .addDelegate(InsertDataDiscountCodeDelegate(action))
            .addDelegate(PassengerCheckBoxDelegate(action))
        // Any list passed in later should also go through setItems, so that it is diffed against
        // this one with DIFF_CALLBACK.
        setItems(items)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PassengersSelection>() {
            override fun areItemsTheSame(
                oldItem: PassengersSelection,
                newItem: PassengersSelection,
            ): Boolean {
                // Two items count as the same entry when their hash codes match. For example, an
                // old and a new item with equal hash codes stay as one row that may be rebound,
                // instead of being removed and inserted.
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(
                oldItem: PassengersSelection,
                newItem: PassengersSelection,
            ): Boolean {
                // Contents are compared through their string forms, so a matched row is rebound
                // only when the toString of the old item and the new item differ.
                return "$oldItem" == "$newItem"
            }
        }
    }
}
