/*
 * Shows the screen for a user already registered with a city: a toolbar whose back button closes
 * the whole activity, plus an illustration and text chosen from the city id stored on the EAUser
 * singleton. The binding exists only between onCreateView and onDestroyView.
 */
package it.talvelix.feature.maas4italy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import it.talvelix.R
import it.talvelix.databinding.Maas4italyAlreadyRegisteredFragmentBinding
import it.talvelix.models.EAUser

class Maas4ItalyAlreadyRegisteredFragment : Fragment() {

    private var _binding: Maas4italyAlreadyRegisteredFragmentBinding? = null

    /**
     * Throws if used outside that window, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding =
            Maas4italyAlreadyRegisteredFragmentBinding.inflate(inflater, container, false)
        binding.toolbar.toolbarTitle.text = getString(R.string.maas4italy_title)
        binding.toolbar.back.isVisible = true
        binding.toolbar.back.setOnClickListener {
            requireActivity().finish()
        }

        // Matching ignores case, so "roma" and "Roma" both pick the Rome branch; a null id or any
        // other city keeps the layout's own image and text.
        EAUser.getInstance().maas4ItalyCityId?.let {
            when (it.uppercase()) {
                "ROMA" -> {
                    binding.imageview.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.maasdesign_maas4italy_rome_illustration
                        )
                    )
                    binding.textview.text = getString(R.string.maas4italy_registered_rome)
                }
                "MILANO" -> {
                    // For Milan only the image changes, and the text stays as the layout defines
                    // it.
                    binding.imageview.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.maasdesign_maas4italy_milan_illustration
                        )
                    )
                }
            }
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy.
        _binding = null
    }
}
