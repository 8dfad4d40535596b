package co.fendetor.composeds.theme.dscolor

import co.fendetor.composeds.theme.DSColorsBuilder
import co.fendetor.composeds.theme.DesignColorPalette
import co.fendetor.composeds.theme.DesignColors
import co.fendetor.composeds.theme.darkDesignTheme
import co.fendetor.composeds.theme.designTheme

/**
 * Implementation of [DSColorsBuilder] that builds the light or dark [DesignColors] from a [DesignColorPalette]
 */
internal class DSColorsBuilderImpl(private val palette: DesignColorPalette) : DSColorsBuilder {
    /**
     * The same palette feeds both themes, so light and dark differ only by which theme function
     * maps it to colors.
     */
    override fun build(isDark: Boolean): DesignColors {
        return if (isDark) darkDesignTheme(palette = palette) else designTheme(palette = palette)

    }
}
