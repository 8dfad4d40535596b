/*
 * Hosts the business profile screens in one container activity and chooses the first screen from
 * three flags (fromBiz, configure, redeemed) and whether the EAUser instance has a payment
 * profile. onCreate takes the VAT number and business profile into the shared UserViewModel and
 * the flags into fields, from saved state when the activity is recreated and from intent extras
 * otherwise. onSaveInstanceState writes the same five keys back, so both methods must use the
 * companion constants in step. The goTo methods are what the hosted fragments call to move between
 * screens, and onActivityResult turns payment results into confirmation dialogs on the visible
 * payments list.
 */
package it.talvelix.ui.view.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import it.talvelix.base.DraleLia
import it.talvelix.databinding.ActivityProfileContainerBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.view.profile.fragments.DescriptionBusinessProfileFragment
import it.talvelix.ui.view.profile.fragments.EditBusinessProfileFragment
import it.talvelix.ui.view.profile.fragments.EmailBusinessProfileFragment
import it.talvelix.ui.view.profile.fragments.InfoBusinessProfileFragment
import it.talvelix.ui.view.profile.fragments.InsertCodeBusinessProfileFragment
import it.talvelix.ui.view.profile.fragments.PaymentsListBusinessProfileFragment
import it.talvelix.ui.view.profile.fragments.VatBusinessProfileFragment
import it.talvelix.ui.viewmodel.UserViewModel
import it.dralelia.analytics.ScreenObserver
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BusinessProfileActivity : BaseActivity() {

    /**
     * Each injected fragment is resolved from Koin once, when the activity object is constructed,
     * and every later call to the matching goTo method loads that same instance.
     */
    private val mEditBusinessProfileFragment: EditBusinessProfileFragment = getKoin().get()
    private val mVatBusinessProfileFragment: VatBusinessProfileFragment = getKoin().get()
    private val mInfoBusinessProfileFragment: InfoBusinessProfileFragment = getKoin().get()
    private val mEmailBusinessProfileFragment: EmailBusinessProfileFragment = getKoin().get()
    private val mPaymentsListBusinessProfileFragment: PaymentsListBusinessProfileFragment = getKoin().get()

    private lateinit var binding: ActivityProfileContainerBinding

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys are read back in onCreate, so a key or type changed here must change there as
        // well.
        outState.putString(EXTRA_VAT_NUMBER, userViewModel.businessVatNumber)
        outState.putParcelable(EXTRA_PROFILE_ENTERPRISE, userViewModel.businessProfile)
        outState.putBoolean(EXTRA_BIZ, fromBiz)
        outState.putBoolean(EXTRA_REDEEMED, redeemed)
        outState.putBoolean(EXTRA_CONFIGURE, configure)
    }

    private lateinit var userViewModel: UserViewModel
    private lateinit var observer: ScreenObserver
    private lateinit var ft: FragmentTransaction
    private val fragmentManager: FragmentManager = supportFragmentManager
    private lateinit var mContext: Context
    private var fromBiz: Boolean = false
    private var redeemed: Boolean = false
    private var configure: Boolean = false
    /**
     * Taken once, at construction, and read again only by onActivityResult.
     */
    private var mUser: EAUser = EAUser.getInstance()

    companion object {
        // Each key serves both as an intent extra name for callers and as a saved-state key.
        const val EXTRA_VAT_NUMBER = "EXTRA_VAT_NUMBER"
        const val EXTRA_PROFILE_ENTERPRISE = "EXTRA_PROFILE_ENTERPRISE"
        const val EXTRA_BIZ = "EXTRA_BIZ"
        const val EXTRA_REDEEMED = "EXTRA_REDEEMED"
        const val EXTRA_CONFIGURE = "EXTRA_CONFIGURE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is assigned before super.onCreate.
        userViewModel = getViewModel()

        super.onCreate(savedInstanceState)
        TAG = javaClass.simpleName
        observer = ScreenObserver(TAG, DraleLia.getAnalyticsInstance(), lifecycle)

        ft = fragmentManager.beginTransaction()
        mContext = this

        binding = ActivityProfileContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }

        if (savedInstanceState != null) {
            // A missing VAT number becomes an empty string rather than null, and missing flags
            // become false.
            userViewModel.businessVatNumber =
                savedInstanceState.getString(
                    EXTRA_VAT_NUMBER,
                    ""
                )
            userViewModel.businessProfile = savedInstanceState.getParcelable(EXTRA_PROFILE_ENTERPRISE)
            fromBiz = savedInstanceState.getBoolean(EXTRA_BIZ, false)
            redeemed = savedInstanceState.getBoolean(EXTRA_REDEEMED)
            configure = savedInstanceState.getBoolean(EXTRA_CONFIGURE)

        } else {
            // With no extras at all, the flags stay false and the view model keeps whatever VAT
            // number and profile it already held.
            intent?.extras?.let {
                userViewModel.businessVatNumber = it.getString(EXTRA_VAT_NUMBER, "")
                userViewModel.businessProfile = it.getParcelable(EXTRA_PROFILE_ENTERPRISE)
                fromBiz = it.getBoolean(EXTRA_BIZ, false)
                redeemed = it.getBoolean(EXTRA_REDEEMED)
                configure = it.getBoolean(EXTRA_CONFIGURE)
            }
        }

        // Routing: configure plus redeemed opens the description, configure alone opens code
        // entry, anything else opens edit when a payment profile exists and VAT entry otherwise.
        // A recreated activity keeps the fragments the fragment manager restored.
        if (savedInstanceState != null) return
        if (fromBiz) {
            if (configure) {
                if (redeemed)
                    // With isFirstPage true, the fragment is loaded with addToBAck false.
                    goToDescriptionBusinessProfile(true)
                else
                    goToInsertCodeBusinessProfile(true)
            } else {
                if (EAUser.getInstance().hasPaymentProfile())
                    goToEditBusinessProfile()
                else
                    goToVatBusinessProfile()
            }
        } else {
            if (EAUser.getInstance().hasPaymentProfile())
                goToEditBusinessProfile()
            else
                goToVatBusinessProfile()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Payment results only show a confirmation while the payments list fragment is on screen;
        // otherwise only the user reload below happens. After a recreation the one on screen is
        // the fragment the fragment manager restored.
        val paymentsList = fragmentManager.fragments.filterIsInstance<PaymentsListBusinessProfileFragment>().firstOrNull { it.isVisible }
        if (paymentsList != null) {
            when (requestCode) {
                // Satispay
                100 -> {
                    // The check reads the EAUser object held in mUser, so the dialog appears only
                    // if that object already carries a non-blank Satispay customer id.
                    if (!mUser.satispayCustomerId.isNullOrBlank()) {
                        paymentsList.showDialogSatispayAdded()
                    }
                }
                // credit card
                200 -> {
                    val creditCardId = data?.getStringExtra("CREDIT_CARD_RESPONSE_ID")

                    // The dialog is shown only when mUser resolves the returned id to a card; the
                    // empty-string fallback only covers the nullable type passed on.
                    if (mUser.getPaymentCardById(creditCardId) != null) {
                        paymentsList.showDialogCreditCardAdded(creditCardId
                            ?: "")
                    }
                }
                // PayPal
                300 -> {
                    if (!mUser.paypalToken.isNullOrBlank()) {
                        paymentsList.showDialogPaypalAdded()
                    }
                }

            }
        }
        // Runs for every request code and whether or not a payments list is visible, after any
        // dialog has been shown.
        userViewModel.getUserInStorage(true)


    }

    /**
     * Passes this activity's toolbar view from the binding to the inherited configureToolbar with
     * the given title.
     */
    fun configureToolbar(string: String, showBack: Boolean = true) {
        configureToolbar(
            binding.toolbar.root,
            toolbarTitleString = string,
            showBack = showBack
        )
    }

    fun goToDescriptionBusinessProfile(isFirstPage: Boolean = false) {
        // Does nothing, not even hiding the keyboard, when there is no payment profile or it has
        // no company name.
        EAUser.getInstance().paymentProfile?.companyName?.let {
            hideKeyboard()
            loadFragment(
                DescriptionBusinessProfileFragment.newInstance(it),
                addToBAck = !isFirstPage
            )
        }
    }

    fun goToEditBusinessProfile() {
        loadFragment(mEditBusinessProfileFragment)
    }

    fun goToEditBusinessProfileAnimateBAck() {
        // Loads the same injected edit fragment as goToEditBusinessProfile, only with animateBAck
        // set.
        loadFragment(mEditBusinessProfileFragment, animateBAck=true)
    }


    fun goToVatBusinessProfile() {
        loadFragment(mVatBusinessProfileFragment)
    }

    fun goToInfoBusinessProfile() {
        loadFragment(mInfoBusinessProfileFragment, addToBAck = true)
    }

    fun goToEmailBusinessProfile() {
        loadFragment(mEmailBusinessProfileFragment, addToBAck = true)
    }


    fun goToInsertCodeBusinessProfile(isFirstPage: Boolean = false) {
        // Unlike the other screens, a new InsertCodeBusinessProfileFragment is created on every
        // call.
        loadFragment(
            InsertCodeBusinessProfileFragment(),
            addToBAck = !isFirstPage
        )
    }

    fun goToEPaymentsListBusinessProfileFragment(showSaveBtn: Boolean) {
        // The flag is stored on the shared UserViewModel before the fragment is loaded, not passed
        // to the fragment.
        userViewModel.showSaveBtn = showSaveBtn
        loadFragment(mPaymentsListBusinessProfileFragment, addToBAck = true)
    }

    fun isFromBiz(): Boolean {
        // Reports the flag read in onCreate from saved state or from EXTRA_BIZ.
        return fromBiz
    }
}
