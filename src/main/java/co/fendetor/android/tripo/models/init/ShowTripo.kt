/*
 * Describes how a trip is opened: by item id, by order id, or by transaction with payment
 * provider.
 */
package co.fendetor.android.tripo.models.init

import com.quaderio.android.model.v3enum.PaymentModeProvider

sealed class ShowTripo {
    data class FromItem(val itemId: Int) : ShowTripo()

    @Deprecated("USE the new FromItem")
    data class FromOrder(val orderId: String) : ShowTripo()
    data class FromTransaction(val transactionId: String?, val paymentProvider: PaymentModeProvider) : ShowTripo()
}
