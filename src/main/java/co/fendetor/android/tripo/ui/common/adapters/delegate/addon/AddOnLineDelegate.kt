/*
 * Draws a divider row for each Line item in the add-on list by inflating a fixed layout that holds
 * no item data.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.addon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.AddOnItemDetail

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AddOnLineDelegate : AdapterDelegate<List<AddOnItemDetail>>() {
    class LineViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    override fun onCreateViewHolder(parent: ViewGroup) = LineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tripo_big_line_layout, parent, false))

    /**
     * Left empty because the line layout shows nothing that depends on the item.
     */
    override fun onBindViewHolder(items: List<AddOnItemDetail>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
    }

    override fun isForViewType(items: List<AddOnItemDetail>, position: Int) = items[position] is AddOnItemDetail.Line
}
