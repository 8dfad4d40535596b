/*
 * Five packed ARGB color integers, lint-checked by @ColorInt, for main, secondary and text colors.
 */
package it.dralelia.paymentskit

import androidx.annotation.ColorInt

data class ThemeParams(
    @ColorInt
    val mainTintColor: Int,
    @ColorInt
    val secondaryColor: Int,
    @ColorInt
    val textColorOnMain: Int,
    @ColorInt
    val textColorOnSecondary: Int,
    @ColorInt
    val textColorOverlap: Int
)
