package it.talvelix.ui.view.profile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import it.talvelix.R
import it.talvelix.databinding.FragmentInsertCodeProfileBusinessBinding
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.profile.BusinessProfileActivity
import it.talvelix.ui.viewmodel.UserViewModel

class InsertCodeBusinessProfileFragment : BaseFragment() {
    private var _binding: FragmentInsertCodeProfileBusinessBinding? = null
    /**
     * Valid only after onCreateView has set the binding; earlier access throws.
     */
    private val binding get() = _binding!!

    private lateinit var mActivity: BusinessProfileActivity
    private lateinit var userViewModel: Lazy<UserViewModel>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BusinessProfileActivity; any other host throws ClassCastException
        // here.
        mActivity = activity as BusinessProfileActivity

        // The view model is scoped to the activity, so its state outlives this fragment and is
        // shared with the activity's other screens.
        userViewModel = activityViewModels()
        // Referral info is cleared before observing so this screen starts from reset state in the
        // shared view model.
        userViewModel.value.clearReferralInfo()

        observe(
            this,
            userViewModel.value.redeemBizCode,

            onSuccess = {
                mActivity.goToDescriptionBusinessProfile()
            },
            onFailure = {
                mActivity.showSnackError(getString(R.string.biz_redeem_error))
            },
            onLoader = {
                mActivity.loader(loader = it)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInsertCodeProfileBusinessBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mActivity.configureToolbar(getString(R.string.biz_enrollment_title))

        view.findViewById<Button>(R.id.next_btn).apply {
            setText(R.string.signup_code_redeemed_next_btn)

            setOnClickListener {
                // The code is read when tapped and sent as typed, even if empty.
                userViewModel.value.redeemBizCode(binding.code.text.toString())
            }
        }
    }
}
