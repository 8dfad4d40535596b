/*
 * Lets the user view and edit a business billing profile inside BusinessProfileActivity.
 * onCreateView inflates the layout, and onActivityCreated takes the activity-scoped UserViewModel,
 * sets up the static parts of the layout and observes three streams. Each userInStorage emission
 * refills the fields through updateUi. A deleting or saving result closes the activity, shows an
 * error snackbar or toggles the loader. onResume asks the view model for the stored user again, so
 * the fields are refilled on every resume. The save button is enabled only by the combined
 * validation stream that initValidate rebuilds.
 */
package it.talvelix.ui.view.profile.fragments

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import it.talvelix.R
import it.talvelix.data.model.Address
import it.talvelix.data.model.ProfileEnterpriseRequest
import it.talvelix.databinding.FragmentEditBusinessProfileBinding
import it.talvelix.databinding.ViewEmailProfileBusinessBinding
import it.talvelix.databinding.ViewInfoProfileBusinessBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidAndNotEmpty
import it.talvelix.ui.ext.isValidEmail
import it.talvelix.ui.ext.isValidEmailOrEmpty
import it.talvelix.ui.ext.observe
import it.talvelix.ui.ext.toUpperCase
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.profile.BusinessProfileActivity
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.Utils
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils
import java.util.Locale

class EditBusinessProfileFragment : BaseFragment() {
    private var _binding: FragmentEditBusinessProfileBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Both sub-bindings are bound onto the same root in onCreateView, so they can be used only
     * after it has run.
     */
    private lateinit var infoProfileBusinessBinding : ViewInfoProfileBusinessBinding
    private lateinit var emailProfileBusinessBinding : ViewEmailProfileBusinessBinding

    private lateinit var mActivity: BusinessProfileActivity
    private lateinit var mContext: Context
    /**
     * Holds the Lazy from activityViewModels; the view model is resolved on the first .value and
     * is shared with other fragments of the same activity.
     */
    private lateinit var userViewModel: Lazy<UserViewModel>
    /**
     * Starts as the singleton user and is replaced by each userInStorage emission; configureLayout
     * runs before any emission, so it reads this first value.
     */
    private var mUser: EAUser = EAUser.getInstance()
    /**
     * Kept so initValidate can dispose the previous combined subscription before it builds a new
     * one.
     */
    private var validateDisposable: Disposable? = null

