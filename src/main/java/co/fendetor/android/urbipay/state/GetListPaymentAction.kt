/*
 * Action holding a coroutine scope; toString leaves the scope out.
 */
package co.fendetor.android.urbipay.state

import kotlinx.coroutines.CoroutineScope

data class GetListPaymentAction(val scope: CoroutineScope) : Action()
{
	override fun toString(): String =
		"GetListPaymentAction"
}
