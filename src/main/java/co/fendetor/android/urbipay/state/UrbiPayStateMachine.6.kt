package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3.MaasMilanoUserDataDto
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.Subscription
import com.quaderio.android.model.v3.UrbiWallet
import com.quaderio.android.model.v3.VoucherResponse

class UrbiPayStateMachine {
    /**
     * Data shared by every state that carries payment data, so it can be read without matching
     * each state type.
     */
    interface StateContain {
        val listPaymentMode: List<UrbiPayPaymentMode>
        val urbiWallets: List<UrbiWallet>?
        val selectPayPaymentMode: UrbiPayPaymentMode?
        val listSubscription:List<Subscription>?
        val discountCode: String?
        val maasMilanoUserData:MaasMilanoUserDataDto?
        val shopOrder: ShopOrder?
        val voucher: VoucherResponse?
    }

    sealed class State() {
        /**
         * Holds no data and does not implement StateContain, so there is nothing to read before
         * the first load.
         */
        object InitPaymentsState : State() {
            override fun toString(): String {

                return InitPaymentsState::class.java.simpleName
            }
        }

        /**
         * Keeps the mode whose removal failed beside the full list and selection, so the previous
         * screen can be rebuilt. Fields with defaults are null when not given.
         */
        data class ErrorRemovePaymentsState(
            val errorMessage:String,
            val paymentToRemove: UrbiPayPaymentMode,
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode?,
            override val shopOrder: ShopOrder?,
            override val voucher: VoucherResponse?=null,
            override val discountCode:String?=null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription:List<Subscription>?=null,
            override val maasMilanoUserData: MaasMilanoUserDataDto?=null):State(),StateContain{
            override fun toString(): String {

                // Replaces the generated data-class toString, so logs show only the class name and
                // message, not the payment modes, order or voucher.
                return "${ErrorRemovePaymentsState::class.java.simpleName} error=${errorMessage}"
            }
        }

        /**
         * Carries no mode of its own; the list and selection describe the state when the SCA
         * attempt failed.
         */
        data class ErrorTryingSCAPaymentsState(
            val errorMessage:String,
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode?,
            override val shopOrder: ShopOrder?,
            override val voucher: VoucherResponse?=null,
            override val discountCode:String?=null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription:List<Subscription>?=null,
            override val maasMilanoUserData: MaasMilanoUserDataDto?=null):State(),StateContain{
            override fun toString(): String {

                return "${ErrorTryingSCAPaymentsState::class.java.simpleName} error=${errorMessage}"
            }
        }
    }
}
