/*
 * Groups every named Compose color of a theme into one immutable value, so the whole palette is
 * passed and swapped as a unit.
 */
package co.fendetor.composeds.theme

import androidx.compose.ui.graphics.Color

/**
 * Every color is a required constructor parameter with no default, and as a data class it gets
 * value equality and copy, so a variant palette can be made by copying one instance and overriding
 * only the colors that differ.
 */
data class DesignColorPalette(
    val dsColorBrand: Color,
    val dsColorPrimary: Color,
    val dsColorPrimaryLight: Color,
    val dsColorSecondary: Color,
    val dsColorUma: Color,
    val dsColorUto: Color,
    val dsColorError: Color,
    val dsColorUkko: Color,
    val dsColorSuccess: Color,
    val dsColorUghina: Color,
    val dsColorUlisse: Color,
    val dsColorUrsula: Color,
    val dsColorTertiary: Color,
    val dsColorTransparent: Color,
    val dsColorBlack: Color,
    val dsColorBright: Color,
    val dsColorPublicTransportFerry: Color,
    val dsColorPublicTransportTrain: Color,
    val dsColorPublicTransportTram: Color,
    val dsColorPublicTransportSubway: Color,
    val dsColorUlisseTransparent: Color,
    val backgroundSecondary: Color,
)
