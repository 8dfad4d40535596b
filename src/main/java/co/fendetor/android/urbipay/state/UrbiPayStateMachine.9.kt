package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3.MaasMilanoUserDataDto
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.Subscription
import com.quaderio.android.model.v3.UrbiWallet
import com.quaderio.android.model.v3.VoucherResponse

/**
 * The machine has no constructor parameters and no fields of its own.
 */
class UrbiPayStateMachine(
) {

    /**
     * Only three states exist: a selection, a removal and a plain SCA marker. The first two carry
     * identical fields through StateContain.
     */
    sealed class State {

        data class SelectedCardPaymentsState(
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode?,
            override val shopOrder: ShopOrder?,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>?,
            override val listSubscription: List<Subscription>?,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null,
        ) : State(), StateContain {

            /**
             * Overrides the data-class toString so logs show only the list size, the selected mode
             * and the discount code; the order, voucher, wallets, subscriptions and user data
             * never appear in the string.
             */
            override fun toString(): String {
                return "${SelectedCardPaymentsState::class.java.simpleName} " +
                        "listPaymentMode Size=${listPaymentMode.size} " +
                        "selectPayPaymentMode=$selectPayPaymentMode " +
                        "discountCode=$discountCode"
            }
        }

        data class RemovedCardPaymentsState(
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode?,
            override val shopOrder: ShopOrder?,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>?,
            override val listSubscription: List<Subscription>?,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null,
        ) : State(), StateContain {
            override fun toString(): String {
                return "${RemovedCardPaymentsState::class.java.simpleName} " +
                        "listPaymentMode Size=${listPaymentMode.size} " +
                        "selectPayPaymentMode=$selectPayPaymentMode " +
                        "discountCode=$discountCode"
            }
        }

        /**
         * A singleton with no data, so callers keep their last StateContain state if they need the
         * payment details after this one.
         */
        object TriedScaPaymentsState : State() {
            override fun toString(): String = TriedScaPaymentsState::class.java.simpleName
        }
    }

    /**
     * Shared view of the two card states, letting callers read the payment fields without checking
     * which state they hold.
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
}
