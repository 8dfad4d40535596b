/*
 * Immutable value type holding a country's name, dial code and code.
 */
package co.fendetor.composeds.components.countrypicker

data class Country(
    val name: String,
    val dial_code: String,
    val code: String,

)
