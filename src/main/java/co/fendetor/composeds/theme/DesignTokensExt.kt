/*
 * Extension properties that add further colour and spacing names to the theme objects. Each getter
 * is computed again on every read and stores nothing.
 */
package co.fendetor.composeds.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Colour and spacing names that some composeds callers use, read from the theme's own colours
// where the name says which one, and fixed hues for the named chip colours.

val DesignColors.black: Color get() = blackUrbi
/**
 * Like black, this is an alias of blackUrbi, so both always give the same value for the same
 * DesignColors.
 */
val DesignColors.blackUrbiV2: Color get() = blackUrbi
val DesignColors.bgSecondary: Color get() = ughina
val DesignColors.warning: Color get() = tertiary
val DesignColors.brandLighter: Color get() = primaryLight
/**
 * copy keeps the RGB of primaryLight and sets alpha to exactly 0.5, replacing any alpha it had
 * rather than multiplying it.
 */
val DesignColors.primaryLightLight: Color get() = primaryLight.copy(alpha = 0.5f)
val DesignColors.brand10: Color get() = brand.copy(alpha = 0.1f)
val DesignColors.brandPrimaryIcon: Color get() = brand
/**
 * These read uma, which darkDesignTheme swaps with ulisse, so they change when the theme switches.
 */
val DesignColors.neutralLabelDefaultForeground: Color get() = uma
val DesignColors.neutralLabelDisabledForeground: Color get() = ursula
val DesignColors.neutralButtonDefaultForeground: Color get() = uma
val DesignColors.neutralBannerContentOnLightTextPrimary: Color get() = uma
val DesignColors.neutralBannerContentOnLightForeground: Color get() = uma
val DesignColors.neutralOwnSite: Color get() = ughina

/**
 * Unlike the names above, these return fixed colours that ignore the receiver, so they stay the
 * same in light and dark themes.
 */
val DesignColors.clay: Color get() = Color(0xFFB5532D)
val DesignColors.clayBg: Color get() = Color(0xFFF9E6DE)
val DesignColors.talos: Color get() = Color(0xFF00796B)
val DesignColors.talosBg: Color get() = Color(0xFFDDF2EF)
val DesignColors.navy: Color get() = Color(0xFF0D2A5C)
val DesignColors.blueBg: Color get() = Color(0xFFE3ECFA)
val DesignColors.aina: Color get() = Color(0xFF7B1FA2)
val DesignColors.giseleCrepusculo: Color get() = Color(0xFF5C6BC0)

/**
 * These are fixed sizes, and the receiver only scopes the names.
 */
val DesignSpacing.space48: Dp get() = 48.dp
val DesignSpacing.space400: Dp get() = 400.dp
