package co.fendetor.android.urbipay.state

import co.fendetor.android.urbipay.R
import co.fendetor.android.urbipay.UrbiPay
import com.quaderio.android.core.utility.WrapContext
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.v3.MaasMilanoUserDataDto
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.Subscription
import com.quaderio.android.model.v3.UrbiWallet
import com.quaderio.android.model.v3.VoucherResponse

class UrbiPayStateMachine(private val wrapContext: WrapContext) {

    private val LOG_CAT: String = UrbiPayStateMachine::class.java.simpleName

    /**
     * These are the fields a state must expose so that later actions can carry its data forward.
     * Only states implementing this are accepted by the transitions that copy data.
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

    /**
     * This is a pure transition function: it returns the next state for an action, but it can
     * mutate the payment mode objects it is given. Actions that need existing data throw
     * IllegalStateException when the current state lacks StateContain. Other actions replace it
     * with an empty or error state.
     */
    internal fun reducer(state: State, action: Action): State {
        var _State: State = state
        Helper.traceD(LOG_CAT, "Reducer reacts on $action. Current State $state", UrbiPay.isDev())
        when (action) {
            is LoadingPaymentsAction -> {
                // These loading states are objects that carry no data, so the next data-copying
                // action sees no StateContain.
                _State = State.LoadingSelectedPaymentMethodState
            }
            is SelectCardAction -> {
                // the current state is kept
            }
            is AddNewCardAction,
            is RemoveCardAction -> {
                // Adding or removing a card starts from a snapshot of all current data. Calling it
                // from a state without StateContain is rejected.
                if (state is StateContain) {
                    _State = State.AddDeletePaymentsState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            voucher = state.voucher,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error AddNewCardAction|RemoveCardAction")
                }
            }
            is GetListPaymentAction -> {
                _State = State.LoadingPaymentsState
            }
            is LoadedPaymentsAction -> {
                // The list and selection come from the action; order, voucher, discount code and
                // the other data are kept from the current state.
                _State = if (state is StateContain) {
                    State.LoadedPaymentsState(
                            listPaymentMode = action.listPaymentMode,
                            selectPayPaymentMode = action.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            voucher = state.voucher,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    // Without prior data, only the list and selection are set and everything else
                    // defaults to null.
                    State.LoadedPaymentsState(action.listPaymentMode, action.selectPayPaymentMode)
                }
            }
            is LoadedUrbiConfigPaymentsAction -> {
                _State = if (state is StateContain) {
                    // Unlike LoadedPaymentsAction, wallets, subscriptions and user data come from
                    // the action and replace the current ones. Only the order, voucher and
                    // discount code are kept.
                    State.LoadedPaymentsState(
                            listPaymentMode = action.listPaymentMode,
                            selectPayPaymentMode = action.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            voucher = state.voucher,
                            discountCode = state.discountCode,
                            urbiWallets = action.urbiWallets,
                            listSubscription = action.listSubscription,
                            maasMilanoUserData = action.maasMilanoUserData
                    )
                } else {
                    State.LoadedPaymentsState(
                            listPaymentMode = action.listPaymentMode,
                            selectPayPaymentMode = action.selectPayPaymentMode,
                            urbiWallets = action.urbiWallets,
                            listSubscription = action.listSubscription,
                            maasMilanoUserData = action.maasMilanoUserData
                    )
                }
            }
            is AddLocalCardAction -> {
                _State = if (state is StateContain) {
                    // The incoming mode is never added to the list. It only becomes the selection,
                    // with its scaData cleared the same way as any listed card that shares its
                    // token.
                    val newPaymentMode = action.paymentMode
                    newPaymentMode.scaData = null
                    // toList copies the list but not its items. Clearing scaData below changes the
                    // same objects the previous state still holds.
                    val listPaymentMode: List<UrbiPayPaymentMode> = state.listPaymentMode
                            .toList()
                            .also {
                                it.forEach { urbiPayPaymentMode ->
                                    if (urbiPayPaymentMode.token == newPaymentMode.token) {
                                        urbiPayPaymentMode.scaData = null
                                    }
                                }
                            }
                            .distinctBy { it.token }

                    State.AddedCardPaymentsState(
                            listPaymentMode = listPaymentMode,
                            selectPayPaymentMode = newPaymentMode,
                            shopOrder = state.shopOrder,
                            voucher = null,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error AddedNewCardAction")
                }
            }
            is AddedNewCardAction -> {
                _State = if (state is StateContain) {
                    // Deselecting works on the shared item objects, so the previous state's cards
                    // are also marked unselected.
                    val listPaymentMode: List<UrbiPayPaymentMode> =
                            state.listPaymentMode
                                    .toList()
                                    .also { it.forEach { urbiPayPaymentMode -> urbiPayPaymentMode.isSelected = false } }
                                    .let {
                                        it.toMutableList().also { y ->
                                            if (!action.paymentMode.isGooglePayCard){
                                                y.add(action.paymentMode)
                                            }
                                        }
                                    }
                                    .distinctBy { it.token }

                    State.AddedCardPaymentsState(
                            listPaymentMode = listPaymentMode,
                            selectPayPaymentMode = action.paymentMode,
                            shopOrder = state.shopOrder,
                            voucher = null,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error AddedNewCardAction")
                }
            }
            is RemovedCardAction -> {
                _State = if (state is StateContain) {
                    val listPaymentMode: List<UrbiPayPaymentMode> = state.listPaymentMode
                            .toList()
                            .filterNot {
                                // Tokens are compared ignoring case, so "AbC" removes "abc".
                                it.token.equals(action.paymentMode.token, ignoreCase = true)
                            }
                    State.RemovedCardPaymentsState(
                            listPaymentMode = listPaymentMode,
                            selectPayPaymentMode = null,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error RemovedCardAction")
                }
            }
            is SelectedCardAction -> {
                _State = if (state is StateContain) {
                    // Exactly the items whose token matches, ignoring case, end up selected; every
                    // other item is set unselected. This mutates the shared objects in place.
                    val listPaymentMode: List<UrbiPayPaymentMode> = state.listPaymentMode
                            .toList()
                            .also {
                                it.forEach { urbiPayPaymentMode ->
                                    urbiPayPaymentMode.isSelected = urbiPayPaymentMode
                                            .token
                                            .equals(action.paymentMode.token, ignoreCase = true)
                                }
                            }

                    State.SelectedCardPaymentsState(
                            listPaymentMode = listPaymentMode,
                            selectedPaymentMode = action.paymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error SelectCardAction")
                }
            }
            is PayShopOrderAction -> {
                _State = if (state is StateContain) {
                    // This state keeps the order and discount code but drops urbiWallets and
                    // listSubscription, and clears the voucher.
                    State.PayShopOrderState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            voucher = null,
                            discountCode = state.discountCode,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error PayShopOrderAction")
                }
            }
            is PaidShopOrderAction -> {
                _State = if (state is StateContain) {
                    State.PaidShopOrderPaymentsState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = action.shopOrder,
                            discountCode = state.discountCode,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error PaiedShopOrderAction")
                }
            }
            is ErrorAddNewCardAction -> {
                _State = if (state is StateContain) {
                    // UrbiException uses the server message, or "Error" when it has none. Other
                    // throwables use message, then localizedMessage.
                    val messageError = when (action.error) {
                        is UrbiException -> action.error.errorServer.message
                                ?: "Error"
                        else -> action.error.message ?: action.error.localizedMessage
                    }
                    State.ErrorLoadingPaymentsState(
                            messageError = messageError,
                            codeError = (action.error as? UrbiException)?.errorServer?.errorCode
                                    ?: "",
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData,
                            urbiWallets = state.urbiWallets
                    )
                } else {
                    // Without a StateContain to start from, the error carries an empty list and
                    // nothing else.
                    val messageError = when (action.error) {
                        is UrbiException -> action.error.errorServer.message
                                ?: "Error"
                        else -> action.error.message ?: action.error.localizedMessage
                    }
                    State.ErrorLoadingPaymentsState(
                            messageError = messageError,
                            codeError = (action.error as? UrbiException)?.errorServer?.errorCode
                                    ?: "",
                            listPaymentMode = emptyList()
                    )
                }
            }
            is ErrorRemoveCardAction -> {
                _State = if (state is StateContain) {
                    // Same message rule as the add-card error: server message or "Error" for
                    // UrbiException, otherwise message then localizedMessage.
                    val messageError: String = when (action.error) {
                        is UrbiException -> action.error.errorServer.message
                                ?: "Error"
                        else -> action.error.message ?: action.error.localizedMessage
                    }
                    State.ErrorRemovePaymentsState(
                            messageError = messageError,
                            urbiPayPaymentMode = action.urbiPayPaymentMode,
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData,
                            urbiWallets = state.urbiWallets
                    )
                } else {
                    val messageError: String = when (action.error) {
                        is UrbiException -> action.error.errorServer.message
                                ?: "Error"
                        else -> action.error.message ?: action.error.localizedMessage
                    }
                    // Without a StateContain, only the message and the card involved are kept; the
                    // list defaults to empty.
                    State.ErrorRemovePaymentsState(
                            messageError = messageError,
                            urbiPayPaymentMode = action.urbiPayPaymentMode
                    )
                }
            }
            is Action.AwaitingPaymentAction,
            is SetupIntentOldCardAction -> {
                _State = if (state is StateContain) {
                    // Waiting for a payment keeps the list, selection, order, discount code and
                    // user data. Voucher, wallets and subscriptions are dropped.
                    State.AwaitingPaymentsState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            maasMilanoUserData = state.maasMilanoUserData

                    )
                } else {
                    // When there is no data to wait on, this reports the generic localized error
                    // string with an empty code.
                    State.ErrorLoadingPaymentsState(
                            messageError = wrapContext.context.getString(R.string.error_message)
                                    ?: "",
                            codeError = "",
                            listPaymentMode = emptyList()
                    )
                }
            }
            is TryScaOrderAction, is TryPayShopAction -> {
                // Trying SCA or a shop payment always restarts from an empty awaiting state and
                // discards all current data.
                _State = State.AwaitingPaymentsState(emptyList())
            }
            is Action.TriedScaOrderAction -> {
                _State = State.TriedScaPaymentsState
            }
            is ErrorTryingScaAction -> {
                _State = if (state is StateContain) {
                    // localizedMessage is used directly here, without the UrbiException handling
                    // the other errors get.
                    State.ErrorTryingSCAPaymentsState(
                            messageError = action.error.localizedMessage,
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode
                    )
                } else {
                    State.ErrorTryingSCAPaymentsState(
                            messageError = action.error.localizedMessage,
                            listPaymentMode = emptyList()
                    )
                }
            }
            is Action.StopPayment -> {
                _State = if (state is StateContain) {
                    // Stopping returns to a loaded state that keeps everything except the voucher.
                    State.LoadedPaymentsState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    State.ErrorLoadingPaymentsState(
                            messageError = wrapContext.context.getString(R.string.error_message)
                                    ?: "",
                            codeError = "",
                            listPaymentMode = emptyList()
                    )
                }
            }
            is RedeemCodeAction -> {
                _State = if (state is StateContain) {
                    // Redeeming replaces the discount code with action.code and carries only the
                    // list, selection and order. Voucher, wallets, subscriptions and user data
                    // fall back to null.
                    State.PayShopOrderState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = action.code
                    )
                } else {
                    throw IllegalStateException("Error RedeemCodeAction")
                }
            }
            is RedeemedCodeAction -> {
                _State = if (state is StateContain) {
                    // A null voucher is treated as a failed redeem. The result is a generic error
                    // state with an empty list, and all current data is dropped.
                    if (action.voucher != null) {
                        State.RedeemCodeState(
                                listPaymentMode = state.listPaymentMode,
                                selectPayPaymentMode = state.selectPayPaymentMode,
                                shopOrder = state.shopOrder,
                                voucher = action.voucher,
                                discountCode = state.discountCode,
                                urbiWallets = state.urbiWallets,
                                listSubscription = state.listSubscription,
                                maasMilanoUserData = state.maasMilanoUserData
                        )
                    } else {
                        State.ErrorLoadingPaymentsState(
                                messageError = wrapContext.context.getString(R.string.error_message)
                                        ?: "",
                                codeError = "",
                                listPaymentMode = emptyList()
                        )
                    }
                } else {
                    throw IllegalStateException("Error RedeemCodeAction")
                }
            }
        }
        return _State
    }

    /**
     * Every state answers withErrorMessage. Only the three error states copy the new message in;
     * all others return themselves unchanged, so the message is dropped.
     */
    sealed class State {
        abstract fun withErrorMessage(message: String): State

        data class AwaitingPaymentsState(
                override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
                override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
                override val shopOrder: ShopOrder? = null,
                override val voucher: VoucherResponse? = null,
                override val discountCode: String? = null,
                override val urbiWallets: List<UrbiWallet>? = null,
                override val listSubscription: List<Subscription>? = null,
                override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = this
        }

        /**
         * Like the loading objects, this holds no data; a following error or stop action starts
         * from an empty list.
         */
        object TriedScaPaymentsState : State() {
            override fun withErrorMessage(message: String) = this
        }

        data class ErrorTryingSCAPaymentsState(
                val messageError: String,
                override val listPaymentMode: List<UrbiPayPaymentMode>,
                override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
                override val shopOrder: ShopOrder? = null,
                override val voucher: VoucherResponse? = null,
                override val discountCode: String? = null,
                override val urbiWallets: List<UrbiWallet>? = null,
                override val listSubscription: List<Subscription>? = null,
                override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = copy(messageError = message)
        }

        data class ErrorLoadingPaymentsState(
                val messageError: String,
                val codeError: String,
                override val listPaymentMode: List<UrbiPayPaymentMode>,
                override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
                override val shopOrder: ShopOrder? = null,
                override val voucher: VoucherResponse? = null,
                override val discountCode: String? = null,
                override val urbiWallets: List<UrbiWallet>? = null,
                override val listSubscription: List<Subscription>? = null,
                override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = copy(messageError = message)
        }

        data class ErrorRemovePaymentsState(
                val messageError: String,
                val urbiPayPaymentMode: UrbiPayPaymentMode? = null,
                override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
                override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
                override val shopOrder: ShopOrder? = null,
                override val voucher: VoucherResponse? = null,
                override val discountCode: String? = null,
                override val urbiWallets: List<UrbiWallet>? = null,
                override val listSubscription: List<Subscription>? = null,
                override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = copy(messageError = message)
        }

        object LoadingSelectedPaymentMethodState : State() {
            override fun withErrorMessage(message: String) = this
        }

        data class LoadedPaymentsState @JvmOverloads constructor(
                override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
                override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
                override val shopOrder: ShopOrder? = null,
                override val voucher: VoucherResponse? = null,
                override val discountCode: String? = null,
                override val urbiWallets: List<UrbiWallet>? = null,
                override val listSubscription: List<Subscription>? = null,
                override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = this
        }


        object LoadingPaymentsState : State() {
            override fun withErrorMessage(message: String) = this
        }

        data class AddDeletePaymentsState(
                override val listPaymentMode: List<UrbiPayPaymentMode>,
                override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
                override val shopOrder: ShopOrder? = null,
                override val voucher: VoucherResponse? = null,
                override val discountCode: String? = null,
                override val urbiWallets: List<UrbiWallet>? = null,
                override val listSubscription: List<Subscription>? = null,
                override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = this

        }

        data class AddedCardPaymentsState(
                override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
                override val selectPayPaymentMode: UrbiPayPaymentMode,
                override val shopOrder: ShopOrder? = null,
                override val voucher: VoucherResponse? = null,
                override val discountCode: String? = null,
                override val urbiWallets: List<UrbiWallet>? = null,
                override val listSubscription: List<Subscription>? = null,
                override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = this

        }

        /**
         * This state does not implement StateContain. Any action that needs StateContain and
         * arrives while it is current either throws or falls to the else branch, which starts from
         * an empty list.
         */
        data class RemovedCardPaymentsState(
                val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
                val selectPayPaymentMode: UrbiPayPaymentMode?,
                val shopOrder: ShopOrder? = null,
                val voucher: VoucherResponse? = null,
                val discountCode: String? = null,
                val urbiWallets: List<UrbiWallet>? = null,
                val listSubscription: List<Subscription>? = null,
                val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State() {
            override fun withErrorMessage(message: String) = this

        }

        /**
         * This state does not implement StateContain either. After a selection, the next add,
         * remove, pay or redeem action throws, and the data-carrying actions restart from empty
         * lists. Its field is named selectedPaymentMode, not selectPayPaymentMode.
         */
        data class SelectedCardPaymentsState(
                val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
                val selectedPaymentMode: UrbiPayPaymentMode? = null,
                val shopOrder: ShopOrder? = null,
                val voucher: VoucherResponse? = null,
                val discountCode: String? = null,
                val urbiWallets: List<UrbiWallet>? = null,
                val listSubscription: List<Subscription>? = null,
                val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State() {
            override fun withErrorMessage(message: String) = this

        }

        data class PayShopOrderState(
                override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
                override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
                override val shopOrder: ShopOrder? = null,
                override val voucher: VoucherResponse? = null,
                override val discountCode: String? = null,
                override val urbiWallets: List<UrbiWallet>? = null,
                override val listSubscription: List<Subscription>? = null,
                override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = this

        }

        /**
         * This state does not implement StateContain. shopOrder is required here because it always
         * comes from PaidShopOrderAction.
         */
        data class PaidShopOrderPaymentsState(
                val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
                val selectPayPaymentMode: UrbiPayPaymentMode? = null,
                val shopOrder: ShopOrder,
                val voucher: VoucherResponse? = null,
                val discountCode: String? = null,
                val urbiWallets: List<UrbiWallet>? = null,
                val listSubscription: List<Subscription>? = null,
                val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State() {
            override fun withErrorMessage(message: String) = this

        }

        /**
         * This state does not implement StateContain, so after a successful redeem the next action
         * that needs StateContain throws or starts from empty data.
         */
        data class RedeemCodeState(
                val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
                val selectPayPaymentMode: UrbiPayPaymentMode? = null,
                val shopOrder: ShopOrder? = null,
                val voucher: VoucherResponse? = null,
                val discountCode: String? = null,
                val urbiWallets: List<UrbiWallet>? = null,
                val listSubscription: List<Subscription>? = null,
                val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State() {
            override fun withErrorMessage(message: String) = this

        }

    }


}
