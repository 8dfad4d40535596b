/*
 * Action carrying an optional voucher response; toString shows null when it is absent.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.v3.VoucherResponse

data class RedeemedCodeAction(val voucher: VoucherResponse?) : Action()
{
	override fun toString(): String =
		"RedeemedCodeAction voucher=$voucher"
}
