/*
 * Reads the intent extras, picks one of four payment dialogs from the TYPE_PAY value, and connects
 * each dialog's callbacks to hooks held on UrbiPay. manageIntent collects every extra first, then
 * dispatches to one show method; if a required extra is missing, no dialog is shown. Each show
 * method stores its fragment in the companion-level urbiListenerActivityResult, so that
 * onActivityResult can forward results to it, and onDestroy clears that field. Closing or
 * dismissing a dialog ends in finish(), and only the wallet list sets an activity result.
 */
package co.fendetor.android.urbipay

import android.content.Intent
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.quaderio.android.core.network.listener.UrbiListenerActivityResult
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.designsystem.utils.showBottomSheetDialogFragment
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.extensions.getDoubleExtraOrNull
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3enum.PaymentModeProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_UrbiPaySupportActivity base class that this activity extends, which lets
 * it receive injection.
 */
@AndroidEntryPoint
class UrbiPaySupportActivity : Hilt_UrbiPaySupportActivity() {

    /**
     * TYPE_PAY holds one of PAY_SHOP_ITEM, GET_PAYMENT_MODE, TRY_SCA or SHOW_WALLET, and the other
     * constants are extra keys; PAYMENT_MODE is also the key used in the wallet result intent.
     */
    companion object {
        const val TYPE_PAY = "TYPE_PAY"
        const val PAY_SHOP_ITEM = "PAY_SHOP_ITEM"
        const val SHOP_ORDER = "SHOP_ORDER"
        const val SHOP_ORDER_METADATA = "SHOP_ORDER_METADATA"
        const val PAYMENT_PROVIDERS = "PAYMENT_PROVIDERS"
        const val GET_PAYMENT_MODE = "GET_PAYMENT_MODE"
        const val TRY_SCA = "TRY_SCA"
        const val CLIENT_SECRET = "CLIENT_SECRET"
        const val PAYMENT_MODE = "PAYMENT_MODE"
        const val SHOW_WALLET = "SHOW_WALLET"
        const val PRICE = "PRICE"

        //Listening for LibActivity results
        var urbiListenerActivityResult: UrbiListenerActivityResult? = null

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onNewIntent runs the same dispatch, so a reused instance shows a new dialog for each
        // intent it receives.
        // A recreated activity shows the intent's dialog again in place of the restored ones,
        // which lost their callbacks.
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
        manageIntent(intent)
    }

    override fun onDestroy() {
        // Only this activity's own (or an already dismissed) listener: a newer instance keeps its.
        val host = (urbiListenerActivityResult as? Fragment)?.activity
        if (host == null || host === this) urbiListenerActivityResult = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is passed on directly, because getIntent() keeps returning the original
        // intent unless setIntent is called.
        manageIntent(intent)
    }

    /**
     * With a null intent every value is null, and when(null) matches no branch, so nothing is
     * shown; an unknown TYPE_PAY value also shows nothing.
     */
    private fun manageIntent(intent: Intent?) {
        val typePay = intent?.getStringExtra(TYPE_PAY)
        val shopOrder =
            intent?.let {
                // API 33 and later use the typed getter, while older versions use the deprecated
                // one with a safe cast, so an extra of the wrong type becomes null instead of
                // throwing.
                if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(SHOP_ORDER, ShopOrder::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra(SHOP_ORDER) as? ShopOrder
                }
            }

        val shopOrderMetadataContainer =
            intent?.let {
                if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(SHOP_ORDER_METADATA, ShopOrder.ShopOrderMetadataContainer::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra(SHOP_ORDER_METADATA)
                        as? ShopOrder.ShopOrderMetadataContainer
                }
            }

        val paymentProviders =
            intent?.let {
                if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(PAYMENT_PROVIDERS, ArrayList::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra(PAYMENT_PROVIDERS) as? ArrayList<*>
                }
            }

        val clientSecret = intent?.getStringExtra(CLIENT_SECRET)

        val paymentMode =
            intent?.let {
                if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(PAYMENT_MODE, UrbiPayPaymentMode::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra(PAYMENT_MODE) as? UrbiPayPaymentMode
                }
            }

        val price = intent?.getDoubleExtraOrNull(PRICE)

        when (typePay) {
            // Only SHOP_ORDER is required here; the metadata and providers may be null.
            PAY_SHOP_ITEM -> {
                shopOrder?.let {
                    payShopItemType(
                        shopOrder = it,
                        shopOrderMetadataContainer = shopOrderMetadataContainer,
                        paymentProviders = paymentProviders
                    )
                }
            }

            // PAYMENT_PROVIDERS is ignored on this path, because the providers come from the
            // order's shopItemType.
            GET_PAYMENT_MODE -> {
                shopOrder?.let {
                    getPaymentMode(
                        shopOrder = it,
                        shopOrderMetadataContainer = shopOrderMetadataContainer
                    )
                }
            }

            // Both PAYMENT_MODE and CLIENT_SECRET must be present; if either is missing, no dialog
            // is shown.
            TRY_SCA -> {
                if (paymentMode != null && clientSecret != null) {
                    trySCA(paymentMode, clientSecret)
                }
            }

            // Without a PAYMENT_PROVIDERS list nothing is shown, and PRICE is passed through as it
            // is, even when null.
            SHOW_WALLET ->
                (paymentProviders as? List<PaymentModeProvider>)?.let {
                    showUrbiPayListPayment(paymentProviders = it, price = price)
                }
        }
    }

