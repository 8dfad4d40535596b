/*
 * Groups a fixed set of named Compose colors into one immutable value, so a whole palette can be
 * passed around or compared as a unit.
 */
package co.fendetor.composeds.theme

import androidx.compose.ui.graphics.Color

/**
 * There are no defaults, so every color is required; copy can derive a variant by overriding only
 * some fields.
 */
data class DesignColors(
    val backgroundPrimary: Color,
    val brand: Color,
    val error: Color,
    val success: Color,
    val tertiary: Color,
    val ursula: Color,
    val ughina: Color,
    val ulisse: Color,
    val ukko: Color,
    val uma: Color,
    val primary: Color,
    val primaryLight: Color,
    val transparent: Color,
    val uto: Color,
    val blackUrbi: Color,
    val bright: Color,
    val publicTransportFerry: Color,
    val publicTransportTrain: Color,
    val publicTransportTram: Color,
    val publicTransportSubway: Color,
    val dsColorUlisseTransparent: Color,
    val secondary: Color
)
