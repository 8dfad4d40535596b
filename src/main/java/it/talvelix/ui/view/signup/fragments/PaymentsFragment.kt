package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import it.talvelix.R
import it.talvelix.base.DraleLia
import it.talvelix.data.model.UserRequest
import it.talvelix.databinding.FragmentSignupPaymentsBinding
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.ui.Navigator
import it.talvelix.ui.adapter.BasePaymentAdapter
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.signup.SignInSignupActivity
import it.talvelix.ui.viewmodel.PaymentViewModel
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PaymentsFragment : BaseFragment() {

    private lateinit var binding: FragmentSignupPaymentsBinding
    lateinit var mAdapter: BasePaymentAdapter
    lateinit var mActivity: SignInSignupActivity
    lateinit var paymentViewModel: PaymentViewModel
    private lateinit var userViewModel: Lazy<UserViewModel>

    override var TAG: String = "PaymentsFragment"

    companion object {
        private const val LOTTIE_MIN_FRAME = 47

        fun getInstance(): PaymentsFragment = PaymentsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment must be hosted by SignInSignupActivity, otherwise the cast throws.
        mActivity = activity as SignInSignupActivity

        // Shared with the hosting activity
        userViewModel = activityViewModels()
        paymentViewModel = getViewModel()

        observe(
            paymentViewModel.listOnBoardingPaymentMethod,
            onSuccess = {
                mAdapter.setData(it)
            },
            onFailure = {
                it.message?.let { message -> mActivity.showSnackError(message) }
            },
            onLoading = { isToShow ->
                mActivity.loader(loader = isToShow)
            }
        )

        observe(
            userViewModel.value.savedUser,
            onSuccess = { user ->

                // No payment
                if (DraleLia.user.payPalAccount.token == null &&
                    DraleLia.user.satispayCustomerId == null &&
                    !DraleLia.user.isCreditCardSet &&
                    !DraleLia.user.isBancomatPaySet
                ) {
                    // No method is stored yet, so the choices are fetched and the list is shown.
                    // Only this branch reveals the container that onResume hides.
                    paymentViewModel.getlistPaymentMethodForOnBoarding()
                    binding.fSignupPaymentsLlContainer.visibility = View.VISIBLE
                } else {
                    mActivity.hideKeyboard()
                    // The user already has PayPal, Satispay, a credit card or Bancomat Pay, so the
                    // picker is skipped and the flow moves straight on.
                    checkWhereToGo()
                }
            },
            onFailure = {
                it.message?.let { message -> mActivity.showSnackError(message) }

            },
            onLoading = { isToShow ->
                mActivity.loader(loader = isToShow)
            }
        )

        observe(
            userViewModel.value.updateUserResponse,
            onSuccess = {
                FirebaseAnalyticsUtils.sendActionAccount("EMAIL_ADDED")
                Navigator.goToHome(mActivity, result = -1)
            },
            onFailure = {
                it.message?.let { message -> mActivity.showSnackError(message) }
            },
            onLoading = { isToShow ->
                mActivity.loader(loader = isToShow)
            }
        )

        // The adapter is created after the observers are registered but before any fetch is
        // started here, since the list fetch only starts from the savedUser callback.
        mAdapter = BasePaymentAdapter()


        binding.signUpBaseLayout.run {
            setTitle(R.string.signup_payments_title)
            setText(R.string.signup_payments_label)
            setLottie(R.raw.paymethod, -1)
        }

        binding.fSignupPaymentsRvMethods.adapter = mAdapter
        // Credit card, PayPal, Satispay and SubscriberTT open their own screens. Google Pay is
        // only stored on DraleLia.user and the flow moves on. Other types do nothing.
        mAdapter.setClickListener {
            when (it.type) {
                PaymentMethodTypeEnum.CREDIT_CARD -> {
                    Navigator.goToCreditCardForResult(mActivity)
                }
                PaymentMethodTypeEnum.PAYPAL -> {
                    Navigator.goToPaypalForResult(mActivity)
                }
                PaymentMethodTypeEnum.GOOGLE_PAY -> {
                    setGooglePayPaymentMethod()
                }
                PaymentMethodTypeEnum.SATISPAY -> {
                    Navigator.goToSatispayForResult(mActivity)
                }
                PaymentMethodTypeEnum.SUBSCRIBER_TT -> {
                    Navigator.goToSubscriberTTForResult(mActivity)
                }
                else -> {}
            }
        }

        click(binding.fSignupPaymentsBtnNext) {
            mActivity.hideKeyboard()
            checkWhereToGo()
        }

    }

    /**
     * Runs every time the screen returns, including after the credit card, PayPal, Satispay or
     * SubscriberTT screens, so the user is reloaded and savedUser decides again whether to show
     * the picker or move on.
     */
    override fun onResume() {
        super.onResume()
        // Stays hidden until savedUser shows there is no payment method, so the list never flashes
        // for users who skip it.
        binding.fSignupPaymentsLlContainer.visibility = View.GONE
        userViewModel.value.getUser()


    }

    private fun setGooglePayPaymentMethod() {
        DraleLia.user?.selectedPaymentMethod = PaymentMethodTypeEnum.GOOGLE_PAY
        checkWhereToGo()
    }

    /**
     * A business referral sends the deep link referral email through updateUser, and its success
     * opens home. Every other user goes on to the EMAIL step.
     */
    private fun checkWhereToGo(){
        if (userViewModel.value.chkIfReferralIsBusiness())
            userViewModel.value.updateUser((UserRequest(referralsEmail = userViewModel.value.deepLinkReferralEmail)))
        else{
            mActivity.goTo(SignInSignupActivity.SignUpDestination.EMAIL)
        }
    }
}
