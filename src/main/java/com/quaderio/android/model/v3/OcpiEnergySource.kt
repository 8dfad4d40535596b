/*
 * Pairs an exact BigDecimal percentage with one fixed source kind; both required.
 */
package com.quaderio.android.model.v3

import java.math.BigDecimal

data class OcpiEnergySource(val percentage: BigDecimal, val source: OcpiEnergySource.Source) {

    enum class Source {
        NUCLEAR, GENERAL_FOSSIL, COAL, GAS, GENERAL_GREEN, SOLAR, WIND, WATER
    }
}
