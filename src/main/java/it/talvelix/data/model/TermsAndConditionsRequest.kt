/*
 * Carries one flag saying whether the terms and conditions were accepted.
 */
package it.talvelix.data.model

data class TermsAndConditionsRequest(
    val accepted: Boolean,
)
