package it.talvelix.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import it.talvelix.PromoAgreementActivity
import it.talvelix.R
import it.talvelix.WebViewActivity
import it.talvelix.activities_carte_fedelta.CartaFedeltaActivity
import it.talvelix.activities_commesse.SelectCommessaActivity
import it.talvelix.activities_debt.DebtActivity
import it.talvelix.activities_debt.DebtModel
import it.talvelix.activities_delivery.DeliveryActivity
import it.talvelix.activities_feedback.TextualFeedbackActivity
import it.talvelix.activities_home.HomeActivity
import it.talvelix.activities_home.SupportHomeActivity
import it.talvelix.activities_info.InfoTemplateActivity
import it.talvelix.activities_multitappa.ChargeType
import it.talvelix.activities_multitappa.MultiTappaDetailActivity
import it.talvelix.activities_paga_al_volo.PagaAlVoloActivity
import it.talvelix.activities_paga_al_volo.PagaAlVoloFeedbackActivity
import it.talvelix.activities_paga_al_volo.QrScannerActivity
import it.talvelix.activities_planning.DateSelectorActivity
import it.talvelix.activities_requests.CommentDriverAnomalyActivity
import it.talvelix.activities_requests.ComplaintActivity
import it.talvelix.activities_requests.DriverAnomalyModel
import it.talvelix.activities_requests.TaxiDetailActivity
import it.talvelix.activities_ride.RideActivity
import it.talvelix.activities_tariffalibera.SettlePaymentActivity
import it.talvelix.activities_tariffalibera.TariffaLiberaPaymentModeSelection2Activity
import it.talvelix.activities_tariffalibera.TariffaLiberaPaymentModeSelectionActivity
import it.talvelix.activities_tc.TermsAndContidionsActivity
import it.talvelix.activities_vdc_pay.VDCPayDescriptionActivity
import it.talvelix.data.model.Company
import it.talvelix.data.model.DateRange
import it.talvelix.data.model.InfoData
import it.talvelix.data.model.MenuLoyalty
import it.talvelix.data.model.PriceDetail
import it.talvelix.data.model.QrDriverDataResponse
import it.talvelix.feature.activities.ui.ActivityDetailActivity
import it.talvelix.feature.activities.ui.list.ActivitiesActivity
import it.talvelix.feature.maas4italy.ui.Maas4ItalyActivity
import it.talvelix.feature.maas4italy.ui.Maas4ItalyMode
import it.talvelix.feature.parking.ParkingSDKWrapper
import it.talvelix.feature.services.domain.model.ServiceType
import it.talvelix.feature.ticket.ui.TplTicketActivity
import it.talvelix.feature.tpl.ui.TicketPurchaseActivity
import it.talvelix.models.EAAddress
import it.talvelix.models.EAInfoPage
import it.talvelix.models.EARequest
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.models.RideInfoForAnomaly
import it.talvelix.models.constants.Constants
import it.talvelix.models.constants.PreferencesCodes
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.ui.view.EarnsCreditsActivity
import it.talvelix.ui.view.PreHomeActivity
import it.talvelix.ui.view.base.BaseDialogFragment
import it.talvelix.ui.view.payments.CreditCardActivity
import it.talvelix.ui.view.payments.Maas4ItalyDetailActivity
import it.talvelix.ui.view.payments.PaymentsListActivity
import it.talvelix.ui.view.payments.PaypalActivity
import it.talvelix.ui.view.payments.SatispayActivity
import it.talvelix.ui.view.payments.SubscriberTTActivity
import it.talvelix.ui.view.payments.VoucherActivity
import it.talvelix.ui.view.pricedetail.PriceDetailActivity
import it.talvelix.ui.view.profile.BusinessProfileActivity
import it.talvelix.ui.view.profile.ProfileActivity
import it.talvelix.ui.view.signup.SignInActivity
import it.talvelix.ui.view.signup.SignupActivity
import it.talvelix.utility.DateUtils
import it.talvelix.utility.Utils
import it.dralelia.map.LatLng
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.TimeZone
import kotlin.jvm.JvmStatic

/**
 * Stateless holder of navigation helpers; every entry point lives in the companion so callers
 * never create an instance.
 */
class Navigator {

