package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3.MaasMilanoUserDataDto
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.Subscription
import com.quaderio.android.model.v3.UrbiWallet
import com.quaderio.android.model.v3.VoucherResponse

class UrbiPayStateMachine {

    interface StateContain {
        /**
         * Only the loaded and paid states implement this interface, so only they expose payment
         * data; the loading and bando states carry none.
         */
        val listPaymentMode : List<UrbiPayPaymentMode>?
        val selectPayPaymentMode : UrbiPayPaymentMode?
        val shopOrder : ShopOrder?
        val voucher : VoucherResponse?
        val discountCode : String?
        val urbiWallets : List<UrbiWallet>?
        val listSubscription : List<Subscription>?
        val maasMilanoUserData: MaasMilanoUserDataDto?
    }

    sealed class State {

        /**
         * Singleton states carry no data, so toString is overridden to log just the class name
         * instead of the default object identity string.
         */
        object LoadingPaymentsState : State() {
            override fun toString() =
                LoadingPaymentsState::class.java.simpleName
        }

        object LoadingSelectedPaymentMethodState : State() {
            override fun toString() =
                LoadingSelectedPaymentMethodState::class.java.simpleName
        }

        /**
         * Unlike the paid state, urbiWallets and listSubscription have no default here, so every
         * construction must pass them, even as null.
         */
        data class LoadedPaymentsState(
            override val listPaymentMode : List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode : UrbiPayPaymentMode?,
            override val shopOrder : ShopOrder?,
            override val voucher : VoucherResponse? = null,
            override val discountCode : String? = null,
            override val urbiWallets : List<UrbiWallet>?,
            override val listSubscription : List<Subscription>?,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {

            /**
             * Logs only the payment modes, the selected mode and the discount code; shopOrder,
             * voucher, wallets, subscriptions and user data are left out of the log line.
             */
            override fun toString() =
                "${LoadedPaymentsState::class.java.simpleName} " +
                        "listPaymentMode=${listPaymentMode} " +
                        "selectPayPaymentMode=${selectPayPaymentMode} " +
                        "discountCode=${discountCode}"
        }

        /**
         * listPaymentMode is non-null here, unlike in StateContain, so the size in toString never
         * needs a null check.
         */
        data class PaidShopOrderPaymentsState(
            override val listPaymentMode : List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode : UrbiPayPaymentMode?,
            override val shopOrder : ShopOrder?,
            override val voucher : VoucherResponse? = null,
            override val discountCode : String? = null,
            override val urbiWallets : List<UrbiWallet>? = null,
            override val listSubscription : List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null,
            ) : State(), StateContain {

            /**
             * Logs the payment mode count rather than the list, and adds shopOrder, which the
             * loaded state leaves out.
             */
            override fun toString() =
                "${PaidShopOrderPaymentsState::class.java.simpleName} " +
                        "listPaymentMode Size=${listPaymentMode.size} " +
                        "selectPayPaymentMode=${selectPayPaymentMode} " +
                        "shopOrder=${shopOrder} " +
                        "discountCode=${discountCode}"
        }

        object NeedFastPayState : State() {
            override fun toString() =
                NeedFastPayState::class.java.simpleName
        }

        object BandoInProgressState : State() {
            override fun toString() =
                BandoInProgressState::class.java.simpleName
        }

        object BandoClosedState : State() {
            override fun toString() =
                BandoClosedState::class.java.simpleName
        }

        object BandoDone : State() {
            override fun toString() =
                BandoDone::class.java.simpleName
        }

        /**
         * Both fields may be null; status defaults to null when only a message is given.
         */
        data class BandoResult(
            val message : String?,
            val status : CheckBandoErrorEvent? = null

        ) : State() {
            override fun toString() =
                BandoResult::class.java.simpleName + " message=$message status=$status"
        }
    }
}
