/*
 * Sealed set of invoice side effects: two payload-free singletons, plus ShowMessage, which carries
 * a message string.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewSideEffect

sealed class InvoiceEffect : ViewSideEffect {

    object InvoiceCallDoneEffect : InvoiceEffect()

    data class ShowMessage(
        val message: String
    ) : InvoiceEffect()

    object InvoiceRemovedEffect : InvoiceEffect()

}
