/*
 * Shows a bottom sheet with a title, a description and a list of options, all taken from the
 * options state of the activity-scoped TplTicketViewModel. Each non-null state rebuilds the views
 * while the sheet is started. Tapping an option reports its QRCodeType to the view model and
 * closes the sheet. Every dismissal notifies the view model. Collection is set up in onCreate, but
 * it only touches the binding once the sheet is STARTED, after onCreateView has created it.
 */
package it.talvelix.feature.ticket.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.talvelix.R
import it.talvelix.databinding.TicketOptionsBottomSheetContentBinding
import it.talvelix.feature.ticket.domain.QRCodeType
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TicketOptionsBottomDialog: BottomSheetDialogFragment() {
    companion object {
        const val TAG = "TicketOptionsBottomDialog"
    }
    private var _binding : TicketOptionsBottomSheetContentBinding? = null

    /**
     * This throws if read while _binding is null, so it may only be used after onCreateView has
     * set the binding.
     */
    private val binding get() = _binding!!

    /**
     * The view model is shared with the host activity, so the chosen option and the dismissal
     * reach whatever else observes it.
     */
    private val tplTicketViewModel: TplTicketViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TicketOptionsBottomSheetContentBinding.inflate(inflater, container, false)

        binding.textViewCancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on the next start, so views are only
            // updated while the sheet is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Nulls are dropped at both levels, so a missing ui state or options state
                    // leaves the current views unchanged.
                    tplTicketViewModel.uiState.filterNotNull().map { ui -> ui.optionsDialogUiState }.filterNotNull().collect { optionDialogUiModel ->

                        optionDialogUiModel.title?.let { title ->
                            binding.textViewTitle.text = title
                            binding.textViewTitle.visibility = View.VISIBLE
                        } ?: run {
                            // The view is hidden here and shown again when a later model has a title.
                            binding.textViewTitle.visibility = View.GONE
                        }

                        optionDialogUiModel.description?.let { description ->
                            binding.textViewDescription.text = description
                            binding.textViewDescription.visibility = View.VISIBLE
                        } ?: run {
                            binding.textViewDescription.visibility = View.GONE
                        }

                        optionDialogUiModel.options.let { options ->

                            binding.linearLayoutOptions.removeAllViews()


                            options.forEach { option ->
                                option.text?.let { optionText ->
                                    addOption(optionText, option.type)
                                }
                            }

                        }
                    }
                }

            }
        }
    }

    private fun addOption(
        optionString: String,
        optionType: QRCodeType,
    ) {
        val option = layoutInflater.inflate(R.layout.ticket_options_item, null, false)

        option.findViewById<TextView>(R.id.textView_title).text = optionString

        option.setOnClickListener {
            // The choice is reported before dismiss, so optionSelected runs before
            // optionsDialogDismissed is called from onDismiss.
            tplTicketViewModel.optionSelected(optionType)
            this.dismiss()
        }

        binding.linearLayoutOptions.addView(option)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This runs on every close, whether from Cancel, an option tap or any other dismissal.
        tplTicketViewModel.optionsDialogDismissed()
    }


}
