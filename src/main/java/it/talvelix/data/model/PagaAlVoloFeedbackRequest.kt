package it.talvelix.data.model

/**
 * The user's verdict on a pay-on-the-fly ride, posted to v5/pagaalvolo/app/{uid}/feedback.
 */
data class PagaAlVoloFeedbackRequest(
    val feedback: State
) {
    enum class State {
        POSITIVE,
        NEGATIVE
    }
}
