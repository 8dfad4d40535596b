/*
 * Turns a DesignColorPalette into the DesignColors a theme hands out. designTheme copies palette
 * entries one to one, with backgroundPrimary also taken from ulisse. darkDesignTheme starts from
 * that same result and overrides three fields: backgroundPrimary becomes the palette's black, and
 * ulisse and uma trade values, while every other field stays as in the light set. Values derived
 * from DesignColors follow the chosen set. uma_0d7, for example, is the palette's uma at alpha 0.7
 * in the light set but the palette's ulisse at alpha 0.7 in the dark set. defaultUrbiPalette is a
 * fixed palette of ARGB literals that either function accepts.
 */
package co.fendetor.composeds.theme

import androidx.compose.ui.graphics.Color

/**
 * Builds the [DesignColors] that ComposeDesignTheme provides, for the light or the dark theme.
 */
interface DSColorsBuilder {
    /**
     * Receives only the dark flag, so whatever palette the result is built from has to be held by
     * the implementing object itself.
     */
    fun build(isDark: Boolean): DesignColors
}

/**
 * Light theme: the palette's colours as they are, on an ulisse (white) background.
 */
fun designTheme(palette: DesignColorPalette): DesignColors = DesignColors(
    backgroundPrimary = palette.dsColorUlisse,
    brand = palette.dsColorBrand,
    error = palette.dsColorError,
    success = palette.dsColorSuccess,
    tertiary = palette.dsColorTertiary,
    ursula = palette.dsColorUrsula,
    ughina = palette.dsColorUghina,
    ulisse = palette.dsColorUlisse,
    ukko = palette.dsColorUkko,
    uma = palette.dsColorUma,
    primary = palette.dsColorPrimary,
    primaryLight = palette.dsColorPrimaryLight,
    transparent = palette.dsColorTransparent,
    uto = palette.dsColorUto,
    blackUrbi = palette.dsColorBlack,
    bright = palette.dsColorBright,
    publicTransportFerry = palette.dsColorPublicTransportFerry,
    publicTransportTrain = palette.dsColorPublicTransportTrain,
    publicTransportTram = palette.dsColorPublicTransportTram,
    publicTransportSubway = palette.dsColorPublicTransportSubway,
    dsColorUlisseTransparent = palette.dsColorUlisseTransparent,
    secondary = palette.dsColorSecondary,
)

/**
 * Dark theme: the same palette with the surface (ulisse) and text (uma) colours swapped, on a
 * black background.
 */
fun darkDesignTheme(palette: DesignColorPalette): DesignColors = designTheme(palette).copy(
    backgroundPrimary = palette.dsColorBlack,
    ulisse = palette.dsColorUma,
    uma = palette.dsColorUlisse,
)

/**
 * The Urbi brand palette.
 */
val defaultUrbiPalette = DesignColorPalette(
    dsColorBrand = Color(0xFF0A3D91),
    dsColorPrimary = Color(0xFF1B1B1F),
    dsColorPrimaryLight = Color(0xFFE8EAF6),
    dsColorSecondary = Color(0xFF3D5AFE),
    dsColorUma = Color(0xFF1B1B1F),
    dsColorUto = Color(0xFF6B6F76),
    dsColorError = Color(0xFFD32F2F),
    dsColorUkko = Color(0xFFDADCE0),
    dsColorSuccess = Color(0xFF2E7D32),
    dsColorUghina = Color(0xFFF5F5F7),
    dsColorUlisse = Color(0xFFFFFFFF),
    dsColorUrsula = Color(0xFFB0B3B8),
    dsColorTertiary = Color(0xFFFFB300),
    dsColorTransparent = Color(0x00000000),
    dsColorBlack = Color(0xFF000000),
    dsColorBright = Color(0xFFFFEB3B),
    dsColorPublicTransportFerry = Color(0xFF0277BD),
    dsColorPublicTransportTrain = Color(0xFFC62828),
    dsColorPublicTransportTram = Color(0xFF2E7D32),
    dsColorPublicTransportSubway = Color(0xFFEF6C00),
    dsColorUlisseTransparent = Color(0xCCFFFFFF),
    backgroundSecondary = Color(0xFFF5F5F7),
)

/**
 * Uma at 70% opacity.
 */
val DesignColors.uma_0d7: Color
    get() = uma.copy(alpha = 0.7f)
