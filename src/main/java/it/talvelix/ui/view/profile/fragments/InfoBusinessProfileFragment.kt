/*
 * Shows the business-details step of the business profile flow. onResume fetches the enterprise
 * for the VAT number held in the shared UserViewModel. The profileEnterprise observer converts it
 * into a PaymentProfile and requests the stored user, and the userInStorage observer then fills
 * the form. Because data passes between these callbacks through this fragment's fields, updateUi
 * relies on the earlier steps having set them. An RxJava stream enables the next button only while
 * the fields pass isValidAndNotEmpty, and pressing it hands the values to createTmpBusinessProfile
 * before moving to the email step.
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
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import it.talvelix.R
import it.talvelix.data.model.ProfileEnterprise
import it.talvelix.databinding.FragmentInfoProfileBusinessBinding
import it.talvelix.databinding.ViewInfoProfileBusinessBinding
import it.talvelix.models.EAUser
import it.talvelix.models.PaymentProfile
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidAndNotEmpty
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.profile.BusinessProfileActivity
import it.talvelix.ui.viewmodel.UserViewModel
import org.json.JSONObject
import java.util.Locale

class InfoBusinessProfileFragment : BaseFragment() {

    /**
     * Assigned in onActivityCreated, so any use before that throws an uninitialized-property
     * error; onResume runs later and can read it.
     */
    private lateinit var userViewModel: Lazy<UserViewModel>
    private var _binding: FragmentInfoProfileBusinessBinding? = null
    /**
     * The !! throws if this is read before onCreateView has set the binding.
     */
    private val binding: FragmentInfoProfileBusinessBinding get() = _binding!!
    private lateinit var infoProfileBusinessBinding: ViewInfoProfileBusinessBinding

    private lateinit var mActivity: BusinessProfileActivity
    private lateinit var mContext: Context
    private var email_admin: String = ""
    private var sdi: String = ""
    private var disable_edit: Boolean = false

    private var mUser: EAUser? = null
    private var mVatNumber: String? = null

    private var paymentProfile: PaymentProfile? = null
    private var mProfileEnterprise: ProfileEnterprise? = null
    private var validateDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInfoProfileBusinessBinding.inflate(inflater, container, false)
        // Binds the included form layout to the same root, so both bindings refer to views of one
        // inflated hierarchy.
        infoProfileBusinessBinding = ViewInfoProfileBusinessBinding.bind(binding.root)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if this fragment is hosted by any activity other than
        // BusinessProfileActivity.
        mActivity = activity as BusinessProfileActivity
        userViewModel = activityViewModels<UserViewModel>()

        configureLayout()

        with(userViewModel.value) {
            viewLifecycleOwner.observe(profileEnterprise, {
                mProfileEnterprise = it
                // Serialises the enterprise with Gson and parses it back into a JSONObject, so
                // PaymentProfile is built from the same JSON shape the enterprise serialises to.
                paymentProfile = PaymentProfile(JSONObject(Gson().toJson(it)))
                // Loading the stored user is chained here, so the form is filled only after the
                // enterprise has arrived.
                getUserInStorage()
            }, {
                mActivity.showSnackError(it.message ?: "")
            }, {
                mActivity.loader(loader = it)
            })

            viewLifecycleOwner.observe(userInStorage, {
                mUser = it
                updateUi()
            }, {
                // Whichever callback fires, the save button ends up bound to validation, since
                // updateUi also ends with initValidate.
                initValidate()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        with (userViewModel.value) {
            // With an empty VAT number nothing is fetched, so the form stays blank and this
            // fragment never sets up validation.
            if(businessVatNumber.isNotEmpty()) {
                mVatNumber = businessVatNumber
                getEnterprise(businessVatNumber)
            }
        }
    }

    override fun onDestroyView() {
        // Disposed before super so the subscription no longer updates the button once the view is
        // torn down.
        validateDisposable?.dispose()
        validateDisposable = null
        super.onDestroyView()
    }

    private fun configureLayout() {
        mActivity.configureToolbar(getString(R.string.business_profile_txt))
        (binding.saveButton.root as Button).setText(R.string.next)
        // The button label is set to next because saving only stores a temporary profile and moves
        // on to the email step.
        binding.saveButton.root.click { save() }
    }

    private fun updateUi() {
        infoProfileBusinessBinding.businessVatNumberEt.setText(mVatNumber)
        paymentProfile?.let { profile ->
            infoProfileBusinessBinding.businessNameEt.setText(profile.companyName ?: "")
            infoProfileBusinessBinding.businessAddressEt.setText(profile.address ?: "")
            infoProfileBusinessBinding.businessTownEt.setText(profile.town ?: "")
            // Unlike the three fields above these have no null fallback; they are upper-cased with
            // the device locale, e.g. "it" becomes "IT".
            infoProfileBusinessBinding.businessCountryEt.setText(profile.country.uppercase(Locale.getDefault()))
            infoProfileBusinessBinding.businessProvinceEt.setText(profile.province.uppercase(Locale.getDefault()))
            infoProfileBusinessBinding.businessZipEt.setText(profile.zipCode.uppercase(Locale.getDefault()))

            mProfileEnterprise?.let { enterprise ->
                infoProfileBusinessBinding.businessNameEt.isEnabled = !enterprise.disable_edit
                infoProfileBusinessBinding.businessAddressEt.isEnabled = !enterprise.disable_edit
                infoProfileBusinessBinding.businessTownEt.isEnabled = !enterprise.disable_edit
                infoProfileBusinessBinding.businessCountryEt.isEnabled = !enterprise.disable_edit
                infoProfileBusinessBinding.businessProvinceEt.isEnabled = !enterprise.disable_edit
                infoProfileBusinessBinding.businessZipEt.isEnabled = !enterprise.disable_edit

                // Null or blank values both become "", e.g. "  " is stored as "".
                email_admin = enterprise.email_admin?.ifBlank { "" } ?: ""
                sdi = enterprise.sdi?.ifBlank { "" } ?: ""
                disable_edit = enterprise.disable_edit
            }
        }
        // Called on every user emission; initValidate disposes the previous stream so
        // subscriptions do not pile up.
        initValidate()
    }

    private fun save() {
        // Arguments go in the order town, address, zip, province, country, name; a missing user
        // email is passed as "" and a missing payment profile counts as not validated.
        userViewModel.value.createTmpBusinessProfile(
            infoProfileBusinessBinding.businessTownEt.text.toString(),
            infoProfileBusinessBinding.businessAddressEt.text.toString(),
            infoProfileBusinessBinding.businessZipEt.text.toString(),
            infoProfileBusinessBinding.businessProvinceEt.text.toString(),
            infoProfileBusinessBinding.businessCountryEt.text.toString(),
            infoProfileBusinessBinding.businessNameEt.text.toString(),
            mUser?.email ?: "",
            email_admin,
            sdi,
            (paymentProfile?.isValidated() ?: false),
            disable_edit

            )
        // Navigation follows directly after the call, without checking any result from it.
        mActivity.goToEmailBusinessProfile()
    }

    // The save button is enabled only while every required field is valid
    private fun initValidate() {
        // Dropping the old stream first keeps a single subscription writing to the button.
        validateDisposable?.dispose()
        // combineLatest emits nothing until every source has emitted once; the constant just(true)
        // in third place means seven fields decide the result.
        validateDisposable = Observable.combineLatest(
                infoProfileBusinessBinding.businessVatNumberEt.isValidAndNotEmpty(),
                infoProfileBusinessBinding.businessNameEt.isValidAndNotEmpty(),
            Observable.just(true),
                infoProfileBusinessBinding.businessAddressEt.isValidAndNotEmpty(),
                infoProfileBusinessBinding.businessTownEt.isValidAndNotEmpty(),
                infoProfileBusinessBinding.businessCountryEt.isValidAndNotEmpty(),
                infoProfileBusinessBinding.businessProvinceEt.isValidAndNotEmpty(),
                infoProfileBusinessBinding.businessZipEt.isValidAndNotEmpty(),
        ) { v1, v2, v3, v4, v5, v6, v7, v8 ->
            return@combineLatest v1 && v2 && v3 && v4 && v5 && v6 && v7 && v8
        }.subscribe(
            {
                (binding.saveButton.root as Button).isEnabled = it
                (binding.saveButton.root as Button).isClickable = it
            },
            {
                // Only non-null messages are logged; after an error this stream stops, so the
                // button keeps its last state.
                it.message?.let { msg -> Log.d("ERROR", msg) }
            }
        )
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the activity-scoped UserViewModel.
         */
        fun getInstance() = InfoBusinessProfileFragment()
    }
}
