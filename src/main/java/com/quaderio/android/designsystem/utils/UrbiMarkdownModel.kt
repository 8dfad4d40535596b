/*
 * Holds two color ints, one for a card's background and one for its text.
 */
package com.quaderio.android.designsystem.utils

import androidx.annotation.ColorInt

data class UrbiMarkdownModel(
    @ColorInt val cardBackgroundColor: Int,
    @ColorInt val cardTextColor: Int,
)
