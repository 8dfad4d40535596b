package it.talvelix.data.model

/**
 * Body of the call that adds the e-mail address a paga-al-volo receipt is sent to.
 */
data class PagaAlVoloAddEmailRequest(
    val email: String
)
