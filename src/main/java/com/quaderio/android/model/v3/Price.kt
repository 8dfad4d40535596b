/*
 * Describes a price with optional amount, unit and validity bounds. getUnitEnum maps the free-text
 * unit onto the Unit enum.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Price(
        val amount: Int?,
        val customUnit: CustomUnit?,
        val fixed: Int?,
        val label: String?,
        val offer: String?,
        val unit: String?,
        val validAfter: Long?,
        val validBefore: Long?
) : Serializable {
    // Matches the trimmed, lower-cased unit string against the Unit names
    fun getUnitEnum(): Unit? {
        for (e in Unit.values()) {
            // A null unit never equals a constant name, so the method returns null. A unit of "
            // Hour " trims and lowercases to hour and matches.
            if (e.name == unit?.trim()?.lowercase()) {
                return e
            }
        }
        return null
    }

    enum class Unit {
        min,
        hour,
        day,
        km,
        custom
    }

    companion object {
        fun getByLabel(label: String?): Price {
            // Builds a Price that carries only the label; every other field is null.
            return Price(null, null, null, label, null, null, null, null)
        }
    }
}
