package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3.MaasMilanoUserDataDto
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.Subscription
import com.quaderio.android.model.v3.UrbiWallet
import com.quaderio.android.model.v3.VoucherResponse

class UrbiPayStateMachine {
    // /////////////////////// Utility Interface /////////////////////////////
    interface StateContain {
        /**
         * Non-null, unlike every other field, so it may be empty but is always present.
         */
        val listPaymentMode: List<UrbiPayPaymentMode>
        val selectPayPaymentMode: UrbiPayPaymentMode?
        val shopOrder: ShopOrder?
        val voucher: VoucherResponse?
        val listSubscription: List<Subscription>?
        val urbiWallets: List<UrbiWallet>?
        val discountCode: String?
        val maasMilanoUserData: MaasMilanoUserDataDto?
    }

    sealed class State {
        data class PayShopOrderState(
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode?,
            override val shopOrder: ShopOrder?,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription: List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : StateContain, State() {
            /**
             * The log text lists only the selected mode, order and discount code; wallets,
             * subscriptions, voucher and user data are left out, so they never show up when a
             * state is printed.
             */
            override fun toString(): String = "${PayShopOrderState::class.java.simpleName} selectPayPaymentMode=$selectPayPaymentMode shopOrder=$shopOrder discountCode=$discountCode"
        }

        /**
         * Unlike PayShopOrderState, voucher is non-null here, and wallets and subscriptions have
         * no default, so every RedeemCodeState must be built with them given explicitly.
         */
        data class RedeemCodeState(
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode?,
            override val shopOrder: ShopOrder?,
            override val voucher: VoucherResponse,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>?,
            override val listSubscription: List<Subscription>?,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : StateContain, State() {
            /**
             * Only the size of listPaymentMode is printed, not its items; the generated data-class
             * toString is replaced, so equality still covers every field.
             */
            override fun toString(): String = "${RedeemCodeState::class.java.simpleName} promoValue=$voucher listPaymentMode Size=${listPaymentMode.size} selectPayPaymentMode=$selectPayPaymentMode discountCode=$discountCode"
        }

    }
}
