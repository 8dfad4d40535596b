/*
 * Shows the business enrollment description step, greeting the company whose name is passed
 * through newInstance. The name travels in the fragment arguments and is read back in onCreate,
 * and the host activity is captured in onAttach. onViewCreated then sets the toolbar title, fills
 * the company text and wires the next button to the host's e-payments list step. The fragment
 * works only inside BusinessProfileActivity, which it calls for both the toolbar and navigation.
 */
package it.talvelix.ui.view.profile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import it.talvelix.R
import it.talvelix.databinding.FragmentDescriptionProfileBusinessBinding
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.profile.BusinessProfileActivity

class DescriptionBusinessProfileFragment : BaseFragment() {

    private var _binding: FragmentDescriptionProfileBusinessBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private lateinit var companyName: String

    private lateinit var mActivity : BusinessProfileActivity

    companion object {
        fun newInstance(companyName: String): DescriptionBusinessProfileFragment {
            return DescriptionBusinessProfileFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_COMPANY, companyName)
                }
            }
        }
        const val ARG_COMPANY = "ARG_COMPANY"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the fragment is hosted by any other activity.
        mActivity = activity as BusinessProfileActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails with a null pointer exception if the fragment was built without newInstance,
        // because the argument would then be missing.
        companyName = requireArguments().getString(ARG_COMPANY)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentDescriptionProfileBusinessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mActivity.configureToolbar(getString(R.string.biz_enrollment_title))

        val tvNext = view.findViewById<Button>(R.id.next_btn)
        tvNext.setText(R.string.signup_code_redeemed_next_btn)
        tvNext.setOnClickListener {
            mActivity.goToEPaymentsListBusinessProfileFragment(true)
        }

        binding.fromCompany.text = getString(R.string.biz_description_text1, companyName)

    }

}
