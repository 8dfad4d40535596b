/*
 * Screen for entering a city-specific code: clicks and text edits go to a view model shared with
 * the host activity, and the screen redraws from that view model's uiState flow. Several
 * coroutines collect uiState side by side, and most of them watch a single field: the toolbar
 * mode, the success-dialog flag, the selected city or the finish flag. The binding is non-null
 * only between onCreateView and onDestroyView. Showing the success dialog involves two view model
 * calls, one when it is shown and one when its button is pressed.
 */
package it.talvelix.feature.maas4italy.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import it.talvelix.R
import it.talvelix.databinding.Maas4italyEnterCodeFragmentBinding
import it.talvelix.feature.maas4italy.Maas4ItalyViewModel
import it.talvelix.utility.DialogUtils
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class Maas4ItalyEnterCodeFragment : Fragment() {

    private var _binding: Maas4italyEnterCodeFragmentBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!

    /*
     * We use the `activityViewModels` delegate so that the ViewModel is shared with the host activity.
     */
    private val maas4ItalyViewModel: Maas4ItalyViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false keeps the inflater from attaching the view, since the fragment manager
        // attaches the returned root itself.
        _binding = Maas4italyEnterCodeFragmentBinding.inflate(inflater, container, false)
        with(binding) {
            layoutCity.setOnClickListener {
                navigateToSelectCityFragment()
            }

            confirmButton.setOnClickListener {
                maas4ItalyViewModel.confirmedClicked()
            }

            skipButton.setOnClickListener {
                maas4ItalyViewModel.skipClicked()
            }

            editTextCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Sends the whole current text after every change, not just the changed
                    // characters.
                    maas4ItalyViewModel.codeEdited(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do nothing here
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Do nothing here
                }
            })
        }
        return binding.root
    }

    private fun navigateToSelectCityFragment() {
        // The cities screen is added on top of this one rather than replacing it, so this
        // fragment's view stays in place, and the back stack entry lets Back remove the cities
        // screen.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, MaasCitiesFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection starts once the lifecycle reaches CREATED and is cancelled when it drops
            // below CREATED, which restarts all five inner collectors together.
            repeatOnLifecycle(Lifecycle.State.CREATED) {

                launch {
                    maas4ItalyViewModel.uiState
                        .filterNotNull()
                        .collect { state ->
                            with(binding) {
                                // Reads uiState.value again instead of using the emitted state,
                                // and applies it with the binding as receiver.
                                setMaas4ItalyUiState(maas4ItalyViewModel.uiState.value)
                            }
                        }
                }

                // UI operations for activity config
                launch {
                    maas4ItalyViewModel
                        .uiState
                        .map { it.mode }
                        .collect { state ->
                        when(state) {
                            // Only MODE_BACK shows a title and a back arrow, and every other mode
                            // clears both, so switching modes resets the toolbar either way.
                            Maas4ItalyMode.MODE_BACK -> {
                                with(binding) {
                                    toolbar.toolbarTitle.text = getString(R.string.maas4italy_title)
                                    toolbar.back.visibility = View.VISIBLE

                                    toolbar.back.setOnClickListener {
                                        // This exit does not set RESULT_OK, unlike the finish
                                        // collector below.
                                        requireActivity().finish()
                                    }
                                }
                            }
                            else -> {
                                with(binding) {
                                    toolbar.toolbarTitle.text = ""
                                    toolbar.back.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

                // Only true values get through the filter, and each true emission opens a new
                // dialog.
                launch {
                    maas4ItalyViewModel.uiState
                        .map { it.showSuccessDialog }
                        .filter { it }
                        .collect {
                            showCodeCorrectDialog()
                        }
                }

                //Rome case (specific text field)
                launch {
                    maas4ItalyViewModel
                        .uiState
                        .map { it.selectedCity }
                        .collect { city ->
                            if (city?.id?.uppercase(Locale.ROOT) == "ROMA") {
                                binding.editTextCode.hint =
                                    getString(R.string.maas4italy_tax_number_hint)

                                // Add the transformation to force uppercase in the UI
                                val filters = binding.editTextCode.filters.toMutableList()
                                // Check whether a "capitalizes all" filter is already present and add it if not
                                if (filters.none { it is InputFilter.AllCaps }) {
                                    filters.add(InputFilter.AllCaps())
                                }
                                binding.editTextCode.filters = filters.toTypedArray()

                                binding.description.text =
                                    getString(R.string.maas4italy_description_rome)
                            } else {
                                binding.editTextCode.hint = getString(R.string.maas4italy_code_hint)

                                // Remove the uppercase filter
                                val filters =
                                    binding.editTextCode.filters.filter { it !is InputFilter.AllCaps }
                                        .toTypedArray()
                                binding.editTextCode.filters = filters

                                binding.description.text = getString(R.string.maas4italy_description)
                            }
                        }
                }

                // Activity finish
                launch {
                    maas4ItalyViewModel.uiState
                        .map { it.finish }
                        .filter { it }
                        .collect {
                            // The result is set before finish so that the calling activity
                            // receives RESULT_OK.
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                }
            }
        }
    }

    private fun showCodeCorrectDialog() {
        DialogUtils.createOneButtonDialog(
            requireContext(),
            getString(R.string.maas4italy_dialog_success_title),
            getString(R.string.maas4italy_dialog_success_message),
            getString(R.string.maas4italy_dialog_success_button)
        ) {
            // Runs only when the user presses the dialog's button.
            maas4ItalyViewModel.successDialogConfirmed()
        }.show()
        // Called right after show, before the user has done anything, so the view model learns the
        // dialog is on screen separately from learning that it was confirmed.
        maas4ItalyViewModel.successDialogShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the views while the fragment object itself may live on,
        // for example on the back stack.
        _binding = null
    }
}
