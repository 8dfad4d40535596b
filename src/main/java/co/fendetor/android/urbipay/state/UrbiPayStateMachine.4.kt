package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3.MaasMilanoUserDataDto
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.Subscription
import com.quaderio.android.model.v3.UrbiWallet
import com.quaderio.android.model.v3.VoucherResponse

class UrbiPayStateMachine {

    /**
     * Shared fields, so code can read the payment data from any state without checking which
     * subclass it has.
     */
    interface StateContain {
        val listPaymentMode: List<UrbiPayPaymentMode>
        val selectPayPaymentMode: UrbiPayPaymentMode?
        val shopOrder: ShopOrder?
        val voucher: VoucherResponse?
        val discountCode: String?
        val urbiWallets: List<UrbiWallet>?
        val listSubscription: List<Subscription>?
        val maasMilanoUserData: MaasMilanoUserDataDto?
    }

    sealed class State {

        /**
         * Both states carry the same fields. voucher, discountCode and maasMilanoUserData default
         * to null, while shopOrder, urbiWallets and listSubscription have to be passed, even when
         * the value is null.
         */
        data class AddDeletePaymentsState(
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode?,
            override val shopOrder: ShopOrder?,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>?,
            override val listSubscription: List<Subscription>?,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            /**
             * The hand-written toString replaces the one the data class would generate, so logs
             * show only the list, the selected mode and the discount code.
             */
            override fun toString(): String {
                return "${AddDeletePaymentsState::class.java.simpleName} listPaymentMode=$listPaymentMode selectPayPaymentMode=$selectPayPaymentMode discountCode=$discountCode"
            }
        }

        data class AddedCardPaymentsState(
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode?,
            override val shopOrder: ShopOrder?,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>?,
            override val listSubscription: List<Subscription>?,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            override fun toString(): String {
                // Logs only the size of listPaymentMode, where AddDeletePaymentsState logs the
                // whole list, and leaves out shopOrder, voucher, wallets, subscriptions and user
                // data.
                return "${AddedCardPaymentsState::class.java.simpleName} listPaymentMode Size=${listPaymentMode.size} selectPayPaymentMode=$selectPayPaymentMode discountCode=$discountCode"

            }
        }
    }
}
