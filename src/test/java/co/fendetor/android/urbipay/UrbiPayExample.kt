package co.fendetor.android.urbipay

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import co.fendetor.android.urbipay.payment.PaymentFlowImpl
import co.fendetor.common_state.init.CommonState
import co.fendetor.common_state.state.util.UrbiCommonWrapper
import com.quaderio.android.model.utility.LoginData
import com.quaderio.android.model.utility.LoginFlow
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.v3.ShopItemType
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3enum.PaymentModeProvider
import kotlinx.coroutines.launch

/**
 * The README's example of an app that embeds UrbiPay (nothing in this app calls it): it sets up the shared
 * state and UrbiPay, opens its session with the backend, then opens UrbiPay's wallet (UrbiPayExample) or
 * its payment of a shop order (UrbiPayExample${'$'}Pay), and hands over to it.
 */
open class UrbiPayExample : AppCompatActivity(), LoginFlow {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonState.initCommonState(application, loginFlow = this, paymentFlow = PaymentFlowImpl.getInstance(), initTempo = false)
        UrbiPay.initialize(application, devMode = true)
        lifecycleScope.launch {
            UrbiCommonWrapper.entryPoint()!!.urbiServiceUtil().initAppAndRegisterDeviceToken("urbipay-example", 1, "example-device")
            open()
            finish()
        }
    }

    // the example app has no login of its own: its users are guests
    override fun getAccessToken(): String? = null
    override fun getRefreshToken(): String? = null
    override fun logout() {}
    override fun onSuccessfulLogin() {}
    override suspend fun fetchLoginData(): LoginData? = null
    override fun getProfileInterface(): ProfileInterface? = null

    protected open fun open() = UrbiPay.showUrbiPayListPayment(this, arrayListOf(PaymentModeProvider.stripe))

    /** Pays a shop order of one euro (prices in cents) on UrbiPay's payment sheet, and tells the order paid. */
    class Pay : UrbiPayExample() {
        override fun open() = UrbiPay.payShopOrder(this,
            ShopOrder(quantity = 1, shopItemType = ShopItemType(id = 1, name = "Biglietto", price = 100.0), amount = 100,
                description = "Biglietto", tripPlanId = null),
            arrayListOf(PaymentModeProvider.stripe), getShopOrder = { order ->
                Toast.makeText(application, "Order ${order.id} paid with ****${order.paymentMode?.last4}", Toast.LENGTH_LONG).show()
            })
    }
}
