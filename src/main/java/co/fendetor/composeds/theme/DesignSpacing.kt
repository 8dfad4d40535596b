/*
 * Groups a fixed set of spacing sizes as Dp values, one property per step, so layout code can take
 * its spacings from one object instead of writing raw numbers. Because it is a data class, equal
 * values compare equal and copy() can replace single entries.
 */
package co.fendetor.composeds.theme

import androidx.compose.ui.unit.Dp

/**
 * Nothing ties a property's value to the number in its name; the constructor accepts any Dp in any
 * slot, and the steps have gaps, such as no space18.
 */
data class DesignSpacing(
    val space0: Dp,
    val space1: Dp,
    val space2: Dp,
    val space4: Dp,
    val space6: Dp,
    val space8: Dp,
    val space10: Dp,
    val space12: Dp,
    val space14: Dp,
    val space16: Dp,
    val space20: Dp,
    val space22: Dp,
    val space24: Dp,
    val space28: Dp,
    val space32: Dp,
    val space40: Dp,
    val space44: Dp,
    val space46: Dp,
    val space50: Dp,
    val space52: Dp,
    val space56: Dp,
    val space60: Dp,
    val space68: Dp,
    val space72: Dp,
    val space77: Dp,
    val space80: Dp,
    val space90: Dp,
    val space95: Dp,
    val space96: Dp,
    val space98: Dp,
    val space100: Dp,
    val space116: Dp,
    val space120: Dp,
    val space200: Dp,
    val space240: Dp,
    val space250: Dp,
    val space290: Dp,
    val space375: Dp,
    val space660: Dp
)
