/*
 * Holds two mutable strings, paid and ppid, both empty until set.
 */
package it.talvelix.data.model

data class ToggleProfileEnterprise(
    var paid: String = "",
    var ppid: String = ""
)
