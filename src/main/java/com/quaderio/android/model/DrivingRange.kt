/*
 * Serializable min and max bounds, 0 and 100 by default, with a check for whether both defaults
 * are still set.
 */
package com.quaderio.android.model

import java.io.Serializable

data class DrivingRange(
    val minValue: Int = 0,
    val maxValue: Int = 100,
) : Serializable {
    fun hasDefaultValue(): Boolean {
        return minValue == 0 && maxValue == 100
    }
}
