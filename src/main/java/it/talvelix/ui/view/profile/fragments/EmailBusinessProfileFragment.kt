/*
 * Edits the email, admin email, SDI code and electronic billing fields of the business profile
 * held by a UserViewModel shared with the host BusinessProfileActivity. Once the activity exists,
 * the fragment sets up the toolbar and buttons, observes the view model's saving stream, fills the
 * fields from the profile and starts live validation that gates the save button. Saving writes the
 * field values back into that shared profile object and asks the view model to persist it; success
 * moves the activity on to the e-payments step.
 */
package it.talvelix.ui.view.profile.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import io.reactivex.Observable
import it.talvelix.R
import it.talvelix.databinding.FragmentEmailProfileBusinessBinding
import it.talvelix.databinding.ViewEmailProfileBusinessBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidAndNotEmpty
import it.talvelix.ui.ext.isValidEmail
import it.talvelix.ui.ext.isValidEmailOrEmpty
import it.talvelix.ui.ext.observe
import it.talvelix.ui.ext.onDone
import it.talvelix.ui.ext.toUpperCase
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.profile.BusinessProfileActivity
import it.talvelix.ui.viewmodel.UserViewModel
import java.util.Locale

class EmailBusinessProfileFragment : BaseFragment() {

    private var _binding: FragmentEmailProfileBusinessBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding: FragmentEmailProfileBusinessBinding get() = _binding!!
    private var _emailProfileBusinessBinding: ViewEmailProfileBusinessBinding? = null
    private val emailProfileBusinessBinding get() = _emailProfileBusinessBinding!!
    private lateinit var mActivity: BusinessProfileActivity
    private var mContext: Context? = null

    private lateinit var userViewModel: Lazy<UserViewModel>

    companion object {
        fun getInstance(): EmailBusinessProfileFragment {
            return EmailBusinessProfileFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEmailProfileBusinessBinding.inflate(inflater, container, false)
        // Both bindings point into the same inflated root, so they share one set of views.
        _emailProfileBusinessBinding = ViewEmailProfileBusinessBinding.bind(binding.root)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped with the view, so this fragment stops referencing its views
        // once they are destroyed.
        _binding = null
        _emailProfileBusinessBinding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = activity as BusinessProfileActivity
        // activityViewModels gives a Lazy scoped to the activity, so the profile edited here is
        // the same instance other steps of the flow see.
        userViewModel = activityViewModels()
        configureLayout()

        // The three lambdas handle success (navigate on with true), error (snackbar with the
        // message, or an empty string if there is none) and the loading value passed to the
        // activity loader.
        userViewModel.value.saving.observe(viewLifecycleOwner, {
            mActivity.goToEPaymentsListBusinessProfileFragment(true)
        }, {
            mActivity.showSnackError(it.message ?: "")
        }, {
            mActivity.loader(loader = it)
        })

        updateUi()
    }

    private fun configureLayout() {

        mActivity.configureToolbar(getString(R.string.business_profile_emails))

        // set SDI capital
        emailProfileBusinessBinding.businessSdiCodeEt.toUpperCase()

        (binding.saveButton.root as Button).setText(R.string.next)
        emailProfileBusinessBinding.businessSdiCodeEt.onDone {
            save()
        }
        binding.saveButton.root.click {
            save()
        }
    }

    private fun save() {
        // With no profile loaded, save does nothing and no request is made.
        userViewModel.value.businessProfile?.let {
            it.email = emailProfileBusinessBinding.businessPersonalEmailEt.text.toString()
            it.email_admin = emailProfileBusinessBinding.businessAdminEmailEt.text.toString()
            // Stored uppercased with the default locale.
            it.sdi = emailProfileBusinessBinding.businessSdiCodeEt.text.toString().toUpperCase(Locale.getDefault())
            it.electronic_billing = emailProfileBusinessBinding.profileInvoiceSwitch.isChecked

            userViewModel.value.saveBusinessProfile()
        }
    }

    private fun updateUi(){
        userViewModel.value.businessProfile?.let{
            emailProfileBusinessBinding.businessPersonalEmailEt.setText(it.email)
            emailProfileBusinessBinding.businessAdminEmailEt.setText(it.email_admin)
            emailProfileBusinessBinding.businessSdiCodeEt.setText(it.sdi)

            // When editing is disabled, the SDI code and admin email are locked, but the personal
            // email stays editable.
            emailProfileBusinessBinding.businessSdiCodeEt.isEnabled = !it.disable_edit
            emailProfileBusinessBinding.businessAdminEmailEt.isEnabled = !it.disable_edit

            // Locked profiles are forced to electronic billing and the switch's container is
            // hidden, so save always sends true for them.
            if (it.disable_edit) {
                emailProfileBusinessBinding.profileInvoiceSwitch.isChecked = true
                emailProfileBusinessBinding.invoiceContainer.visibility = View.GONE
            }
        }
        // Runs even when there is no profile, so the fields are still validated from whatever they
        // contain.
        initValidate()
    }

    private fun initValidate() {
        // combineLatest emits only after each field stream has emitted once. From then on, the
        // button is enabled only when the personal email is valid, the admin email is valid or
        // empty, and the SDI field passes isValidAndNotEmpty(7, 8).
        Observable.combineLatest(
            emailProfileBusinessBinding.businessPersonalEmailEt.isValidEmail(),
            emailProfileBusinessBinding.businessAdminEmailEt.isValidEmailOrEmpty(),
            emailProfileBusinessBinding.businessSdiCodeEt.isValidAndNotEmpty(7, 8),
            { t1: Boolean, t2: Boolean,t3:Boolean ->
                t1 && t2 && t3
            }
        ).subscribe(
            {
                (binding.saveButton.root as Button).isEnabled = it
                (binding.saveButton.root as Button).isClickable = it
            }, {
                // Errors are only logged, and the button keeps its last state.
                it.message?.let { it1 -> Log.d("ERROR", it1) }
            }
        )
    }
}