    companion object {
        fun getInstance(): EditBusinessProfileFragment {
            return EditBusinessProfileFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditBusinessProfileBinding.inflate(inflater,container,false)
        // bind looks up the sub-layout's views inside the already-inflated root, so these views
        // must be part of fragment_edit_business_profile.
        infoProfileBusinessBinding = ViewInfoProfileBusinessBinding.bind(binding.root)
        emailProfileBusinessBinding = ViewEmailProfileBusinessBinding.bind(binding.root)
        return binding.root
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This cast throws if the fragment is hosted by any other activity.
        mActivity = activity as BusinessProfileActivity
        userViewModel = activityViewModels()
        configureLayout()
        // Each stored-user emission replaces mUser and refills the form. The second callback given
        // here also calls initValidate.
        viewLifecycleOwner.observe(userViewModel.value.userInStorage, {user ->
            mUser = user

            updateUi()
        }, {
            initValidate()
        })

        viewLifecycleOwner.observe(userViewModel.value.deleting, {
            mActivity.finish()
        }, {it.message?.let { mActivity.showSnackError(it) } }, {loader->
            mActivity.loader(loader = loader)
        })
        viewLifecycleOwner.observe(userViewModel.value.saving, {
            mActivity.finish()
        }, {it.message?.let { mActivity.showSnackError(it) } }, {loader->
            mActivity.loader(loader = loader)
        })
    }

    override fun onResume() {
        super.onResume()
        // Requests the stored user on each resume. When the observer fires, updateUi overwrites
        // whatever the user typed with the stored values, for example after coming back from the
        // payments list.
        userViewModel.value.getUserInStorage()
    }

    private fun configureLayout(){
        mActivity.configureToolbar(getString(R.string.title_activity_edit_business_profile_viewer), true)

        (binding.saveButton.root as Button).text = getString(R.string.update)

        // For example, a count of 2 shows the count view with the text "2" and hides the
        // no-methods text; a count of 0 does the opposite.
        if(mUser.countBusinessLinkedMethod() > 0){
            binding.paymentMethodCountTv.visibility = View.VISIBLE
            binding.paymentMethodNoTv.visibility = View.GONE
            binding.paymentMethodCountTv.text = mUser.countBusinessLinkedMethod().toString()
        }else{
            binding.paymentMethodCountTv.visibility = View.GONE
            binding.paymentMethodNoTv.visibility = View.VISIBLE
        }

        // The SDI field is set to upper case as the user types, and the value is also upper-cased
        // when it is saved.
        emailProfileBusinessBinding.businessSdiCodeEt.toUpperCase()

        // The request is built from the current field texts and stored on the view model first;
        // only then is updateBusinessProfile called, so this order must be kept.
        binding.saveButton.root.click {
            with(userViewModel.value){
                businessProfile = ProfileEnterpriseRequest(
                    billing_address = Address(address = infoProfileBusinessBinding.businessAddressEt.text.toString(),
                        city = infoProfileBusinessBinding.businessTownEt.text.toString(),
                        zip_code = infoProfileBusinessBinding.businessZipEt.text.toString(),
                        province = infoProfileBusinessBinding.businessProvinceEt.text.toString(),
                        country = infoProfileBusinessBinding.businessCountryEt.text.toString()),
                    vat_number = infoProfileBusinessBinding.businessVatNumberEt.text.toString(),
                    business_name = infoProfileBusinessBinding.businessNameEt.text.toString(),
                    email = emailProfileBusinessBinding.businessPersonalEmailEt.text.toString(),
                    email_admin = emailProfileBusinessBinding.businessAdminEmailEt.text.toString(),
                    sdi = emailProfileBusinessBinding.businessSdiCodeEt.text.toString().uppercase(Locale.getDefault()),
                    electronic_billing = emailProfileBusinessBinding.profileInvoiceSwitch.isChecked)
            }

            userViewModel.value.updateBusinessProfile()
        }

        binding.paymentRow.click {
            mActivity.goToEPaymentsListBusinessProfileFragment(false)
        }
        binding.deleteBusinessProfileEt.click {
            showDialogDeleteProfile()
        }
    }

    private fun updateUi() {
        // The banner is shown only when businessBanner is non-null and Utils.getFormattedHtml
        // returns a non-null result; otherwise it is hidden.
        val formattedHtml: Spanned? = mUser.businessBanner?.let { Utils.getFormattedHtml(it) }
        if (formattedHtml != null) {
            binding.banner.visibility = View.VISIBLE
            binding.banner.text = formattedHtml
        } else {
            binding.banner.visibility = View.GONE
        }


        // The fields are filled only when a payment profile exists; with none, the form keeps its
        // current contents.
        mUser.paymentProfile?.run {
            infoProfileBusinessBinding.businessVatNumberEt.setText(vatNumber ?: "")
            infoProfileBusinessBinding.businessNameEt.setText(companyName ?: "")

            infoProfileBusinessBinding.businessAddressEt.setText(address ?: "")
            infoProfileBusinessBinding.businessTownEt.setText(town ?: "")
            // Country, province and zip code are shown in upper case, using the default locale.
            infoProfileBusinessBinding.businessCountryEt.setText(country.uppercase(Locale.getDefault()))
            infoProfileBusinessBinding.businessProvinceEt.setText(province.uppercase(Locale.getDefault()))
            infoProfileBusinessBinding.businessZipEt.setText(zipCode.uppercase(Locale.getDefault()))

            emailProfileBusinessBinding.businessPersonalEmailEt.setText(email ?: "")
            emailProfileBusinessBinding.businessAdminEmailEt.setText(email_admin ?: "")
            emailProfileBusinessBinding.businessSdiCodeEt.setText((sdi ?: "").uppercase(Locale.getDefault()))
            emailProfileBusinessBinding.profileInvoiceSwitch.isChecked = isElectronicBilling
            // When the profile's isDisableEdit is set, these fields become read-only.
            infoProfileBusinessBinding.businessNameEt.isEnabled =  !mUser.paymentProfile.isDisableEdit
            infoProfileBusinessBinding.businessAddressEt.isEnabled =  !mUser.paymentProfile.isDisableEdit
            infoProfileBusinessBinding.businessTownEt.isEnabled = !mUser.paymentProfile.isDisableEdit

            infoProfileBusinessBinding.businessCountryEt.isEnabled = !mUser.paymentProfile.isDisableEdit
            infoProfileBusinessBinding.businessProvinceEt.isEnabled  = !mUser.paymentProfile.isDisableEdit
            infoProfileBusinessBinding.businessZipEt.isEnabled =!mUser.paymentProfile.isDisableEdit

            emailProfileBusinessBinding.businessPersonalEmailEt.isEnabled = !mUser.paymentProfile.isDisableEdit
            emailProfileBusinessBinding.businessSdiCodeEt.isEnabled =  !mUser.paymentProfile.isDisableEdit
            emailProfileBusinessBinding.businessAdminEmailEt.isEnabled = !mUser.paymentProfile.isDisableEdit

            // With editing disabled, electronic billing is forced on and its container is hidden,
            // so a later save always sends electronic_billing as true.
            if (mUser.paymentProfile.isDisableEdit) {
                emailProfileBusinessBinding.profileInvoiceSwitch.isChecked = true
                emailProfileBusinessBinding.invoiceContainer.visibility = View.GONE
            }
        }

        // Rebuilds validation after setText, so the button state reflects the refilled values.
        initValidate()
    }

    private fun initValidate(){
        // This list has eleven checks, and the personal email check appears twice. The SDI field
        // is checked with isValidAndNotEmpty and the arguments 7 and 8.
        val list = listOf(
            infoProfileBusinessBinding.businessVatNumberEt.isValidAndNotEmpty(),
            infoProfileBusinessBinding.businessNameEt.isValidAndNotEmpty(),
            emailProfileBusinessBinding.businessPersonalEmailEt.isValidEmail(),
            infoProfileBusinessBinding.businessAddressEt.isValidAndNotEmpty(),
            infoProfileBusinessBinding.businessTownEt.isValidAndNotEmpty(),
            infoProfileBusinessBinding.businessCountryEt.isValidAndNotEmpty(),
            infoProfileBusinessBinding.businessProvinceEt.isValidAndNotEmpty(),
            infoProfileBusinessBinding.businessZipEt.isValidAndNotEmpty(),
            emailProfileBusinessBinding.businessPersonalEmailEt.isValidEmail(),
            emailProfileBusinessBinding.businessAdminEmailEt.isValidEmailOrEmpty(),
            emailProfileBusinessBinding.businessSdiCodeEt.isValidAndNotEmpty(7,8))
        // Save is enabled only when every field check passes
        validateDisposable?.dispose()
        // combineLatest emits only after every source has emitted at least once. Each emission
        // counts the true values and compares the count with list.size; for example, 10 valid out
        // of 11 gives false, so save is disabled.
        validateDisposable = Observable.combineLatest(list) { values ->
            values.count { it as Boolean } == list.size
        }.subscribe ({ isValid ->
            (binding.saveButton.root as Button).isEnabled = isValid
            (binding.saveButton.root as Button).isClickable = isValid
        }, {
            // A validation error is only logged, and the button keeps its last enabled state.
            it.message?.let { it1 -> Log.d("ERROR", it1) }
        })
    }

    private fun showDialogDeleteProfile() {
        // The profile is removed only when the user confirms with the positive button; the
        // analytics event is sent first.
        MaterialDialog.Builder(requireContext())
            .content(R.string.info_delete_profile)
            .autoDismiss(true)
            .cancelable(true)
            .positiveText(R.string.remove)
            .negativeText(R.string.cancel)
            .onPositive { _, _ ->
                FirebaseAnalyticsUtils.sendActionPayment("PAYMENT_PROFILE_DELETE")
                // If no payment profile is loaded, the view model is given an empty id.
                userViewModel.value.deleteBusinessProfile(mUser.paymentProfile?.id ?: "")
            }
            .show()
    }

}
