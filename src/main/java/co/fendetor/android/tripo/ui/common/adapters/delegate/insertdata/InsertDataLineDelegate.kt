/*
 * Renders PassengersSelection.Line entries as a fixed row inflated from tripo_big_line_layout. Its
 * bind reads nothing from the item, so every Line looks the same and payloads have no effect.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.insertdata

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class InsertDataLineDelegate : AdapterDelegate<List<PassengersSelection>>() {

    /**
     * Only Line entries go to this delegate, which keeps the cast in onBindViewHolder valid.
     */
    override fun isForViewType(items: List<PassengersSelection>, position: Int): Boolean {
        return items[position] is PassengersSelection.Line
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LineViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_big_line_layout, parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<PassengersSelection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        val item = items[position] as PassengersSelection.Line
        (holder as LineViewHolder).bind(item)
    }

    class LineViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(item: PassengersSelection.Line) {
            with(itemView) {

            }
        }
    }
}
