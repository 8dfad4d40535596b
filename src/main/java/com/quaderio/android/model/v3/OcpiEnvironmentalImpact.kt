/*
 * Pairs an exact BigDecimal amount with the impact kind it measures.
 */
package com.quaderio.android.model.v3

import java.math.BigDecimal

data class OcpiEnvironmentalImpact(val amount: BigDecimal, val source: Source) {

    enum class Source {
        NUCLEAR_WASTE, CARBON_DIOXIDE
    }
}
