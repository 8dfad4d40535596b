/*
 * Handles the SCA request's result: only a success triggers poolPayment, and failures are ignored.
 */
package it.talvelix.feature.tpl.ui

internal class ScaTokenResultCallback(
    private val activity: TicketPurchaseActivity
) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        if (result.isSuccess) {
            activity.tplViewModel.poolPayment()
        }
    }
}