    companion object {

        /**
         * Check if the user is logged in. If the user is not logged in and the activity is a
         * [SupportHomeActivity], the login panel is shown.
         *
         * @return `true` if the user is logged in, `false` otherwise.
         */
        @JvmStatic
        fun checkUserLoginStatus(activity: AppCompatActivity): Boolean {
            // Reads the login state once and returns it. The login panel opens as a side effect
            // only when the user is logged out and the activity is a SupportHomeActivity; other
            // activities just get false.
            val isLogged = EAUser.getInstance().isLogged
            if (!isLogged) {
                if (activity is SupportHomeActivity) {
                    activity.setPanelCtaLogin(false, 3)
                }
            }
            return isLogged
        }

        /**
         * Go to HomeActivity
         *
         * @param activity source activity
         * @param extrasFromDeepLink extras from deep link [HomeActivity.EXTRA_BUNDLE]
         * @param result set activity result
         * @param alreadyRegistered indicates if a user is just registered to the app [HomeActivity.EXTRA_IS_ALREADY_REGISTERED]
         */
        @JvmStatic
        fun goToHome(
            activity: AppCompatActivity,
            extrasFromDeepLink: Bundle? = null,
            result: Int? = null,
            alreadyRegistered: Boolean? = null
        ) {
            val intent =
                Intent(activity, HomeActivity::class.java)
            // The notification code is "is_deep_link" only when deep link extras are present.
            // Otherwise a null string is put, so the key exists but holds null.
            intent.putExtra(
                "EXTRA_NOTIFICATION_CODE",
                if (extrasFromDeepLink != null) "is_deep_link" else null
            )
            intent.putExtra(
                "EXTRA_BUNDLE",
                extrasFromDeepLink
            )
            // The registration flag is only put when it is given. HomeActivity can therefore tell
            // "not specified" apart from an explicit false.
            if (alreadyRegistered != null) {
                intent.putExtra(
                    "EXTRA_IS_ALREADY_REGISTERED",
                    alreadyRegistered
                )
            }
            // A null result falls back to 0. That value is both the result code in the setResult
            // branch and the request code in the startActivityForResult branch.
            val requestHome = result ?: 0
            // When HomeActivity is already running, the home intent is handed back as this
            // activity's result instead of being started again, which avoids a second HomeActivity
            // on the stack. The running instance has to read the intent from the result for the
            // extras to arrive.
            if (HomeActivity.active) {
                activity.setResult(requestHome, intent)
            } else {
                activity.startActivityForResult(intent, requestHome)
            }
            // The source activity always finishes, in both branches. On the setResult path this is
            // what delivers the result to the caller.
            activity.finish()
        }

        /**
         * Go to ride
         *
         * @param activity  activity
         * @param rid       the request id to display
         */
        @JvmStatic
        fun goToRide(activity: AppCompatActivity, rid: String, requestCode: Int) {
            val intent = Intent(activity, RideActivity::class.java)
            intent.putExtra("extra_param1", rid)

            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
        }

        @JvmStatic
        fun goToActivities(activity: AppCompatActivity) {
            goToActivities(activity, null)
        }

        @JvmStatic
        fun goToActivities(activity: AppCompatActivity, preselectedTab: Int?) {
            // Logged-out users get no navigation; the only feedback is the panel shown by
            // checkUserLoginStatus on home.
            if (checkUserLoginStatus(activity)) {
                val intent = Intent(activity, ActivitiesActivity::class.java)
                // The tab extra is omitted when null, leaving the default tab to
                // ActivitiesActivity. The wrappers below use 0 for scheduled, 1 for ongoing and 2
                // for completed.
                if (preselectedTab != null) {
                    intent.putExtra(
                        "extra_pre_selected_tab",
                        preselectedTab
                    )
                }
                activity.startActivity(intent)
            }
        }

        /**
         * Go to activities in "ongoing" tab
         */
        @JvmStatic
        fun goToActivitiesOngoing(activity: AppCompatActivity) {
            goToActivities(activity, 1)
        }

        /**
         * Go to activities in "scheduled" tab
         */
        @JvmStatic
        fun goToActivitiesScheduled(activity: AppCompatActivity) {
            goToActivities(activity, 0)
        }

        /**
         * Go to activities in "completed" tab
         */
        @JvmStatic
        fun goToActivitiesCompleted(activity: AppCompatActivity) {
            goToActivities(activity, 2)
        }

        // ------------------------------------ SIGN IN ------------------------------------- //
        @JvmStatic
        fun goToSignIn(activity: AppCompatActivity, isFromMenu: Boolean = false) {
            val intent =
                Intent(activity, SignInActivity::class.java).putExtra("IS_FROM_MENU", isFromMenu)

            activity.startActivity(intent)
        }

        @JvmStatic
        fun goToSignup(
            activity: AppCompatActivity,
            isFromMenu: Boolean = false,
            shouldGoToAddress: Boolean = false
        ) {
            val intent =
                Intent(activity, SignupActivity::class.java).putExtra("IS_FROM_MENU", isFromMenu)
                    .putExtra("GO_TO_ADDRESS", shouldGoToAddress)

            activity.startActivity(intent)
        }

        /**
         * Launch (not finish) [PreHomeActivity]
         *
         * @param activity
         * @param intent
         */
        @JvmStatic
        fun launchPreHome(activity: AppCompatActivity, intent: Intent?) {
            activity.startActivity(intent ?: Intent(activity, PreHomeActivity::class.java))
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        /**
         * Go to ProfileActivity (private profile mode)
         *
         * @param activity
         */
        @JvmStatic
        fun goToProfile(activity: AppCompatActivity) {
            if (checkUserLoginStatus(activity)) {
                activity.startActivity(Intent(activity, ProfileActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /**
         * Go to BusinessProfile
         *
         * @param activity
         * @param fromBiz  is business profile active
         * @param redeemed true if tariffa libera has been redeemed
         * @param configure true if tariffa libera is not configured yet
         */
        @JvmStatic
        @JvmOverloads
        fun goToBusinessProfileWithPars(
            activity: AppCompatActivity,
            fromBiz: Boolean = false,
            redeemed: Boolean = false,
            configure: Boolean = false
        ) {
            activity.startActivity(
                Intent(activity, BusinessProfileActivity::class.java).putExtra(
                    "EXTRA_BIZ",
                    fromBiz
                )
                    .putExtra("EXTRA_REDEEMED", redeemed)
                    .putExtra("EXTRA_CONFIGURE", configure)
            )
        }

        /**
         * Go to business profile
         */
        @JvmStatic
        fun goToBusinessProfile(activity: AppCompatActivity) {
            if (checkUserLoginStatus(activity)) {
                // Business profile through this entry point always opens with every flag false and
                // only for logged-in users. goToBusinessProfileWithPars skips the login check.
                goToBusinessProfileWithPars(activity, false, false, false)
            }
        }

        /**
         * Navigate to the ProfileActivity, address items
         *
         * @param activity
         */
        @JvmStatic
        fun goToMyAddresses(activity: AppCompatActivity) {
            if (checkUserLoginStatus(activity)) {
                it.talvelix.ui.view.profile.ProfileActivity.openAddressManagerActivity(
                    activity,
                    0
                )
            }
        }

        /**
         * Navigate to PromoAgreementActivity
         */
        @JvmStatic
        fun goToPromotions(activity: AppCompatActivity) {
            if (checkUserLoginStatus(activity)) {
                val intent = Intent(activity, PromoAgreementActivity::class.java)
                activity.startActivity(intent)
            }
        }

        /**
         * go to EarnsCreditsActivity
         */
        @JvmStatic
        fun goToEarnsCredits(activity: AppCompatActivity) {
            if (checkUserLoginStatus(activity)) {
                activity.startActivity(Intent(activity, EarnsCreditsActivity::class.java))
            }
        }

        /**
         * Go to payments list, if the user is logged in
         *
         * @param activity the source activity
         */
        @JvmStatic
        fun goToPayments(activity: AppCompatActivity) {
            if (checkUserLoginStatus(activity)) {
                goToPaymentsList(activity)
            }
        }

        /**
         * Go to payments list
         *
         * @param activity   the source activity
         * @param fromMenu   whether or not the user is coming from menu screen
         *
         * @param fromDebt   whether or not the user is coming from debt screen
         * @param fromPlanning   whether or not the user is coming from planning screen
         * @param fromSharing    whether or not the user is coming from sharing screen
         * @param fromLinkToPaymentProfile  Add payments to payments profile
         * @param paymentProfileId payment profile id
         * @param requestCode           a request code if the user needs to get the selected payment method as result; null otherwise.
         * @param closeAfterSelect      True for close the activity after select the payment method.
         * @param selectedCardId        The id of the preselected payment method.
         * @param unsupportedMethods    This parameter contains all the payments method that are not supported in the current context.
         * @param isLsw2                True if the selection comes from LSW2.
         */
        @JvmStatic
        @JvmOverloads
        fun goToPaymentsList(
            activity: Activity,
            fromMenu: Boolean = false,
            fromDebt: Boolean = false,
            fromPlanning: Boolean = false,
            fromSharing: Boolean = false,
            fromLinkToPaymentProfile: Boolean = false,
            fromRegister: Boolean = false,
            paymentProfileId: String? = null,
            requestCode: Int? = null,
            closeAfterSelect: Boolean = false,
            selectedCardId: String? = null,
            unsupportedMethods: HashSet<PaymentMethodTypeEnum> = PaymentsListActivity.defaultUnsupported,
            isLsw2: Boolean = false,
            paymentWarning: String? = null
        ) {
            val intent = Intent(activity, PaymentsListActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_FROM_MENU", fromMenu)
            bundle.putBoolean("EXTRA_FROM_PLANNING", fromPlanning)
            bundle.putBoolean("EXTRA_FROM_SHARING", fromSharing)
            bundle.putBoolean("EXTRA_FROM_DEBT", fromDebt)
            bundle.putBoolean(
                "EXTRA_FROM_LINK_TO_PAYMENT_PROFILE",
                fromLinkToPaymentProfile
            )

            bundle.putSerializable(
                "EXTRA_UNSUPPORTED_PAYMENTS_METHODS",
                unsupportedMethods
            )

            bundle.putBoolean("EXTRA_FROM_REGISTER", fromRegister)

            // A null or blank profile id is not put at all, so the receiver sees the extra as
            // absent rather than empty.
            if (!paymentProfileId.isNullOrBlank()) {
                bundle.putString("EXTRA_PAYMENT_PROFIL_ID", paymentProfileId)
            }
            bundle.putBoolean(
                "EXTRA_PAYMENT_CLOSE_AFTER_SELECT",
                closeAfterSelect
            )
            // The selected card id and warning are put even when null, so these keys are always
            // present in the bundle.
            bundle.putString("ARG_SELECTED_CARD_ID", selectedCardId)
            bundle.putBoolean("ARG_IS_LSW2", isLsw2)
            bundle.putString("ARG_PAYMENT_WARNING", paymentWarning)
            intent.putExtras(bundle)
            // A non-null request code selects startActivityForResult, and null means a plain
            // start. Any request code, including 0, counts as a result request.
            if (requestCode != null) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun goToPaymentsListForResult(
            activity: Activity,
            requestCode: Int,
            closeAfterSelect: Boolean = false,
            unsupportedMethods: HashSet<PaymentMethodTypeEnum> = PaymentsListActivity.defaultUnsupported,
            isLsw2: Boolean = false,
            paymentWarning: String? = null
        ) {
            goToPaymentsList(
                activity = activity,
                requestCode = requestCode,
                closeAfterSelect = closeAfterSelect,
                unsupportedMethods = unsupportedMethods,
                isLsw2 = isLsw2,
                paymentWarning = paymentWarning
            )
        }

        /**
         * Go to Satispay Activity for result
         *
         * @param activity the source activity
         */
        fun goToSatispayForResult(activity: AppCompatActivity) {
            val intent = Intent(activity, SatispayActivity::class.java)
            // Fixed request codes tell the payment screens apart in onActivityResult: 100
            // Satispay, 200 credit card, 300 PayPal, 400 voucher, 600 SubscriberTT. The receiving
            // activity must use the same values.
            activity.startActivityForResult(intent, 100)
        }

        /**
         * Go to SubscriberTT Activity for Result
         *
         * @param activity the source activity
         */
        @JvmStatic
        fun goToSubscriberTTForResult(activity: AppCompatActivity) {
            val intent = Intent(activity, SubscriberTTActivity::class.java)
            activity.startActivityForResult(
                intent,
                600
            )
        }

        /**
         * Go to credit card Activity for result
         *
         * @param activity the source activity
         */
        fun goToCreditCardForResult(activity: AppCompatActivity) {
            val intent = Intent(activity, CreditCardActivity::class.java)
            activity.startActivityForResult(intent, 200)
        }

        /**
         * Go to PayPal Activity for result
         *
         * @param activity the source activity
         */
        fun goToPaypalForResult(activity: AppCompatActivity) {
            val intent = Intent(activity, PaypalActivity::class.java)
            activity.startActivityForResult(intent, 300)
        }

        fun goToVoucherForResult(activity: AppCompatActivity) {
            val intent = Intent(activity, VoucherActivity::class.java)
            activity.startActivityForResult(intent, 400)
        }

        /**
         * Go to voucher Activity
         *
         * @param activity the source activity
         */
        @JvmStatic
        fun goToVoucher(activity: AppCompatActivity) {
            val intent = Intent(activity, VoucherActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Go to MaaS4Italy Activity
         *
         * @param activity the source activity
         */
        @JvmStatic
        fun goToMaas4Italy(activity: AppCompatActivity) {
            val intent = Intent(activity, Maas4ItalyDetailActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Go to complaint dialog
         *
         * @param activity the source activity
         */
        @JvmStatic
        @JvmOverloads
        fun goToComplaint(
            activity: Activity,
            rideInfo: RideInfoForAnomaly,
            isNoTaxi: Boolean = false,
            requestCode: Int = Constants.SEND_COMPLAINT
        ) {
            // The default request code is 42 when the caller gives none.
            val intent = ComplaintActivity.getIntent(activity, rideInfo, isNoTaxi)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Go to comment dialog
         *
         * @param activity the source activity
         */
        @JvmStatic
        fun goToCommentDriverAnomaly(
            activity: AppCompatActivity,
            driverAnomalyModel: DriverAnomalyModel,
            requestCode: Int? = null
        ) {
            val intent = CommentDriverAnomalyActivity.getIntent(activity, driverAnomalyModel)
            if (requestCode == null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Open the review page in store
         *
         * @param activity the activity
         */
        @JvmStatic
        fun openReviewPage(activity: AppCompatActivity) {
            val appPackageName = activity.packageName
            // Tries the store app through the market scheme first. If no app handles it,
            // ActivityNotFoundException triggers the web fallback. A failure of the fallback is
            // not caught.
            val marketUri = Uri.parse("market://details?id=$appPackageName")
            val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
            // NEW_DOCUMENT with MULTIPLE_TASK opens the store page in its own task, and NO_HISTORY
            // keeps it from staying behind once the user leaves it.
            marketIntent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )

            try {
                activity.startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        /**
         * Open dialog to get custom user feedback
         *
         * @param fm FragmentManager to retrieve the appropriate fragment
         * @param submit The method invoked when the feedback has been confirmed
         * @param close The method invoked when the feedback dialog has been closed
         */
        @JvmStatic
        fun openBaseDialogFragment(
            fm: FragmentManager,
            submit: () -> Unit = {},
            close: () -> Unit = {}
        ) {
            val fragmentTransaction = fm.beginTransaction()
            // The dialog transaction is put on the back stack, so pressing back removes the dialog
            // like any other back-stack entry.
            fragmentTransaction.addToBackStack(null)

            val dialogFragment = BaseDialogFragment(submit, close)
            dialogFragment.show(fragmentTransaction, BaseDialogFragment.TAG)
        }

        @JvmStatic
        fun goToPriceDetail(
            activity: AppCompatActivity,
            priceDetail: PriceDetail,
            request: EARequest? = null,
            fullCost: Double = -1.0,
            tmg: EARequest.RideUser.Tmg? = null
        ) {
            activity.startActivity(
                Intent(activity, PriceDetailActivity::class.java).putExtra(
                    "ARG_PRICE_DETAIL",
                    priceDetail
                )
                    .putExtra("ARG_REQUEST", request)
                    .putExtra("FULL_COST", fullCost)
                    .putExtra("ARG_TMG", tmg)
            )
        }

        /**
         * Open [it.talvelix.activities_delivery.DeliveryActivity]
         *
         * @param activity source activity
         */
        @JvmStatic
        fun goToGoodsDelivery(activity: AppCompatActivity) {
            activity.startActivity(Intent(activity, DeliveryActivity::class.java))
        }

        @JvmStatic
        @JvmOverloads
        fun goToDebtDetail(
            activity: AppCompatActivity,
            debtModel: DebtModel,
            requestCode: Int? = null,
            fromRideDetail: Boolean = false
        ) {
            val intent =
                Intent(activity, DebtActivity::class.java)
                    .putExtra("ARG_DEBT_DATA", debtModel)
                    .putExtra("ARG_FROM_REQ_DETAIL", fromRideDetail)

            if (requestCode != null) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun goToTaxiDetailActivity(
            activity: AppCompatActivity,
            request: EARequest,
            fromDebtDetail: Boolean = false
        ) {
            // Delegates with request.id. The overload below takes the id as a String.
            goToTaxiDetailActivity(activity, request.id, fromDebtDetail)
        }

        @JvmStatic
        @JvmOverloads
        fun goToTaxiDetailActivity(
            context: Context,
            requestId: String,
            fromDebtDetail: Boolean = false
        ) {
            // Started from a plain Context. A non-activity context here would need
            // FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
            context.startActivity(
                Intent(context, TaxiDetailActivity::class.java).putExtra(
                    "extra_param1",
                    requestId
                )
                    .putExtra("ARG_FROM_DEBT", fromDebtDetail)
            )
        }

        /**
         * Go to Parking Activity
         *
         * @param context
         * @param requestId the activity id
         */
        @JvmStatic
        fun goToParkingDetailActivity(context: Context, requestId: String) {
            val intent = Intent(context, ActivityDetailActivity::class.java)
            intent.putExtra(
                "extra_activity_id",
                requestId
            )
            // The cast to Parcelable picks the Parcelable putExtra overload, so the receiver must
            // read the type as a Parcelable. The detail helpers share the same "extra_type" and
            // "extra_activity_id" keys and differ only in ServiceType.
            intent.putExtra(
                "extra_type",
                ServiceType.PARKING as Parcelable
            )
            context.startActivity(intent)
        }

        /**
         * Go to Train detail Activity
         *
         * @param context
         * @param requestId the activity id
         */
        @JvmStatic
        fun goToTrainDetailActivity(context: Context, requestId: String) {
            val intent = Intent(context, ActivityDetailActivity::class.java)
            intent.putExtra(
                "extra_activity_id",
                requestId
            )
            intent.putExtra(
                "extra_type",
                ServiceType.TRAIN as Parcelable
            )
            context.startActivity(intent)
        }

        /**
         * Launch the parking SDK activity, if the activity supports it
         *
         * @param activity
         */
        @JvmStatic
        fun goToParkingSDKActivity(activity: AppCompatActivity) {
            (activity as? ParkingSDKWrapper)?.launchParkingSDKActivity()
        }

        /**
         * Go to TPL detail Activity
         *
         * @param context
         * @param tplId the tplticket id
         */
        fun goToTplDetailActivity(context: Context, tplId: String) {
            val intent = Intent(context, ActivityDetailActivity::class.java)
            intent.putExtra(
                "extra_activity_id",
                tplId
            )
            intent.putExtra(
                "extra_type",
                ServiceType.TPL as Parcelable
            )
            context.startActivity(intent)
        }

        /**
         * Go to TPL ticket Activity
         *
         * @param context
         * @param tplId the tplticket id
         */
        fun goToTplTicketActivity(context: Context, tplId: String) {
            val intent = Intent(context, TplTicketActivity::class.java)
            intent.putExtra("extra_id", tplId)
            // TPL tickets use "extra_id" instead of "extra_activity_id".
            intent.putExtra("extra_type", ServiceType.TPL as Parcelable)
            context.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun goToMultiTappaDetailActivity(
            activity: Activity,
            request: EARequest,
            updateRide: Boolean = false
        ) {
            // Builds an ordered stopover list of start, then waypoints in their given order, then
            // end. Null points, null waypoints and points without an addressObj are skipped, so
            // the list can be shorter than the route or even empty.
            val stopovers = ArrayList<EAAddress>()
            request.startPnt?.addressObj?.let { stopovers.add(it) }
            request.wayPoints?.forEach { wayPoint ->
                wayPoint?.addressObj?.let { stopovers.add(it) }
            }
            request.endPnt?.addressObj?.let { stopovers.add(it) }

            // The request id is passed only when updating an existing ride; null signals a new
            // multi-stop flow.
            activity.startActivity(
                MultiTappaDetailActivity.getIntent(
                    activity, stopovers,
                    if (updateRide) request.id else null
                )
            );
        }

        @JvmStatic
        fun shareMessage(activity: AppCompatActivity, subject: String?, message: String) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // The subject is only set when given; the chooser title comes from the invite string.
            subject?.let {
                intent.putExtra(Intent.EXTRA_SUBJECT, it)
            }
            intent.putExtra(Intent.EXTRA_TEXT, message)
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    activity.getString(R.string.invite_friend_share_code)
                )
            )
        }

        /**
         * New tariffaLIbera payment Mode Selection Activity
         *
         * @param activity
         * @param requestCode  the activity for result request code
         */
        @JvmStatic
        fun goToPaymentModeSelection(activity: AppCompatActivity, requestCode: Int) {
            val intent = Intent(activity, TariffaLiberaPaymentModeSelectionActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Change tariffaLIbera payment mode (update payment method)
         *
         * @param activity
         * @param requestId the request id
         * @param oldChargeType old payment mode type
         */
        @JvmStatic
        fun goToPaymentModeSelection2(
            activity: AppCompatActivity,
            requestCode: Int,
            requestId: String,
            oldChargeType: ChargeType?
        ) {
            val intent =
                Intent(activity, TariffaLiberaPaymentModeSelection2Activity::class.java)
            intent.putExtra("REQUEST_ID_ARG", requestId)
            intent.putExtra(
                "CHARGE_TYPE_ARG",
                oldChargeType
            )
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Go to settle payment activity
         *
         * @param activity
         * @param requestId the request id
         * @param requestCode request code (by default null)
         */
        @JvmStatic
        @JvmOverloads
        fun goToSettlePayment(
            activity: AppCompatActivity,
            requestId: String,
            requestCode: Int? = null
        ) {
            val intent = Intent(activity, SettlePaymentActivity::class.java)
            intent.putExtra("ARG_REQUEST_ID", requestId)
            if (requestCode == null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Open terms and conditions activity
         *
         * @param activity
         */
        @JvmStatic
        fun goToTAndC(activity: AppCompatActivity) {
            val intent = Intent(activity, TermsAndContidionsActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open VDCPay Activity
         *
         * @param activity
         */
        @JvmStatic
        fun goToVDCPayDescription(activity: AppCompatActivity) {
            activity.startActivity(Intent(activity, VDCPayDescriptionActivity::class.java))
        }

        /**
         * Open body template activity
         *
         * @param activity
         * @param infoData
         * @param navConfigurationOverride
         * @param requestCode
         */
        @JvmStatic
        @JvmOverloads
        fun goToInfoTemplate(
            activity: FragmentActivity,
            infoData: InfoData?,
            navConfigurationOverride: InfoTemplateActivity.NavConfigurationOverride? = null,
            requestCode: Int? = null
        ) {
            // Posted to the UI thread so the method can be called from background callbacks. The
            // destroyed/finishing check runs inside the posted block because the activity may have
            // closed before the block executes; if it has, nothing starts.
            activity.runOnUiThread {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val intent = InfoTemplateActivity.getIntent(
                        activity, infoData, navConfigurationOverride
                    )
                    if (requestCode == null) {
                        activity.startActivity(intent)
                    } else {
                        activity.startActivityForResult(intent, requestCode)
                    }
                }
            }
        }

        /**
         * Open QrScannerActivity
         *
         * @param activity
         * @param infoData - the infoData you recived in the bodytemplate
         */
        @JvmStatic
        fun goToQrScanner(activity: AppCompatActivity, requestCode: Int, infoData: InfoData?) {
            activity.startActivityForResult(
                QrScannerActivity.getIntent(
                    activity,
                    infoData
                ), requestCode
            )
        }

        /**
         * Open PagaAlVoloActivity
         *
         * @param activity
         * @param driverData - the driver data
         * @param infoData - the infoData you recived in the bodytemplate
         */
        @JvmStatic
        fun goToPagaAlVolo(
            activity: AppCompatActivity,
            requestCode: Int,
            driverData: QrDriverDataResponse,
            infoData: InfoData?
        ) {
            activity.startActivityForResult(
                PagaAlVoloActivity.getIntent(
                    activity,
                    driverData,
                    infoData
                ), requestCode
            )
        }

        @JvmStatic
        fun goToPagaAlVolo(
            activity: AppCompatActivity,
            requestCode: Int,
            code: String,
            infoData: InfoData?
        ) {
            activity.startActivityForResult(
                PagaAlVoloActivity.getIntent(
                    activity,
                    code,
                    infoData
                ), requestCode
            )
        }

        /**
         * Open PagaAlVoloFeedbackActivity
         *
         * @param activity
         * @param paymentId the paymentId of the ridePayment you recived when you made a payment
         */
        @JvmStatic
        fun goToPagaAlVoloFeedback(
            activity: AppCompatActivity,
            paymentId: String,
            requestCode: Int
        ) {
            activity.startActivityForResult(
                PagaAlVoloFeedbackActivity.getIntent(
                    activity,
                    paymentId
                ), requestCode
            )
        }

        @JvmStatic
        fun openPermissionsSetting(activity: AppCompatActivity) {
            val tmpSetting = Intent()
            tmpSetting.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI sends Settings to this app's own details page, where permissions can
            // be changed.
            tmpSetting.data =
                Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(tmpSetting)
        }

        /**
         * Open TextualFeedback for paga al volo
         *
         * @param activity
         * @param paymentId the payment ueId
         * @param requestCode
         */
        @JvmStatic
        fun goToPagaAlVoloNegativeFeedback(
            activity: AppCompatActivity,
            paymentId: String,
            requestCode: Int
        ) {
            val route = "v5/pagaalvolo/app/$paymentId/feedback/text"
            activity.startActivityForResult(
                TextualFeedbackActivity.getIntent(
                    activity,
                    TextualFeedbackActivity.Companion.TextualFeedbackApi("post", route),
                    TextualFeedbackActivity.Companion.TextualFeedbackCopy(
                        pageTitle = activity.getString(R.string.paga_al_volo_negative_feedback_title),
                        title = activity.getString(R.string.paga_al_volo_negative_feedback_message),
                        inputMessagePlaceholder = activity.getString(R.string.paga_al_volo_negative_feedback_message_placeholder),
                        buttonLabel = activity.getString(R.string.paga_al_volo_negative_feedback_button)
                    ),
                    TextualFeedbackActivity.Companion.TextualFeedbackParams(
                        showAnomaly = false,
                        rideInfo = null,
                        isNoTaxi = false
                    )
                ),
                requestCode
            )
        }

        /**
         * Open TextualFeedback for ride
         *
         * @param fragment
         * @param request
         * @param requestCode
         */
        @JvmStatic
        fun goToRideNegativeFeedback(
            fragment: Fragment,
            request: EARequest,
            requestCode: Int
        ) {
            // Returns silently when the fragment is detached or the request has no id. Without the
            // id the feedback route could not be built.
            val activity = fragment.activity ?: return
            val requestId = request.id ?: return
            // This route starts with a slash and uses "put". The paga al volo feedback route has
            // no leading slash and uses "post"; each string has to match what
            // TextualFeedbackActivity and its API expect.
            val route = "/v5/requests/$requestId/feedback"
            // Started from the fragment, not the activity, so the result comes back to that
            // fragment's onActivityResult.
            fragment.startActivityForResult(
                TextualFeedbackActivity.getIntent(
                    activity,
                    TextualFeedbackActivity.Companion.TextualFeedbackApi("put", route),
                    TextualFeedbackActivity.Companion.TextualFeedbackCopy(
                        pageTitle = activity.getString(R.string.textual_feedback_title),
                        title = activity.getString(R.string.textual_feedback_message),
                        inputMessagePlaceholder = activity.getString(R.string.textual_feedback_message_placeholder),
                        buttonLabel = activity.getString(R.string.textual_feedback_button)
                    ),
                    TextualFeedbackActivity.Companion.TextualFeedbackParams(
                        showAnomaly = request.hasAnomaly().not(),
                        rideInfo = request.rideInfoForAnomaly,
                        isNoTaxi = request.isReasonNoTaxi
                    )
                ),
                requestCode
            )
        }

        /**
         * Go to Carta FRECCIA Activity
         *
         * @param activity the source activity
         */
        @JvmStatic
        fun goToCartaFreccia(activity: AppCompatActivity) {
            if (checkUserLoginStatus(activity)) {
                // Matches the loyalty id without regard to case and takes the first match. If no
                // loyalty with that id is configured, nothing opens.
                val loyaltyMenuItem = PreferencesCodes.getMenuLoyalties().stream()
                    .filter { loyalty: MenuLoyalty -> loyalty.id.equals("cartafreccia", ignoreCase = true) }
                    .findFirst()
                    .orElse(null)
                if (loyaltyMenuItem != null) {
                    activity.startActivity(CartaFedeltaActivity.getIntent(activity, loyaltyMenuItem.id))
                }
            }
        }

        /**
         * Go to mille Miglia Activity
         * @param activity the source activity
         */
        @JvmStatic
        fun goToMilleMiglia(activity: AppCompatActivity) {
            if (checkUserLoginStatus(activity)) {
                // Same lookup as for the Carta Freccia item but with the "millemiglia" id; nothing
                // opens when it is absent.
                val millemiglia = PreferencesCodes.getMenuLoyalties().stream()
                    .filter { loyalty: MenuLoyalty -> loyalty.id.equals("millemiglia", ignoreCase = true) }
                    .findFirst()
                    .orElse(null)
                if (millemiglia != null) {
                    activity.startActivity(CartaFedeltaActivity.getIntent(activity, millemiglia.id))
                }
            }
        }

        /**
         * Go to Loyalty Activity
         * @param id Loyalty identifier
         * @param activity the source activity
         */
        @JvmStatic
        fun goToCartaFedelta(activity: AppCompatActivity, id: String) {
            activity.startActivity(CartaFedeltaActivity.getIntent(activity, id))
        }

        /**
         * Go to select Commessa Activity
         * @param activity the source activity
         * @param company the company
         */
        @JvmStatic
        fun goToSelectCommessa(
            activity: AppCompatActivity,
            company: Company?,
            requestCode: Int
        ) {
            activity.startActivityForResult(
                SelectCommessaActivity.getIntent(
                    activity,
                    company
                ), requestCode
            )
        }

        /**
         * Open full date and time selector on this Activity.
         *
         * @param activity
         * @param message
         * @param timeZone
         * @param daysToShow
         * @param unavailableDate
         * @param minimumDelayMinutes
         * @param selectedDate
         * @param requestCode
         */
        @JvmStatic
        fun goToSelectDate(
            activity: AppCompatActivity,
            message: String? = null,
            timeZone: TimeZone = DateUtils.getTimezone(
                activity.resources.configuration.locales[0].isO3Country
            ),
            daysToShow: Int = 10,
            unavailableDate: List<DateRange> = emptyList(),
            minimumDelayMinutes: Int?,
            selectedDate: Date? = null,
            requestCode: Int,
        ) {
            activity.startActivityForResult(
                DateSelectorActivity.getIntent(
                    activity,
                    message,
                    timeZone,
                    daysToShow,
                    ArrayList(unavailableDate),
                    minimumDelayMinutes,
                    selectedDate
                ),
                requestCode,
            )
        }

        /**
         * Open the TPL web view with current position
         *
         * @param activity
         */
        @JvmStatic
        fun openTplWebview(activity: Activity) {
            // Falls back to opening TPL with no location or address when there is no departure
            // point or it fails isValid(). The elvis-return makes the rest of the method run only
            // with a valid point.
            val departurePoint =
                RequestConfiguration.getInstance().departurePoint?.takeIf { it.isValid() } ?: return openTplWith(
                    activity, null, null
                )

            // A valid departure point without an addressObj also falls back to the no-location
            // call. openTplWith is therefore called exactly once on every path.
            departurePoint.addressObj?.let { addressObj: EAAddress ->
                openTplWith(
                    activity,
                    addressObj.latLng,
                    addressObj.address
                )
            } ?: openTplWith(activity, null, null)
        }

        /**
         * Open the TPL web view with current position and params
         *
         * @param context context
         * @param location location
         * @param address address
         */
        @JvmStatic
        fun openTplWith(context: Context, location: LatLng?, address: String?) {
            // With no extras, a null base URL or an empty base URL, nothing opens and the call
            // returns without any feedback to the user.
            val baseUrl = EAInfoPage.extras?.tplBaseUrl?.takeIf { it.isNotEmpty() } ?: return
            // The user, location, address and city parameters are added only when non-null, so a
            // missing value leaves its key out of the query instead of sending an empty one. The
            // language is always set.
            val params: MutableMap<String?, String?> = HashMap()
            EAUser.getInstance()?.id?.let {
                params["user_id"] = it
            }
            location?.let {
                // Coordinates go in one parameter joined by an underscore. For example, latitude
                // 45.46 and longitude 9.19 give fll=45.46_9.19.
                params["fll"] = "${it.latitude}_${it.longitude}"
            }
            address?.let {
                params["from"] = it
            }
            EASession.getInstance()?.tplCityId?.let {
                params["city_id"] = it
            }
            params["lang"] = Utils.getAppLanguage()
            val url: String = Utils.addQueryParamsToUrl(baseUrl, params)
            openWebView(context, url, context.getString(R.string.tpl))
        }

        /**
         * Go to TPL ticket purchase
         *
         * @param activity the source activity
         */
        @JvmStatic
        fun goToTpl(activity: AppCompatActivity) {
            // With a TPL city id the call goes through goToTplTicketCatalog; otherwise
            // TicketPurchaseActivity is started directly. Both paths currently open the same
            // screen.
            val tplCityId = EASession.getInstance().tplCityId
            tplCityId?.let {
                goToTplTicketCatalog(activity, it)
            }?: activity.startActivity(Intent(activity, TicketPurchaseActivity::class.java))
        }

        /**
         * Open TPL ticket catalog
         *
         * @param activity
         * @param cityId city id
         * @param serviceAvailable is service available
         *
         */
        @JvmStatic
        @JvmOverloads
        fun goToTplTicketCatalog(
            activity: AppCompatActivity,
            cityId: String,
            serviceAvailable: Boolean? = null
        ) {
            // cityId and serviceAvailable are accepted but not put on the intent.
            activity.startActivity(Intent(activity, TicketPurchaseActivity::class.java))
        }

        /**
         * Open Terms and conditions parking
         *
         * @param activity source
         * @param requestCode result request code
         * @param isFromShop is from shop
         * @param isFromWelcome is from welcome
         */
        @JvmStatic
        @JvmOverloads
        fun goToParkingTermsAndConditions(
            activity: AppCompatActivity,
            requestCode: Int = -1,
            isFromShop: Boolean = false,
            isFromWelcome: Boolean = false
        ) {
            val intent = Intent(activity, SignupActivity::class.java)
                .putExtra("GO_TO_PARKING_TERMS", true)
                .putExtra("IS_FROM_SHOP", isFromShop)
                .putExtra("IS_FROM_WELCOME", isFromWelcome)

            // -1 is the marker for "no result wanted", so a caller cannot use -1 as a real request
            // code here.
            if (requestCode == -1) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Open a url in the web view
         *
         * @param context context
         * @param url url to open
         * @param title view title
         */
        @JvmStatic
        fun openWebView(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_title", title)
            context.startActivity(intent)
        }

        /**
         * MaaS4Italy back mode screen.
         *
         * @param context the source context
         */
        @JvmStatic
        fun goToMaas4ItalyBackMode(context: Context) {
            context.startActivity(Maas4ItalyActivity.newIntent(context, Maas4ItalyMode.MODE_BACK))
        }

        /**
         * MaaS4Italy skip mode screen.
         *
         * @param activity the source activity
         * @param requestCode result request code
         */
        @JvmStatic
        fun goToMaas4ItalySkipMode(activity: AppCompatActivity, requestCode: Int) {
            activity.startActivityForResult(Maas4ItalyActivity.newIntent(activity, Maas4ItalyMode.MODE_SKIP), requestCode)
        }
    }
}
