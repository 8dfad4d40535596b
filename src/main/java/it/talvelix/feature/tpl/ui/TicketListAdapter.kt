/*
 * Shows tickets in a RecyclerView: each row inflates a ticket item binding, receives its state,
 * loads the icon with Glide and reports taps through the onClick callback. Rows are read from a
 * list set by updateItems.
 */
package it.talvelix.feature.tpl.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import it.talvelix.databinding.TplTicketItemBinding
import it.talvelix.utility.GlideApp

class TicketListAdapter(
	private val onClick: (TicketUiState) -> Unit,

	) : ListAdapter<TicketUiState, RecyclerView.ViewHolder>(TicketUiStateDiffCallback) {

	/**
	 * Source of rows for counting and binding, used in place of the ListAdapter's submitted list.
	 */
	private var items: List<TicketUiState> = emptyList()


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val binding = TplTicketItemBinding.inflate(
			LayoutInflater.from(parent.context), parent, false
		)
		return TicketViewHolder(binding, onClick)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val ticket = items[position]
		(holder as TicketViewHolder).bind(ticket)

	}


	override fun getItemCount() = items.size

	fun updateItems(newItems: List<TicketUiState>) {
		this.items = newItems
	}

	class TicketViewHolder(
		val binding: TplTicketItemBinding, val onClick: (TicketUiState) -> Unit
	) : RecyclerView.ViewHolder(binding.root) {

		/**
		 * Last bound state, which the click listener reads so a tap reports the row's current
		 * ticket; taps before any bind do nothing.
		 */
		private var ticketUiState: TicketUiState? = null

		init {
			itemView.setOnClickListener {
				ticketUiState?.let { onClick(it) }
			}
		}

		fun bind(ticketUiState: TicketUiState) {
			this.ticketUiState = ticketUiState
			binding.ticketUiState = ticketUiState
			val icon = ticketUiState.icon

			GlideApp.with(binding.icon).load(icon).into(binding.icon)
		}
	}
}
