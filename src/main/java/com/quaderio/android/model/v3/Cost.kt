/*
 * Holds a cost description in which every field is nullable, so any of them may be absent; it is
 * Serializable, and the nested enums are Serializable as enums.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Cost(val amount: Double?,
                val currency: String?,
                val discount: Int?,
                val fixed: Int?,
                val high: Int?,
                val low: Int?,
                val offer: String?,
                val pricingType: PricingType?,
                val unit: Unit?): Serializable {
    /**
     * Constant names are lowercase, so any lookup by name, such as valueOf, must use the same
     * case.
     */
    enum class PricingType {
        fixedRate, maxPrice, meter, range
    }

    enum class Unit {
        min, hour, day, km, custom
    }
}
