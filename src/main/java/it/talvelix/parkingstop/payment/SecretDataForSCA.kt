/*
 * Wraps one secret string as an immutable value with generated equality and copy.
 */
package it.talvelix.parkingstop.payment

data class SecretDataForSCA(
    val secret: String,
)
