/*
 * Action pairing the trySCA callback with a client secret string.
 */
package co.fendetor.android.urbipay.state

import com.google.android.gms.tasks.Task

data class TryScaOrderAction(
    val trySCA: (clientSecret: String) -> Task<out Any>,
    val clientSecret: String) : Action() {
    /**
     * Only trySCA is printed; clientSecret is left out.
     */
    override fun toString(): String = "TryScaOrderAction trySCA=$trySCA"
}
