/*
 * Shows one activity's detail from a view model shared with the host activity, and redraws each
 * time that view model's non-null state changes. onCreateView inflates the binding and wires the
 * receipt and feedback buttons. onViewCreated starts two collectors tied to the view's lifecycle:
 * one binds the whole state, swaps in the parking, TPL or train lines view and shows the badge,
 * and the other toggles the loading view. Once permission is held, the receipt button opens a
 * stored PDF named after the state's id, or downloads it from the state's receipt URL.
 */
package it.talvelix.feature.activities.ui.detail

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import it.talvelix.databinding.ActivitiesActivityDetailFragmentBinding
import it.talvelix.databinding.ActivitiesParkingDetailLinesViewBinding
import it.talvelix.databinding.ActivitiesTplDetailLinesViewBinding
import it.talvelix.databinding.ActivitiesTrainDetailLinesViewBinding
import it.talvelix.feature.activities.ui.ActivityDetailUiState
import it.talvelix.feature.activities.ui.parking.detail.ParkingDetailUiState
import it.talvelix.feature.activities.ui.tpl.detail.TplDetailUiState
import it.talvelix.feature.activities.ui.train.detail.TrainDetailUiState
import it.talvelix.utility.PermissionUtils
import it.talvelix.utility.utility_files.FileManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ActivityDetailFragment : Fragment() {

    private var _binding: ActivitiesActivityDetailFragmentBinding ? = null
    /**
     * Non-null accessor that throws if used before onCreateView sets _binding or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its state.
     */
    private val activityDetailViewModel: ActivityDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivitiesActivityDetailFragmentBinding.inflate(inflater, container, false)

        binding.receiptButton.setOnClickListener {
            // When this returns false, no download starts on this tap.
            if (PermissionUtils.hasPermissionForReceiptOrAsk(
                    requireContext(),
                    requireActivity()
                )
            ) {
                downloadReceipt()
            }
        }

        binding.feedbackButton.setOnClickListener {
            activityDetailViewModel.feedbackClicked()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view stops and restarted when it starts again, so binding is not touched after
            // onDestroyView.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // filterNotNull skips a null state, so the view keeps what it showed until a
                    // real state arrives.
                    activityDetailViewModel.uiState
                        .filterNotNull()
                        .collect {
                            binding.activityDetailUiState = it
                            // Each state brings its own lines view: the one of the state before goes.
                            binding.layoutActivityContainer.removeAllViews()

                            // A state of any other subtype leaves the container empty after the
                            // removal above.
                            when (it) {
                                is ParkingDetailUiState -> {
                                    // With attachToParent set to true, the inflated view is added
                                    // to the container at once. The returned binding is kept only
                                    // to set its state variable.
                                    ActivitiesParkingDetailLinesViewBinding.inflate(
                                        LayoutInflater.from(requireContext()),
                                        binding.layoutActivityContainer,
                                        true
                                    ).apply {
                                        parkingDetailUiState = it
                                    }
                                }
                                is TplDetailUiState -> {
                                    ActivitiesTplDetailLinesViewBinding.inflate(
                                        LayoutInflater.from(requireContext()),
                                        binding.layoutActivityContainer,
                                        true
                                    ).apply {
                                        tplDetailUiState = it
                                    }
                                }
                                 is TrainDetailUiState -> {
                                     ActivitiesTrainDetailLinesViewBinding.inflate(
                                         LayoutInflater.from(requireContext()),
                                         binding.layoutActivityContainer,
                                         true
                                     ).apply {
                                         trainDetailUiState = it
                                     }
                                }
                            }

                            if (it.badge != null) {
                                bindBadge(it)
                            }
                        }
                }

                launch {
                    // Second collector on the same flow that reads only the loading flag. True
                    // shows loadingView; false uses GONE, so the view also takes no space.
                    activityDetailViewModel.uiState
                        .filterNotNull()
                        .map {
                            it.isLoading
                        }.collect {
                            binding.loadingView.visibility = if (it) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                }

            }
        }
    }

    private fun bindBadge(activityDetailUiState: ActivityDetailUiState) {
        // Metodo per "bindare" tramite codice il componente del layout
        binding.badgeView.visibility = View.VISIBLE

        // Colors are applied only when both are present. If either is missing, the badge keeps the
        // colors from its layout.
        if (activityDetailUiState.badgeColor != null
            && activityDetailUiState.badgeTextColor != null) {
            setBackgroundTint(binding.badgeView, activityDetailUiState.badgeColor!!)
            setTextColor(binding.badgeView, activityDetailUiState.badgeTextColor!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives opaque
     * red. A string it cannot parse throws IllegalArgumentException, which is printed, and the
     * current text color stays.
     */
    private fun setTextColor(textView: TextView, color: String) {
        try {
            val colorCode = Color.parseColor(color)
            textView.setTextColor(ColorStateList.valueOf(colorCode))
        } catch (iae: IllegalArgumentException) {
            iae.printStackTrace()
        }

    }

    /**
     * Parses the color the same way as setTextColor; on a bad color string the existing background
     * tint stays unchanged.
     */
    private fun setBackgroundTint(view: View, color: String) {
        try {
            val colorCode = Color.parseColor(color)
            view.backgroundTintList = ColorStateList.valueOf(colorCode)
        } catch (iae: IllegalArgumentException) {
            iae.printStackTrace()
        }
    }

    private fun downloadReceipt() {
        // Reads the current value once instead of collecting it. If no state has arrived yet, the
        // tap does nothing.
        val uiState = activityDetailViewModel.uiState.value

        uiState?.let {
            // The id fills %1$s, so an id of 42 gives "Acmeride-receipt-42.pdf". The same name is
            // used for the lookup and for the download, so a later tap can find the saved file.
            val filename = String.format("Acmeride-receipt-%1\$s.pdf", it.id)

            // If the stored file exists and opens, no download is started.
            if (!FileManager.openIfFileExist(
                    requireContext(),
                    filename,
                    it.id
                )
            ) {
                FileManager.download(
                    requireContext(),
                    it.receiptUrl,
                    filename
                )
            }
        }
    }

}
