/*
 * Shows a vertical list of cities taken from the activity-scoped Maas4ItalyViewModel and lets the
 * user pick one. Each cities list read from the view model's uiState is pushed into CitiesAdapter.
 * Tapping a row reports that city back to the same view model and pops the back stack. The binding
 * exists only between onCreateView and onDestroyView.
 */
package it.talvelix.feature.maas4italy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.databinding.Maas4italyCitiesFragmentBinding
import it.talvelix.feature.maas4italy.Maas4ItalyViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MaasCitiesFragment : Fragment() {
    private var _binding: Maas4italyCitiesFragmentBinding? = null
    private lateinit var recyclerView: RecyclerView

    /**
     * Non-null view of the binding; it throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the same instance outlives this fragment and is shared with
     * the activity's other fragments.
     */
    internal val maas4ItalyViewModel by activityViewModels<Maas4ItalyViewModel>()

    /**
     * The chosen city is recorded in the view model before the back stack is popped.
     */
    private var citiesAdapter: CitiesAdapter = CitiesAdapter {
        maas4ItalyViewModel.citySelected(it)
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = Maas4italyCitiesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.toolbarTitle.text = getString(it.talvelix.R.string.maas4italy_select_city)

        /**
         * Set up toolbar
         */
        binding.toolbar.back.run {
            visibility = View.VISIBLE
            setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        recyclerView = binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = citiesAdapter
            layoutManager = LinearLayoutManager(this@MaasCitiesFragment.context, RecyclerView.VERTICAL, false)
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs while the fragment's lifecycle is at least CREATED, is cancelled
            // below it, and restarts when it returns.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Every uiState emission is reduced to its cities list and handed to the
                    // adapter.
                    maas4ItalyViewModel.uiState.map { it.cities }.collect {
                        setList(it)
                    }
                }
            }
        }
    }

    internal fun setList(cityUiStateList: List  <CityUiState>) {
        citiesAdapter.setItems(cityUiStateList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later use of binding throws until the view is
        // recreated.
        _binding = null
    }
}
