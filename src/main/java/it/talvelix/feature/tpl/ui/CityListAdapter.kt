/*
 * Binds a list of CityUiState values into clickable rows that show each city's data-bound fields
 * and an icon loaded with Glide. Rows are read from the adapter's own items list, which
 * updateItems replaces wholesale before redrawing every row; getItemCount and onBindViewHolder
 * both read that list. Each view holder remembers the state it last bound so that a tap reports
 * that city to the onClick callback.
 */
package it.talvelix.feature.tpl.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.databinding.CityListCityItemBinding
import it.talvelix.utility.GlideApp

/**
 * Adapter to display a recyclerview of [CityUiState].
 */
class CityListAdapter(
    private val onClick: (CityUiState) -> Unit
) : ListAdapter<CityUiState, RecyclerView.ViewHolder>(CityUiStateDiffCallback) {

    private var items: List<CityUiState> = emptyList()


    /**
     * ViewHolder for [CityUiState].
     */
    class CityViewHolder(
        val binding: CityListCityItemBinding,
        val onClick: (CityUiState) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        // Null until bind runs, so a tap before the first bind does nothing.
        private var cityUiState: CityUiState? = null

        init {
            binding.root.setOnClickListener {
                cityUiState?.apply {
                    onClick(this)
                }
            }
        }

        fun bind(cityUiState: CityUiState) {
            this.cityUiState = cityUiState
            binding.cityUiState = cityUiState
            val imagePath = cityUiState.icon
            GlideApp.with(binding.icon)
                .load(imagePath)
                .into(binding.icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CityListCityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityViewHolder(
            binding,
            onClick
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CityViewHolder.
        val state = items[position]
        (holder as CityViewHolder).bind(state)
    }

    override fun getItemCount() = items.size

    fun updateItems(newItems: List<CityUiState>) {
        items = newItems
        notifyDataSetChanged()
    }
}
