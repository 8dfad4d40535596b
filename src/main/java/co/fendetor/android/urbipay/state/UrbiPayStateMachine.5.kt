package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3.MaasMilanoUserDataDto
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.Subscription
import com.quaderio.android.model.v3.UrbiWallet
import com.quaderio.android.model.v3.VoucherResponse

class UrbiPayStateMachine(){

    /**
     * Sealed, so a `when` over State must cover both subclasses and adding a state makes those
     * expressions fail to compile.
     */
    sealed class State {

        data class AwaitingPaymentsState(
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode?,
            override val shopOrder: ShopOrder?,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription: List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ): State(), StateContain {
            override fun toString(): String {
                // toString reports only the size of listPaymentMode and leaves out voucher,
                // wallets, subscriptions and maasMilanoUserData, so log lines stay short and omit
                // those objects.
                return "${AwaitingPaymentsState::class.java.simpleName} listPaymentMode Size=${listPaymentMode.size} selectPayPaymentMode=$selectPayPaymentMode shopOrder=$shopOrder " +
                        "discountCode=$discountCode"
            }
        }

        /**
         * Keeps the same payment data as AwaitingPaymentsState next to the error, so the screen
         * can keep showing what was loaded before the failure.
         */
        data class ErrorLoadingPaymentsState(
            val errorMessage: String,
            val errorCode: String,
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode?,
            override val shopOrder: ShopOrder?,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription: List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ): State(), StateContain {
            override fun toString(): String {
                // Only the error fields are printed; the payment data this state still carries is
                // left out of the log line.
                return "${ErrorLoadingPaymentsState::class.java.simpleName} error=$errorMessage errorCode=$errorCode"
            }
        }

    }

    /**
     * Both states implement this, so callers can read payment data without checking which state
     * they hold.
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
