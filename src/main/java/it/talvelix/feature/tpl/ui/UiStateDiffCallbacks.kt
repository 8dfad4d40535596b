package it.talvelix.feature.tpl.ui

import androidx.recyclerview.widget.DiffUtil

/** Cities are the same item when their ids match; contents compare every field. */
object CityUiStateDiffCallback : DiffUtil.ItemCallback<CityUiState>() {
    override fun areItemsTheSame(oldItem: CityUiState, newItem: CityUiState) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: CityUiState, newItem: CityUiState) = oldItem == newItem
}

/** Catalogue tickets are the same item when their ids match; contents compare every field. */
object TicketUiStateDiffCallback : DiffUtil.ItemCallback<TicketUiState>() {
    override fun areItemsTheSame(oldItem: TicketUiState, newItem: TicketUiState) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: TicketUiState, newItem: TicketUiState) = oldItem == newItem
}
