/*
 * Lists add-on offers with divider lines and headlines between them. A stepper row reports
 * quantity changes through onCLick as AddOnSelectionAction values. The constructor wires three
 * delegates and submits the first list to the async differ, which compares rows by hashCode and
 * contents by toString.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.addon

import androidx.recyclerview.widget.DiffUtil

import co.fendetor.android.tripo.models.sealedclassadapter.AddOnItemDetail
import co.fendetor.android.tripo.models.sealedclassadapter.AddOnSelectionAction

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class AddOnAdapter(
    items: List<AddOnItemDetail>,
    onCLick: (AddOnSelectionAction) -> Unit
) : AsyncListDifferDelegationAdapter<AddOnItemDetail>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(AddOnLineDelegate())
            .addDelegate(AddOnHeadLineDelegate())
            .addDelegate(AddOnSelectorDelegate(onCLick))

        setItems(items)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AddOnItemDetail>() {
            override fun areItemsTheSame(oldItem: AddOnItemDetail, newItem: AddOnItemDetail): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(oldItem: AddOnItemDetail, newItem: AddOnItemDetail): Boolean {
                return oldItem.toString() == newItem.toString()
            }
        }
    }
}
