/*
 * Acts as the process-wide entry point for a payment flow. It keeps the Stripe setup, stores the
 * selected payment modes and the subscriptions, and holds the callbacks that a flow reports back
 * through. initialize stores the Stripe key, the dev and encryption flags, the error-dialog
 * factory and the view-binding factories. Each launcher (payShopOrder, showUrbiPayListPayment,
 * getPaymentMode, trySCA) first clears every callback slot and then fills only the slots for its
 * own flow. It then starts UrbiPaySupportActivity with a "TYPE_PAY" extra that names the flow.
 * Because the callbacks live in the companion, starting a new flow drops the callbacks of any
 * earlier flow.
 */
package co.fendetor.android.urbipay

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import co.fendetor.android.urbipay.binding.UrbiPayListRepositoriesViewBinding
import co.fendetor.android.urbipay.binding.UrbiPayRepositoriesViewBinding
import co.fendetor.android.urbipay.util.traceE
import com.quaderio.android.core.config.ConfigUtil
import com.quaderio.android.core.config.date.impl.UrbiPaymentModeServicesImpl
import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.error.ErrorResponseBase
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.Subscription
import com.quaderio.android.model.v3enum.PaymentModeProvider
import com.google.gson.reflect.TypeToken
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe

class UrbiPay {
    companion object {

        var paymentProviders: List<PaymentModeProvider> = emptyList()

        var isDev: Boolean = false

        /**
         * initialize sets this to the inverse of isDev, so a dev setup turns encryption off.
         */
        var useEncryption: Boolean = false

        /**
         * These callback slots hold the callbacks of the last launched flow only, and
         * resetSupportFun nulls all six of them.
         */
        var getShopOrderSupport: ((ShopOrder) -> Unit)? = null

        var getPaymentModeSupport: ((PaymentMode, String) -> Unit)? = null

        var triedScaDoneSupport: ((Boolean) -> Unit)? = null

        var onDestroyDialSupport: (() -> Unit)? = null

        var onCloseListPaymentsSupport: ((Boolean, UrbiPayPaymentMode) -> Unit)? = null

        var onSkip: (() -> Unit)? = null

        internal var getDialogueError: ((Context, ErrorResponseBase) -> AlertDialog?)? = null

        @JvmStatic
        var stripe: Stripe? = null

        /**
         * Maps each dialogue fragment class to a factory that builds its view binding from a root
         * view and a view model. It stays null until initialize runs.
         */
        var viewBindingInstantiatorMap: Map<Class<*>, (ViewGroup, ViewModel) -> Any>? = null

        @JvmStatic
        fun initialize(app: Application, devMode: Boolean = false, stripeKey: String? = null, getDialogueError: ((context: Context, errorResponseBase: ErrorResponseBase?) -> AlertDialog?)? = null) {
            // The key is saved before initStripe so that getStripeKey reads the new value instead
            // of an older saved one.
            stripeKey?.let {
                saveStripeKey(it, app)
            }
            // This runs even when stripeKey is null, and the key then comes from storage or from
            // the string resources.
            initStripe(app)
            useEncryption = !devMode
            isDev = devMode
            this.getDialogueError = getDialogueError
            viewBindingInstantiatorMap = mapOf(
                UrbiPayDialogueFragment::class.java to { rootView: ViewGroup, viewModel: ViewModel -> UrbiPayRepositoriesViewBinding(rootView, viewModel) },
                UrbiPayListPaymentDialogueFragment::class.java to { rootView: ViewGroup, viewModel: ViewModel -> UrbiPayListRepositoriesViewBinding(rootView, viewModel) },
            )
        }

        fun initStripe(context: Context) {
            // PaymentConfiguration has to be initialised first, because the next line reads
            // publishableKey from its instance.
            PaymentConfiguration.init(context, getStripeKey(context))
            stripe = Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)
        }

        @JvmStatic
        fun getStripeKey(context: Context): String {
            // A saved encrypted key wins. Without one, the test or live resource key is chosen by
            // HelperNetwork.DEV, not by isDev.
            return ConfigUtil.getCryptedKey(context, "stripe_saved_key")?: if (HelperNetwork.DEV) context.getString(R.string.stripe_key_test) else context.getString(R.string.stripe_key_live)
        }

