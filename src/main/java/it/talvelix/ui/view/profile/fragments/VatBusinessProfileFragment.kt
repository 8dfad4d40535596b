/*
 * Lets the user enter a VAT code, looks it up through the activity-shared UserViewModel, and then
 * opens the business info screen. onActivityCreated sets up the layout, asks for the stored user
 * and observes two streams. The first, userInStorage, fills the banner and the code field and then
 * starts validation. The second, profileEnterprise, either continues directly or asks for
 * confirmation first. The validation subscription turns the next button on and off, and its
 * disposer is replaced on each restart and released in onDestroyView.
 */
package it.talvelix.ui.view.profile.fragments

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import it.talvelix.R
import it.talvelix.databinding.FragmentVatProfileBusinessBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidNotEmptyAndDifferentFromOld
import it.talvelix.ui.ext.observe
import it.talvelix.ui.ext.onDone
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.profile.BusinessProfileActivity
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.Utils

class VatBusinessProfileFragment: BaseFragment() {
    private var _binding: FragmentVatProfileBusinessBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has inflated the layout.
     */
    internal val binding get() = _binding!!
    internal lateinit var mActivity: BusinessProfileActivity
    private lateinit var mContext: Context
    /**
     * Held as a Lazy so the activity-scoped model is resolved on the first `.value` access, after
     * onActivityCreated has assigned it.
     */
    private lateinit var userViewModel: Lazy<UserViewModel>
    private var mUser: EAUser? = null
    /**
     * Cancels the current validation subscription; null while none is active.
     */
    private var validateDisposer: (() -> Unit)? = null

    companion object {
        fun getInstance(): VatBusinessProfileFragment = VatBusinessProfileFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVatProfileBusinessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = activity as BusinessProfileActivity
        // activityViewModels scopes the model to the host activity, so fields such as
        // businessVatNumber outlive this fragment.
        userViewModel = activityViewModels<UserViewModel>()
        configureLayout()
        userViewModel.value.getUserInStorage()

        userViewModel.value.userInStorage.observe(viewLifecycleOwner, onNext={
            mUser=it
            updateUi()
        },onError={
            mActivity.showSnackError(it.message?:"")
            initValidate()
        })

        userViewModel.value.profileEnterprise.observe(viewLifecycleOwner, onNext = {result->
            userViewModel.value.businessVatNumber = binding.codeEditField.text.toString()
            if (result.valid == true) {
                goToBusinessProfile()
            } else {
                // Covers both valid == false and valid == null; confirming still continues, and
                // cancelling leaves the user on this screen.
                mActivity.showConfirmDialog(title = getString(R.string.no_result_title_vies),
                    message = getString(R.string.no_result_content_vies),
                    confirmText = getString(R.string.insert_uppercase),
                    confirmListener = {
                        goToBusinessProfile()
                    },
                    cancelListener = NoOpAction)
            }
        }, onError = {
            mActivity.showSnackError(it.message?:"")
        }, onLoading = {
            mActivity.loader(loader = it)
        })

    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, so a code from an earlier lookup does not stay set after the
        // user returns here.
        userViewModel.value.businessVatNumber = ""
    }

    override fun onDestroyView() {
        // Stops the validation stream before the view is torn down, so its subscriber no longer
        // updates the button.
        validateDisposer?.invoke()
        validateDisposer = null
        super.onDestroyView()
    }

    private fun configureLayout(){
        mActivity.configureToolbar(getString(R.string.business_profile_txt))
        (binding.nextBtn.root as Button).text=getString(R.string.verify)
        binding.nextBtn.root.click {
            // The button tap and the keyboard done action start the same lookup with the field's
            // current text.
            userViewModel.value.getEnterprise(binding.codeEditField.text.toString())
        }
        binding.codeEditField.onDone {
            userViewModel.value.getEnterprise(binding.codeEditField.text.toString())
        }
        binding.insertCode.click {
            mActivity.goToInsertCodeBusinessProfile()
        }
    }

    private fun updateUi(){
        // The banner is shown only when the user has a businessBanner and Utils returns a non-null
        // result.
        val formattedHtml: Spanned? = mUser?.businessBanner?.let { Utils.getFormattedHtml(it) }
        if (formattedHtml != null) {
            binding.banner.visibility= View.VISIBLE
            binding.banner.text=formattedHtml
        } else {
            binding.banner.visibility= View.GONE
        }

        // Uses the stored VAT number, or an empty string when the user or payment profile is
        // missing.
        binding.codeEditField.setText(mUser?.paymentProfile?.vatNumber?:"")
        initValidate()
    }

    private fun initValidate(){
        // updateUi runs on every userInStorage emission, so the old subscription is disposed
        // first; otherwise several subscribers would drive the button.
        validateDisposer?.invoke()
        // Each emitted boolean sets both isEnabled and isClickable on the next button.
        val disposable = binding.codeEditField.isValidNotEmptyAndDifferentFromOld(min = 6)
            .subscribe({
                (binding.nextBtn.root as Button).isEnabled = it
                (binding.nextBtn.root as Button).isClickable = it
            },ValidationErrorLogger::invoke)
        // Wrapped in a lambda so that both onDestroyView and the next initValidate can cancel it.
        validateDisposer = { disposable.dispose() }
    }

    /**
     * Reached from the valid result and from the confirm action of the dialog.
     */
    internal fun goToBusinessProfile(){
       mActivity.goToInfoBusinessProfile()
    }
}