    private fun payShopItemType(
        shopOrder: ShopOrder,
        shopOrderMetadataContainer: ShopOrder.ShopOrderMetadataContainer?,
        paymentProviders: ArrayList<*>?
    ) {
        // With no extra, null falls through to the default, so the list is [stripe]; an empty
        // ArrayList stays empty and does not get the stripe default.
        val providers = paymentProviders?.toList() as? List<PaymentModeProvider> ?: listOf(
            PaymentModeProvider.stripe
        )

        // The UrbiPay hooks are passed by their current values, so a hook set after the dialog is
        // created is not seen by it.
        val fragment =
            UrbiPayDialogueFragment.newInstance(
                shopOrder = shopOrder,
                listProvider = providers,
                getShopOrder = UrbiPay.getShopOrderSupport,
                getPaymentMode = UrbiPay.getPaymentModeSupport,
                shopOrderMetadataContainer = shopOrderMetadataContainer,
                onDestroyDial = {
                    lifecycleScope.launch {
                        // lifecycleScope is cancelled when the activity is destroyed, so if that
                        // happens within these 500 ms, neither the hook nor finish() runs.
                        delay(500)
                        UrbiPay.onDestroyDialSupport?.invoke()
                        finish()
                    }
                }
            )

        urbiListenerActivityResult = fragment as UrbiListenerActivityResult

        supportFragmentManager
            .showBottomSheetDialogFragment(fragment)
    }

    private fun getPaymentMode(
        shopOrder: ShopOrder,
        shopOrderMetadataContainer: ShopOrder.ShopOrderMetadataContainer?
    ) {
        // A null providers list gives an empty list, not the stripe default that payShopItemType
        // uses.
        val providers = shopOrder.shopItemType.paymentProviders?.toList() ?: emptyList()

        val fragment =
            UrbiPayDialogueFragment.newInstance(
                shopOrder = shopOrder,
                listProvider = providers,
                getShopOrder = null,
                getPaymentMode = { paymentMode, isGoogle ->
                    UrbiPay.getPaymentModeSupport?.invoke(paymentMode, isGoogle)
                },
                null,
                shopOrderMetadataContainer = shopOrderMetadataContainer,
                onDestroyDial = {
                    finish()
                }
            )

        // The stored fragment is what onActivityResult forwards request and result codes to.
        urbiListenerActivityResult = fragment as UrbiListenerActivityResult

        supportFragmentManager
            .showBottomSheetDialogFragment(fragment)
    }

    private fun showUrbiPayListPayment(
        paymentProviders: List<PaymentModeProvider>,
        price: Double? = null
    ) {
        val fragment =
            UrbiPayListPaymentDialogueFragment.newInstance(
                paymentProviders = paymentProviders, price = price, paySupport = { isGoogle, paymentMode ->
                    UrbiPay.onCloseListPaymentsSupport?.invoke(isGoogle, paymentMode)
                    HelperKotlinNetwork.isUrbiPaymentSelectValid(isGoogle, paymentMode) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("IS_GPAY", isGoogle)
                        returnIntent.putExtra("PAYMENT_MODE", paymentMode)
                        setResult(RESULT_OK, returnIntent)
                    }
                    finish()
                }, skipListener = UrbiPay.onSkip?.let {
                    {
                        it()
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                })

        urbiListenerActivityResult = fragment as UrbiListenerActivityResult

        // Unlike the other dialogs, this one is shown with DialogFragment.show and an empty tag
        // instead of showBottomSheetDialogFragment.
        fragment.show(supportFragmentManager, "")
    }

    private fun trySCA(
        urbiPayPaymentMode: UrbiPayPaymentMode,
        clientSecret: String
    ) {
        val fragment =
            UrbiPayDialogueFragment.newInstance(
                urbiPayPaymentMode = urbiPayPaymentMode,
                clientSecret = clientSecret,
                triedScaDone = { isGoogle ->
                    UrbiPay.triedScaDoneSupport?.invoke(isGoogle)
                },
                onDismissAction = {
                    finish()
                }
            )

        urbiListenerActivityResult = fragment as UrbiListenerActivityResult

        supportFragmentManager
            .showBottomSheetDialogFragment(fragment)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is forwarded to the listener most recently stored by any instance,
        // because the field is in the companion object; when it is null, the result goes nowhere.
        urbiListenerActivityResult?.onUrbiListenerActivityResult(
            requestCode = requestCode,
            resultCode = resultCode,
            data = data
        )
    }
}
