/*
 * Carries a status string and whether the checked number exists.
 */
package it.talvelix.data.model

data class NumberIsValid(val status: String, val number_exist: Boolean)
