/*
 * Pairs feedback text with an email; both are required, non-null strings.
 */
package it.talvelix.data.model

data class TextualFeedbackRequest(
    val text: String,
    val email:String
)
