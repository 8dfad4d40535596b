package it.talvelix.feature.activities.ui.list

import androidx.recyclerview.widget.DiffUtil

/** Activities are the same item when their ids match; contents compare every field. */
object ActivityUiStateDiffCallback : DiffUtil.ItemCallback<ActivityUiState>() {
    override fun areItemsTheSame(oldItem: ActivityUiState, newItem: ActivityUiState) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ActivityUiState, newItem: ActivityUiState) = oldItem == newItem
}
