/*
 * DecimalFormat patterns in which '#' drops trailing zeros, allowing up to two or three decimals.
 */
package com.quaderio.android.model.utility.java.extensions

enum class FloatFormat(val pattern: String) {
    TwoDigits("#.##"), ThreeDigits("#.###")
}
