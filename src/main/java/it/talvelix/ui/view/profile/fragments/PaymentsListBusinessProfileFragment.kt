/*
 * Shows the user's payment methods inside the business profile activity and lets each one be
 * linked to or unlinked from the business payment profile, or added if the user doesn't have it
 * yet. The user comes from the activity-scoped UserViewModel; each time it emits, the adapter gets
 * it and PaymentViewModel refetches the list that fills the adapter. A tap flips the link flag on
 * the local object first, keeps a closure that flips it back, and then sends the request. On
 * success the user is reloaded and the layout redone; on failure the closure reverts the flip.
 * Onboarding mode, read from showSaveBtn on each resume, adds a save button and changes what back
 * does.
 */
package it.talvelix.ui.view.profile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.satispay.satispayintent.SatispayIntent
import it.talvelix.R
import it.talvelix.databinding.FragmentPaymentListProfileBusinessBinding
import it.talvelix.models.EAUser
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.ui.Navigator
import it.talvelix.ui.adapter.BusinessPaymentAdapter
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.profile.BusinessProfileActivity
import it.talvelix.ui.viewmodel.PaymentViewModel
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PaymentsListBusinessProfileFragment : BaseFragment() {

    private var _binding: FragmentPaymentListProfileBusinessBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private lateinit var mActivity: BusinessProfileActivity
    /**
     * Replaced whenever the stored user emits; every count of linked methods reads the current
     * instance.
     */
    private var mUser: EAUser = EAUser.getInstance()
    private lateinit var mContext: Context
    /**
     * Built by activityViewModels, so .value resolves the view model shared with the host
     * activity.
     */
    private lateinit var userViewModel: Lazy<UserViewModel> // user model
    private lateinit var paymentViewModel: PaymentViewModel // payment view model
    /**
     * False until onResume reads showSaveBtn, so a list fetch started before that passes false.
     */
    private var isOnborarding: Boolean = false
    /**
     * Holds only the latest toggle; the toggleBind success branch clears it and the error branch
     * runs it, then clears it.
     */
    private var undoToggle: (() -> Unit)? = null // reverts the last local link toggle

    lateinit var mAdapter: BusinessPaymentAdapter

    companion object {

        /**
         * Returns a new fragment with no arguments.
         */
        fun getInstance(): PaymentsListBusinessProfileFragment {
            return PaymentsListBusinessProfileFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPaymentListProfileBusinessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for view model calls, dialogs and the Satispay app check.
        mContext = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the fragment sits in any other activity.
        mActivity = activity as BusinessProfileActivity
        mAdapter = BusinessPaymentAdapter()
        binding.paymentMethodsList.adapter = mAdapter

        // Both view models must be set before the observers below read them.
        userViewModel = activityViewModels()
        paymentViewModel = getViewModel()

        mActivity.hideKeyboard()

        // user in storage
        observe(userViewModel.value.userInStorage,
            { success ->
                mUser = success
                // The adapter gets the same user object that the toggles change.
                mAdapter.mUser = mUser
                // Refetches the list on every user emission, so the reload after a successful
                // toggle also refreshes the rows.
                paymentViewModel.getlistBusinessPaymentMethod(mContext, isOnborarding)
                manageEmptyMessage()
                manageButton()
            }
        )
        // Asks for the stored user; the observer above handles the result.
        userViewModel.value.getUserInStorage()

        // get payment methods
        observe(
            paymentViewModel.paymentMethods,
            {
                mAdapter.clear()
                mAdapter.setData(it)
            },
            {
                // An error without a message shows no dialog.
                it.message?.let { errorMessage -> mActivity.showDialogError(message = errorMessage) }
            },
            // loader
            { loader -> mActivity.loader(loader = loader) }
        )

        // toggle bind or unbind
        observe(paymentViewModel.toggleBind,
            {
                // The local flip now matches the server, so no undo is kept; reloading the user
                // then refetches the list through the observer above.
                undoToggle = null
                userViewModel.value.getUserInStorage(true)// reload user

                configureLayout()
            }, {
                // Reverts the local flip, then recomputes the empty message and the save button,
                // because the linked count has changed back.
                undoToggle?.invoke()
                undoToggle = null
                manageEmptyMessage()
                manageButton()
                it.message?.let { errorMessage -> mActivity.showDialogError(message = errorMessage) }
            },
            { loader -> mActivity.loader(loader = loader) }
        )

        // Runs after mAdapter exists, since the listener is set on it.
        addAdapterListener()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so a flag changed while another screen was open takes effect
        // here.
        isOnborarding = userViewModel.value.showSaveBtn
        configureLayout()
    }

    override fun onBackPressed(): Boolean {
        // Cleared on every path, even when back is then left to the caller.
        userViewModel.value.showSaveBtn = false
        // Returning false leaves back handling to the caller.
        if (isOnborarding.not()) return false
        // With zero linked methods a dialog lets the user close the activity or stay and add a
        // method.
        if (mUser.countBusinessLinkedMethod() <= 0) showDialogSaveWitoutPaymentProfile()
        else {
            // Empties the whole back stack before the activity moves to the business profile edit
            // screen.
            fragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            mActivity.goToEditBusinessProfileAnimateBAck()
        }
        return true
    }

    private fun configureLayout() {
        // The title depends on whether the activity was opened from the biz flow.
        mActivity.configureToolbar(getString(if (mActivity.isFromBiz()) R.string.biz_enrollment_title else R.string.payment_methods))

        manageEmptyMessage()

        // button beh
        manageButton()
        // Rerun on every resume and every successful toggle, so the save button's state follows
        // the current linked count.
        if (isOnborarding) {
            binding.containerSaveButton.visibility = View.VISIBLE
            (binding.saveButton.root as Button).text = getString(R.string.save)
            (binding.saveButton.root as Button).isEnabled = mUser.countBusinessLinkedMethod() > 0
            binding.saveButton.root.click {
                userViewModel.value.showSaveBtn = false
                // Checked again on click, because the count can change after the button was
                // enabled.
                if (mUser.countBusinessLinkedMethod() > 0) {
                    if (mActivity.isFromBiz()) {
                        mActivity.finish()
                    } else {
                        showDialogSaveProfile()
                    }
                }
            }
            // The biz variant relabels the save button and shows a skip link whose dialog finishes
            // the activity.
            if (mActivity.isFromBiz()) {
                (binding.saveButton.root as Button).text = getString(R.string.biz_start_using_biz)
                binding.skip.visibility = View.VISIBLE
                binding.skip.click {
                    showDialogSaveWitoutPaymentBizProfile()
                }
            }
        } else {
            // Outside onboarding the whole save area is hidden.
            binding.containerSaveButton.visibility = View.GONE
        }
    }

    /**
     * Click listener
     */
    private fun addAdapterListener() {
        // Picks the action by payment type: a method the user already has is toggled, a missing
        // one starts its add flow.
        mAdapter.clickItemListener = {
            when (it.type) {
                PaymentMethodTypeEnum.CREDIT_CARD -> {
                    // complete card: toggle its business link
                    if (it.isComplete) {
                        // An unknown card id does nothing and sends no request.
                        mUser.getPaymentCardById(it.id)
                            ?.let { paymentCard ->
                                val linked = paymentCard.togglePaymentProfileLinked()
                                undoToggle = { paymentCard.togglePaymentProfileLinked() }
                                paymentViewModel.toggleBindBusinessPaymentProfile(it.id, "cards", linked)
                            }
                    }
                    // incomplete card: add a new one
                    else {
                        FirebaseAnalyticsUtils.sendActionPayment("CREDIT_CARD_ADD")
                        Navigator.goToCreditCardForResult(mActivity)
                    }
                }
                PaymentMethodTypeEnum.PAYPAL -> {
                    // user has paypal
                    if (!mUser.paypalToken.isNullOrBlank()) {
                        mUser.getPayPalAccount()
                            .let { paypalAccount ->
                                val linked = paypalAccount.togglePaymentProfileLinked()
                                undoToggle = { paypalAccount.togglePaymentProfileLinked() }
                                // The token is the identifier sent for PayPal, under the "paypal"
                                // category.
                                paymentViewModel.toggleBindBusinessPaymentProfile(mUser.paypalToken, "paypal", linked)
                            }
                    }
                    // user has no paypal
                    else {
                        FirebaseAnalyticsUtils.sendActionPayment("PAYPAL_ADD")
                        Navigator.goToPaypalForResult(mActivity)
                    }
                }
                PaymentMethodTypeEnum.SATISPAY -> {
                    // user has satispay
                    if (!mUser.satispayCustomerId.isNullOrBlank()) {
                        mUser.getSatispayAccount()
                            .let { satispay ->
                                val linked = satispay.togglePaymentProfileLinked()
                                undoToggle = { satispay.togglePaymentProfileLinked() }
                                paymentViewModel.toggleBindBusinessPaymentProfile(mUser.satispayCustomerId, "satispay", linked)
                            }
                    }
                    // user has no satispay
                    else {
                        // Opens the add flow only when the Satispay app check passes; otherwise
                        // shows an error snackbar.
                        if (SatispayIntent.isSatispayAvailable(mContext, "satispay")) {
                            FirebaseAnalyticsUtils.sendActionPayment("SATISPAY_ADD")
                            Navigator.goToSatispayForResult(mActivity)
                        } else {
                            mActivity.showSnackError(getString(R.string.error_satispay_no_app))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Enabled only while at least one method is linked.
     */
    private fun manageButton() {
        (binding.saveButton.root as Button).isEnabled = mUser.countBusinessLinkedMethod() > 0
    }

    private fun manageEmptyMessage() {
        when {
            // During onboarding the empty message stays hidden whatever the count; otherwise it
            // shows only at zero linked, e.g. count 0 and not onboarding → visible.
            isOnborarding -> binding.emptyMessageContainer.visibility = View.GONE
            mUser.countBusinessLinkedMethod() > 0 -> binding.emptyMessageContainer.visibility = View.GONE
            else -> binding.emptyMessageContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Dialog
     */
    fun showDialogSatispayAdded() {
        // On confirm, runs the same toggle-with-undo as a tap. Because it flips the flag rather
        // than setting it, the account ends up linked only if it was unlinked before; cancelling
        // leaves it as it is.
        MaterialDialog.Builder(mContext)
            .title(R.string.business_add_method_dialog_title)
            .content(R.string.business_add_satispay_dialog_message)
            .autoDismiss(true)
            .cancelable(true)
            .negativeText(R.string.business_add_method_dialog_negative)
            .positiveText(R.string.business_add_method_dialog_positive)
            .onPositive { _, _ ->
                mUser.getSatispayAccount()
                    .let { satispay ->
                        val linked = satispay.togglePaymentProfileLinked()
                        undoToggle = { satispay.togglePaymentProfileLinked() }
                        paymentViewModel.toggleBindBusinessPaymentProfile(mUser.satispayCustomerId, "satispay", linked)
                    }
            }
            .onNegative { _, _ -> }
            .show()
    }

    fun showDialogPaypalAdded() {
        // Same flow as the Satispay dialog, sending the PayPal token as the identifier.
        MaterialDialog.Builder(mContext)
            .title(R.string.business_add_method_dialog_title)
            .content(R.string.business_add_paypal_dialog_message)
            .autoDismiss(true)
            .cancelable(true)
            .negativeText(R.string.business_add_method_dialog_negative)
            .positiveText(R.string.business_add_method_dialog_positive)
            .onPositive { _, _ ->
                mUser.getPayPalAccount()
                    .let { paypalAccount ->
                        val linked = paypalAccount.togglePaymentProfileLinked()
                        undoToggle = { paypalAccount.togglePaymentProfileLinked() }
                        paymentViewModel.toggleBindBusinessPaymentProfile(mUser.paypalToken, "paypal", linked)
                    }
            }
            .onNegative { _, _ -> }
            .show()
    }

    fun showDialogCreditCardAdded(cardId: String) {
        // cardId serves both the local lookup and the request; if the card isn't found, nothing is
        // sent.
        MaterialDialog.Builder(mContext)
            .title(R.string.business_add_method_dialog_title)
            .content(R.string.business_add_credit_card_dialog_message)
            .autoDismiss(true)
            .cancelable(true)
            .negativeText(R.string.business_add_method_dialog_negative)
            .positiveText(R.string.business_add_method_dialog_positive)
            .onPositive { _, _ ->
                mUser.getPaymentCardById(cardId)
                    ?.let { paymentCard ->
                        val linked = paymentCard.togglePaymentProfileLinked()
                        undoToggle = { paymentCard.togglePaymentProfileLinked() }
                        paymentViewModel.toggleBindBusinessPaymentProfile(cardId, "cards", linked)
                    }
            }
            .onNegative { _, _ -> }
            .show()
    }

    private fun showDialogSaveProfile() {
        // Shown after saving a non-biz onboarding profile; OK finishes the activity, and
        // cancelling keeps the user on this screen.
        MaterialDialog.Builder(mContext)
            .title(R.string.info_save_profile_title)
            .content(R.string.info_save_profile)
            .autoDismiss(true)
            .cancelable(true)
            .positiveText(R.string.ok)
            .onPositive { _, _ ->
                mActivity.finish()
            }
            .show()
    }

    private fun showDialogSaveWitoutPaymentProfile() {
        // Close finishes the activity with no linked method; the positive button only dismisses,
        // keeping the user here to add one.
        MaterialDialog.Builder(mContext)
            .title(R.string.info_save_profile_no_payments_title)
            .content(R.string.info_save_profile_no_payments)
            .autoDismiss(true)
            .cancelable(true)
            .negativeText(R.string.close)
            .positiveText(R.string.add_payment_method_short)
            .onNegative { _, _ -> mActivity.finish() }
            .onPositive { _, _ -> }
            .show()
    }

    private fun showDialogSaveWitoutPaymentBizProfile() {
        // OK finishes the biz enrollment without linking any method.
        MaterialDialog.Builder(mContext)
            .title(R.string.biz_enrollment_title)
            .content(R.string.biz_dialog_skip_payment_selection_text)
            .autoDismiss(true)
            .cancelable(true)
            .positiveText(R.string.ok)
            .onPositive { _, _ -> mActivity.finish() }
            .show()
    }
}
