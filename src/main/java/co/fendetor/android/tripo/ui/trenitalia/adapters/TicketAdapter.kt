/*
 * A RecyclerView adapter that lists ticket documents. Each row shows a one-line label, and a click
 * reports the document together with the adapter's shop item id. onCreateViewHolder always builds
 * a TicketViewHolder, so the cast in onBindViewHolder holds for every row.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoTicketItemBinding

import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.v3.Document

class TicketAdapter(
    private val documentList: List<Document>,
    private val shopItemId: Int,
    private val onItemClicked: (Document, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return documentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = documentList[position]
        (holder as TicketViewHolder).bind(item, shopItemId, onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TicketViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.tripo_ticket_item, parent, false)
        )
    }

    inner class TicketViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        val binding = TripoTicketItemBinding.bind(containerView)

        fun bind(item: Document, shopItemId: Int, onItemClicked: (Document, Int) -> Unit) {
            // A title that contains "trenitalia" in any case, or that has no "--", is shown
            // unchanged. Any other title gets the default ticket text as a prefix.
            if (item.title.contains("trenitalia", true) || !item.title.contains("--", true)) {
                binding.ticketLayout.text = item.title
            } else {
                // The pattern matches from the first non-hyphen character to the end of the line,
                // so leading hyphens are dropped. For example, "--Roma" yields "Roma" and is shown
                // as the default text followed by "-Roma". A title made only of hyphens has no
                // match, so the raw title is shown.
                val regex = "[^-].*".toRegex()
                val destinationItemName = regex.find(item.title)?.groups?.get(0)?.value
                if (destinationItemName != null) {
                    binding.ticketLayout.text =
                        itemView.context.getString(R.string.tripo_default_ticket_text) + "-" + destinationItemName
                } else {
                    binding.ticketLayout.text = item.title
                }
            }
            binding.ticketLayout.maxLines = 1
            binding.ticketLayout.setSafeOnClickListener { onItemClicked(item, shopItemId) }
        }
    }
}