        @JvmStatic
        fun saveStripeKey(value: String, context: Context) {
            ConfigUtil.saveCryptedKey(context, "stripe_saved_key", value)
        }

        @JvmStatic
        fun isPaymentMethodSet(): Boolean {
            try {
                // Only the first element of the selected payment mode pair is checked.
                val selectedUrbiPaymentModeONLYTOKENS = UrbiAppWrapper.entryPoint()?.urbiPaymentModeServicesImpl()?.getSelectedUrbiPaymentMode()?.first
                // If the entry point or its context is null, the !! throws, and the catch below
                // then returns false.
                val listSub = getSubscriptionsPayment(UrbiAppWrapper.entryPoint()!!.context()!!)
                // A subscription counts as active when its cap is above zero. With caps [0, 5],
                // the second subscription is picked.
                val activeSub = listSub?.firstOrNull { it.cap > 0 }
                // The result is false only when there is no selected token and no active
                // subscription. Either one alone makes it true.
                if (selectedUrbiPaymentModeONLYTOKENS.isNullOrEmpty() && activeSub == null) {
                    return false
                }
                return true
            } catch (e: Exception) {
                traceE(tag = "UrbiPay", value = Log.getStackTraceString(e))
                return false
            }
        }

        @JvmStatic
        fun getPaymentMethodSelected(urbiPaymentModeServicesImpl: UrbiPaymentModeServicesImpl? = null): UrbiPayPaymentMode? {
            return try {
                // An explicitly passed service is tried first. The global entry point's service is
                // used when that service is null or returns null.
                urbiPaymentModeServicesImpl?.getSelectedUrbiPaymentModeOnlyToken() ?: UrbiAppWrapper.entryPoint()?.urbiPaymentModeServicesImpl()?.getSelectedUrbiPaymentModeOnlyToken()
            } catch (e: Exception) {
                traceE(tag = "UrbiPay", value = Log.getStackTraceString(e))
                null
            }
        }

        @JvmStatic
        fun savePaymentMethod(
            context: Context,
            urbiPayPaymentModeList: List<UrbiPayPaymentMode>,
            listSubscriptions: List<Subscription>
        ) {
            // If the entry point or the service is missing, the payment modes are skipped, but the
            // subscriptions are still saved.
            UrbiAppWrapper.entryPoint()?.urbiPaymentModeServicesImpl()?.saveListPaymentMode(urbiPayPaymentModeList.map { it.toPaymentMode() })
            saveSubscriptionsPayment(listSubscriptions)
        }

        fun saveSubscriptionsPayment(listSubscriptions: List<Subscription>) {
            // Without a context nothing is stored, and the method returns without an error.
            val context = UrbiAppWrapper.entryPoint()?.context() ?: return
            ConfigUtil.saveEnCryptedKey(context, SUBSCRIPTIONSKEY,  UrbiAppWrapper.entryPoint()?.gson()
                ?.toJson(listSubscriptions))
        }

        fun getSubscriptionsPayment(context: Context): List<Subscription>? {
            var subscriptions: List<Subscription>? = null
            // A missing or empty stored value, or a missing Gson instance, leaves the result null
            // rather than an empty list.
            val res = ConfigUtil.getEnCryptedKey(context, SUBSCRIPTIONSKEY)
            if (!res.isNullOrEmpty()) {
                val gson = UrbiAppWrapper.entryPoint()?.gson()
                if (gson != null) {
                    // The TypeToken keeps the List<Subscription> element type so that Gson builds
                    // Subscription objects.
                    val type = object : TypeToken<List<Subscription>>() {}.type
                    subscriptions = gson.fromJson(res, type)
                }
            }
            return subscriptions;
        }


