package it.talvelix.data.model

/**
 * Body of the paga-al-volo feedback call: whether the payment went well for the user.
 */
data class PagaAlVoloFeedbackRequest(
    val feedback: State
) {
    enum class State {
        POSITIVE, NEGATIVE
    }
}
