/*
 * Drives the ticket purchase screen by inflating the binding, setting up a single-column ticket
 * list and click handlers that forward user actions to the activity-scoped view model, and
 * rendering the state that comes back. Observation starts in onViewCreated and runs only while the
 * fragment is at least STARTED. The binding exists only between onCreateView and onDestroyView,
 * and every helper that touches views must run inside that window. The two quantity buttons share
 * one flag that blocks repeated taps for a short delay.
 */
package it.talvelix.feature.tpl.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import it.talvelix.R
import it.talvelix.databinding.TicketPurchaseFragmentBinding
import kotlinx.coroutines.launch

class TicketPurchaseFragment : Fragment() {

    private var _binding: TicketPurchaseFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    internal val binding get() = _binding!!
    internal lateinit var recyclerView: RecyclerView
    /**
     * Created with the fragment, so the same adapter is reused across view recreation; the click
     * lambda reads the view model only when a ticket is clicked.
     */
    internal var ticketsAdapter: TicketListAdapter =
        TicketListAdapter({ tplViewModel.onTicketClicked(it) })
    /**
     * Scoped to the host activity, so it outlives this fragment's view.
     */
    internal val tplViewModel by activityViewModels<TplViewModel>()

    /**
     * Shared by both quantity buttons, so a tap on either blocks taps on both until the delay
     * elapses.
     */
    private var isQuantityCliccable = true
    private val debounceDelayMillis = 300L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TicketPurchaseFragmentBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = ticketsAdapter
            layoutManager = StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
            ).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        }

        binding.tplSection.setOnClickListener {
            tplViewModel.openExternalLink(getString(R.string.tpl_city_detail_estimate_item), true)
        }

        binding.zoneSection.setOnClickListener {
            tplViewModel.openExternalLink(getString(R.string.tpl_city_detail_zone_item))
        }

        binding.addQuantity.setOnClickListener {
            if (isQuantityCliccable) {
                isQuantityCliccable = false
                tplViewModel.addQuantity()
                // Re-enables taps after 300 ms; for example, taps at 0, 100 and 200 ms call
                // addQuantity once.
                Handler(Looper.getMainLooper()).postDelayed({
                    isQuantityCliccable = true
                }, debounceDelayMillis)
            }
        }

        binding.removeQuantity.setOnClickListener {
            if (isQuantityCliccable) {
                isQuantityCliccable = false
                tplViewModel.removeQuantity()
                Handler(Looper.getMainLooper()).postDelayed({
                    isQuantityCliccable = true
                }, debounceDelayMillis)
            }
        }

        binding.buttonConfirm.setOnClickListener {
            tplViewModel.onConfirmButtonClicked()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the retained adapter no longer references the destroyed
        // RecyclerView.
        recyclerView.adapter = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        tplViewModel.externalUrlOpened = false
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeButtonLoading() }
                // Runs inline rather than in its own launch, so the URL collector below starts
                // only after this call returns.
                observeViewModelScope(this@TicketPurchaseFragment)
                launch {
                    TplUrlFlow(tplViewModel.uiState)
                        .collect(TplUrlCollector(this@TicketPurchaseFragment))
                }
            }
        }
    }

    internal fun updateQuantitySection(quantity: Int, selectedTicket: TicketUiState) {
        binding.run {
            // Remove is disabled exactly at 1 and add exactly at the ticket's maxQuantity, each
            // dimmed to half alpha; for example, quantity 3 with a maximum of 3 leaves only remove
            // active.
            removeQuantity.isEnabled = (quantity != 1)
            removeQuantity.alpha = if (removeQuantity.isEnabled) 1.0f else 0.5f

            addQuantity.isEnabled = (quantity != selectedTicket.maxQuantity)
            addQuantity.alpha = if (!addQuantity.isEnabled) 0.5f else 1.0f
        }
    }

    internal fun updateFooterSection(currentTicketUiState: CurrentTicketUiState) {
        binding.apply {
            ticketTitle.text = currentTicketUiState.title
            ticketDescription.text = currentTicketUiState.description
            totalPrice.text = currentTicketUiState.costString
            // Shows the footer, and nothing in this class hides it again.
            footerSection.isVisible = true
        }
    }
}
