/*
 * Lets the user report an anomaly on one activity. The activity id and type come from the
 * arguments and go to this screen's own view model, which also receives each change to the email
 * and description fields and each submit tap. While the screen is started, it watches that view
 * model's UI state: field validity enables the submit button, and a non-null response either
 * closes the screen and refreshes the activity-scoped detail view model or shows a connectivity
 * alert.
 */
package it.talvelix.feature.activities.ui.anomaly

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import it.talvelix.R
import it.talvelix.base.EasyAppCompatActivity
import it.talvelix.databinding.ActivitiesSubmitAnomalyBinding
import it.talvelix.feature.activities.ui.detail.ActivityDetailViewModel
import it.talvelix.network.NetworkResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class SubmitAnomalyFragment : Fragment() {

    private var _binding: ActivitiesSubmitAnomalyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! would throw.
     */
    private val binding get() = _binding!!

    private lateinit var id: String
    private lateinit var type: String

    private val submitAnomalyViewModel: SubmitAnomalyViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so the refreshDetail call after a successful submit reaches
     * the detail screen that shares that activity.
     */
    private val activityDetailViewModel: ActivityDetailViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments must be present, as newInstance guarantees; a missing one makes the !!
        // throw during creation.
        id = arguments?.getString(ARG_ACTIVITY_ID)!!
        type = arguments?.getString(ARG_ACTIVITY_TYPE)!!
        // Runs before any view exists, so the view model knows the activity before the first field
        // edit or submit.
        submitAnomalyViewModel.setActivity(id, type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivitiesSubmitAnomalyBinding.inflate(inflater, container, false)

        binding.emailEdit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is sent as an empty string, so the view model always gets
                    // text.
                    submitAnomalyViewModel.emailChanged(s?.toString() ?: "")
                }
            }
        )

        binding.descriptionEdittext.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    submitAnomalyViewModel.descriptionChanged(s?.toString() ?: "")
                }
            }
        )
        binding.cancelButton.setOnClickListener { closeFragment() }
        binding.submitButton.setOnClickListener {
            submitAnomalyViewModel.submitClicked()
        }
        return binding.root
    }

    private fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts when it returns,
            // so binding is only touched while the view exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends, and a second
                // collect in the same coroutine would never start.
                launch {
                    submitAnomalyViewModel
                        .uiState
                        .map { it.areFieldsValid }
                        .collect {
                            binding.submitButton.isEnabled = it
                        }
                }
                launch {
                    submitAnomalyViewModel
                        .uiState
                        .map { it.anomalyResponse }
                        .filterNotNull()
                        .collect {
                            if (it is NetworkResult.Success) {
                                closeFragment()
                                activityDetailViewModel.refreshDetail()
                            } else {
                                (activity as? EasyAppCompatActivity)
                                    ?.showAlert(
                                        R.string.services_general_connectivity_error
                                    )
                            }
                        }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep a destroyed view alive.
        _binding = null
    }

    companion object {
        private const val ARG_ACTIVITY_ID = "arg_activity_id"
        private const val ARG_ACTIVITY_TYPE = "arg_activity_type"

        @JvmStatic
        fun newInstance(id: String, type: String) =
            SubmitAnomalyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ACTIVITY_ID, id)
                    putString(ARG_ACTIVITY_TYPE, type)
                }
            }
    }
}
