package it.talvelix.ui.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import it.talvelix.databinding.FragmentDialogBaseBinding

/**
 * A dialog that asks the user to go on with something: its button runs [submit], its close button
 * runs [close]; either one then dismisses the dialog.
 */
class BaseDialogFragment(
    private val submit: () -> Unit = {},
    private val close: () -> Unit = {}
) : DialogFragment() {

    private var _binding: FragmentDialogBaseBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, the dialog no longer has the actions its screen handed in: it
        // closes, and the screen asks again while its question is still pending (the home does so
        // on resume).
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startBt.customButtonSmall.setOnClickListener {
            submit()
            dismiss()
        }
        binding.toolbar.close.setOnClickListener {
            close()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "BaseDialogFragment"
    }
}
