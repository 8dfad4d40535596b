/*
 * Action carrying payment modes and an optional selected mode; toString prints the selection
 * first, or null when absent.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

internal data class LoadedPaymentsAction(
	val listPaymentMode: List<UrbiPayPaymentMode>,
	val selectPayPaymentMode: UrbiPayPaymentMode?,
) : Action()
{
	override fun toString(): String =
		"LoadedPaymentsAction " +
				" selectPayment $selectPayPaymentMode" +
				" listPaymentMode $listPaymentMode"
}
