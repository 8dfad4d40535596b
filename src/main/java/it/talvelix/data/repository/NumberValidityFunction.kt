/*
 * Reduces a number check result to its number_exist flag.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.NumberIsValid

internal object NumberValidityFunction : (NumberIsValid) -> Boolean {
    override fun invoke(valid: NumberIsValid): Boolean = valid.number_exist
}