        fun payShopOrder(context: Context, shopOrder: ShopOrder,
            paymentsProvider: ArrayList<PaymentModeProvider>,
            getShopOrder: ((ShopOrder) -> Unit)?,
            getPaymentMode: ((PaymentMode, String) -> Unit)? = null,
            onDestroyDial: (() -> Unit)? = null
        ) {
            // The other flows' callbacks are cleared first, so only the three given here can fire
            // for this payment.
            resetSupportFun()
            getShopOrderSupport = getShopOrder
            getPaymentModeSupport = getPaymentMode
            onDestroyDialSupport = onDestroyDial
            // convert the metadata before the serializable fields are reset
            val metadataContainer = shopOrder.convertMetadataToStringContainer()
            val intent = Intent(context, UrbiPaySupportActivity::class.java)
            // The order passed in the intent is the one returned by resetSerializableFields, and
            // its metadata travels separately as SHOP_ORDER_METADATA.
            intent.putExtra("SHOP_ORDER", shopOrder.resetSerializableFields())
            intent.putExtra("PAYMENT_PROVIDERS", paymentsProvider)
            intent.putExtra("TYPE_PAY", "PAY_SHOP_ITEM")
            intent.putExtra("SHOP_ORDER_METADATA", metadataContainer)
            context.startActivity(intent)
        }

        fun showUrbiPayListPayment(
            context: Context,
            paymentProviders: ArrayList<PaymentModeProvider>,
            price: Double? = null,
            onCloseListPayments: ((Boolean, UrbiPayPaymentMode) -> Unit)? = null,
            onSkip: (() -> Unit)? = null
        ) {
            resetSupportFun()
            onCloseListPaymentsSupport = onCloseListPayments
            // The explicit receiver is needed because the onSkip parameter shadows the companion
            // property.
            this.onSkip = onSkip
            val intent = Intent(context, UrbiPaySupportActivity::class.java)
            intent.putExtra("PAYMENT_PROVIDERS", paymentProviders)
            intent.putExtra("TYPE_PAY", "SHOW_WALLET")
            // The price may be null, and then the intent carries a null PRICE extra.
            intent.putExtra("PRICE", price)
            context.startActivity(intent)
        }

        fun getPaymentMode(
            context: Context,
            shopOrder: ShopOrder,
            listProvider: ArrayList<PaymentModeProvider>,
            getPaymentMode: ((PaymentMode, String) -> Unit)? = null
        ) {
            resetSupportFun()
            getPaymentModeSupport = getPaymentMode
            val intent = Intent(context, UrbiPaySupportActivity::class.java)
            // Unlike payShopOrder, this flow sends no SHOP_ORDER_METADATA extra.
            intent.putExtra("SHOP_ORDER", shopOrder.resetSerializableFields())
            intent.putExtra("PAYMENT_PROVIDERS", listProvider)
            intent.putExtra("TYPE_PAY", "GET_PAYMENT_MODE")
            context.startActivity(intent)
        }

        fun trySCA(
            context: Context,
            urbiPayPaymentMode: UrbiPayPaymentMode,
            clientSecret: String,
            triedScaDone: (Boolean) -> Unit,
        ) {
            resetSupportFun()
            // This is the only callback slot set for this flow, and it receives a Boolean outcome.
            triedScaDoneSupport = triedScaDone
            val intent = Intent(context, UrbiPaySupportActivity::class.java)
            intent.putExtra("PAYMENT_MODE", urbiPayPaymentMode)
            intent.putExtra("CLIENT_SECRET", clientSecret)
            intent.putExtra("TYPE_PAY", "TRY_SCA")
            context.startActivity(intent)
        }

        /**
         * Called at the start of every launcher, so that a callback from a previous flow cannot be
         * invoked by a new one.
         */
        fun resetSupportFun() {
            getShopOrderSupport = null
            getPaymentModeSupport = null
            triedScaDoneSupport = null
            onDestroyDialSupport = null
            onCloseListPaymentsSupport = null
            onSkip = null
        }

        const val SETUP_REQUEST_CODE = 50001
        const val SATISPAY_REQUESTCODE = 100
        /**
         * The storage key under which saveSubscriptionsPayment writes the encrypted subscription
         * JSON and getSubscriptionsPayment reads it.
         */
        const val SUBSCRIPTIONSKEY = "SUBSCRIPTIONSKEY"
    }
}
