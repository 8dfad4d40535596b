/*
 * Shows cities in a RecyclerView, one row per CityUiState with its name and a selected marker, and
 * passes the tapped city's id to onClick. setItems stores the list and redraws every row, and
 * getItemCount and onBindViewHolder read that stored list, so setItems must run before the adapter
 * is first asked for its count.
 */
package it.talvelix.feature.maas4italy.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.databinding.Maas4italyCityItemBinding

class CitiesAdapter(
    private val onClick: (String) -> Unit
) : ListAdapter<CityUiState, RecyclerView.ViewHolder>(CityDiffCallback) {

    /**
     * Set only by setItems; because it is lateinit, reading it earlier throws.
     */
    private lateinit var items: List<CityUiState>

    class ActivityViewHolder(
        val binding: Maas4italyCityItemBinding,
        val onClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads cityUiState when tapped, so after
            // rebinding it reports the current row's id; before the first bind a tap does nothing.
            binding.root.setOnClickListener {
                cityUiState?.let {
                    onClick.invoke(it.id)
                }
            }
        }

        private var cityUiState: CityUiState? = null

        fun bind(cityUiState: CityUiState) {
            this.cityUiState = cityUiState
            binding.nameTv.text = cityUiState.name
            binding.imageViewSelected.isVisible = cityUiState.selected
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ActivityViewHolder(
            Maas4italyCityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ActivityViewHolder.
        val item = items[position]
        (holder as ActivityViewHolder).bind(item)
    }

    fun setItems(cityUiStateList: List<CityUiState>) {
        this.items = cityUiStateList
        notifyDataSetChanged()
    }

}
