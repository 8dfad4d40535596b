/*
 * Shows the cities held by the activity-scoped TplViewModel and forwards city taps back to it.
 * onCreateView inflates the binding and wires the recycler view to the adapter with a one-column
 * vertical staggered grid, and onViewCreated then starts collecting the view model's uiState. Each
 * non-null state replaces the adapter's items and sets the description text.
 */
package it.talvelix.feature.tpl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import it.talvelix.databinding.CityListFragmentBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * A [Fragment] that displays list of cities
 */
class CityListFragment : Fragment() {

    private val tplViewModel: TplViewModel by activityViewModels()
    val citiesAdapter = CityListAdapter(onClick = { tplViewModel.onCityClicked(it) })
    lateinit var recyclerView: RecyclerView

    private var _binding: CityListFragmentBinding? = null

    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CityListFragmentBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = citiesAdapter

        // A span count of 1 lays cells out as a single vertical column, and GAP_HANDLING_NONE
        // keeps the manager from moving items to fill gaps.
        val manager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recyclerView.setLayoutManager(manager)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, so binding is touched only
            // while the view exists; it is cancelled on stop and restarts on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    tplViewModel.apply {
                        uiState.filterNotNull().collect {
                            citiesAdapter.updateItems(it.cities)
                            binding.description.text = it.citiesDescription
                            citiesAdapter.notifyDataSetChanged()
                            recyclerView.invalidate()
                        }
                    }
                }
            }
        }
    }
}
