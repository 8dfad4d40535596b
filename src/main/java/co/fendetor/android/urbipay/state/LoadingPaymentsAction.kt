/*
 * Action holding a coroutine scope, whose text is only the class name.
 */
package co.fendetor.android.urbipay.state

import kotlinx.coroutines.CoroutineScope

data class LoadingPaymentsAction(val scope: CoroutineScope) : Action()
{
	override fun toString(): String =
		"LoadingPaymentsAction"
}
