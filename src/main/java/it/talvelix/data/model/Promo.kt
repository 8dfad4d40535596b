/*
 * Holds a promo code and its used_at string; was_used defaults to false.
 */
package it.talvelix.data.model

data class Promo (
    val code: String,
    val used_at: String,
    val was_used: Boolean = false
)
