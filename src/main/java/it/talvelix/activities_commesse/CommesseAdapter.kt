/*
 * Shows entries in a RecyclerView, one row per entry with its name and a check mark that is
 * visible only when the entry is selected, and reports a tapped row through the callback passed
 * in. Lists arrive through submitList, and the diff callback matches rows by id, then redraws any
 * row whose fields changed.
 */
package it.talvelix.activities_commesse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.R
import it.talvelix.ui.ext.click

class CommesseAdapter(val onCommessaSelected: (Commessa) -> Unit) :
    ListAdapter<Commessa, CommesseAdapter.ViewHolder>(CommessaDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_commessa, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.nameView.text = item.name
        holder.checkView.visibility = if (item.selected) View.VISIBLE else View.GONE
        // The listener is set again on every bind so it captures the item now at this position,
        // not one left from an earlier recycle.
        holder.itemView.click { onCommessaSelected(item) }
    }

    class CommessaDiffCallback : DiffUtil.ItemCallback<Commessa>() {
        override fun areItemsTheSame(oldItem: Commessa, newItem: Commessa): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Commessa, newItem: Commessa): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.name)
        val checkView: View = view.findViewById(R.id.check)
    }
}
