package it.talvelix.feature.maas4italy.ui

import androidx.recyclerview.widget.DiffUtil

/** Cities are the same item when their ids match; contents compare every field. */
object CityDiffCallback : DiffUtil.ItemCallback<CityUiState>() {
    override fun areItemsTheSame(oldItem: CityUiState, newItem: CityUiState) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: CityUiState, newItem: CityUiState) = oldItem == newItem
}
