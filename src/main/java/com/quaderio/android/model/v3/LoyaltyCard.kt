/*
 * Holds a loyalty card's provider, optional number and validation messages.
 */
package com.quaderio.android.model.v3

data class LoyaltyCard(val provider: String, val number: String?, val validationMessages: ArrayList<ValidationMessage>?)
