/*
 * Action carrying payment modes, an optional selected mode, and optional wallets, subscriptions
 * and user data, each null when absent.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3.MaasMilanoUserDataDto
import com.quaderio.android.model.v3.Subscription
import com.quaderio.android.model.v3.UrbiWallet

internal data class LoadedUrbiConfigPaymentsAction(
	val listPaymentMode: List<UrbiPayPaymentMode>,
	val selectPayPaymentMode: UrbiPayPaymentMode?,
	val urbiWallets: List<UrbiWallet>?,
	val listSubscription: List<Subscription>?,
	val maasMilanoUserData: MaasMilanoUserDataDto?

) : Action()
{
	/**
	 * Each field follows a label with a leading space, so the text has double spaces; null fields
	 * print as null, and the selected mode's label is selectPayment.
	 */
	override fun toString(): String =
		"LoadedUrbiConfigPaymentsAction " +
				" selectPayment $selectPayPaymentMode" +
				" listPaymentMode $listPaymentMode" +
				" urbiWallets $urbiWallets" +
				" listSubscription $listSubscription" +
				" maasMilanoUserData $maasMilanoUserData"
}
