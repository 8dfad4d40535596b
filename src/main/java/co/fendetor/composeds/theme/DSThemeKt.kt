/*
 * Supplies the design system's colors, typography and spacing to a Compose tree through three
 * static CompositionLocals, which the DSTheme accessors read. ComposeDesignTheme must wrap the
 * content before those reads return real values; outside it, each local falls back to its factory
 * default of unspecified colors, default text styles and unspecified dp. The theme builds the
 * colors from the builder for dark or light mode and uses shared defaults for typography and
 * spacing when they are null. It then provides these values and nests the content inside
 * MaterialTheme, so Material components still render.
 */
@file:JvmName("DSThemeKt")

package co.fendetor.composeds.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The factory runs only when a color is read with no ComposeDesignTheme above it. Every slot is
 * Color.Unspecified, so a missing provider shows up as unspecified colors rather than an
 * exception. Because the local is static, providing a new value recomposes the whole provided
 * subtree instead of only the composables that read it.
 */
val LocalDesignColors = staticCompositionLocalOf {
    DesignColors(
        backgroundPrimary = Color.Unspecified,
        brand = Color.Unspecified,
        error = Color.Unspecified,
        success = Color.Unspecified,
        tertiary = Color.Unspecified,
        ursula = Color.Unspecified,
        ughina = Color.Unspecified,
        ulisse = Color.Unspecified,
        ukko = Color.Unspecified,
        uma = Color.Unspecified,
        primary = Color.Unspecified,
        primaryLight = Color.Unspecified,
        transparent = Color.Unspecified,
        uto = Color.Unspecified,
        blackUrbi = Color.Unspecified,
        bright = Color.Unspecified,
        publicTransportFerry = Color.Unspecified,
        publicTransportTrain = Color.Unspecified,
        publicTransportTram = Color.Unspecified,
        publicTransportSubway = Color.Unspecified,
        dsColorUlisseTransparent = Color.Unspecified,
        secondary = Color.Unspecified,
    )
}

/**
 * The same fallback applies here: every slot is TextStyle.Default when no provider is present, so
 * text still renders with the base style.
 */
val LocalDesignTypography = staticCompositionLocalOf {
    DesignTypography(
        hero = TextStyle.Default,
        title2 = TextStyle.Default,
        title1 = TextStyle.Default,
        title1Bold = TextStyle.Default,
        titleBold = TextStyle.Default,
        title = TextStyle.Default,
        body = TextStyle.Default,
        bodyBold = TextStyle.Default,
        button = TextStyle.Default,
        small = TextStyle.Default,
        smallHeadLine = TextStyle.Default,
        micro = TextStyle.Default,
    )
}

/**
 * Without a provider every spacing is Dp.Unspecified, so layouts that read these values get no
 * concrete size.
 */
val LocalDesignSpacing = staticCompositionLocalOf {
    DesignSpacing(
        space0 = Dp.Unspecified,
        space1 = Dp.Unspecified,
        space2 = Dp.Unspecified,
        space4 = Dp.Unspecified,
        space6 = Dp.Unspecified,
        space8 = Dp.Unspecified,
        space10 = Dp.Unspecified,
        space12 = Dp.Unspecified,
        space14 = Dp.Unspecified,
        space16 = Dp.Unspecified,
        space20 = Dp.Unspecified,
        space22 = Dp.Unspecified,
        space24 = Dp.Unspecified,
        space28 = Dp.Unspecified,
        space32 = Dp.Unspecified,
        space40 = Dp.Unspecified,
        space44 = Dp.Unspecified,
        space46 = Dp.Unspecified,
        space50 = Dp.Unspecified,
        space52 = Dp.Unspecified,
        space56 = Dp.Unspecified,
        space60 = Dp.Unspecified,
        space68 = Dp.Unspecified,
        space72 = Dp.Unspecified,
        space77 = Dp.Unspecified,
        space80 = Dp.Unspecified,
        space90 = Dp.Unspecified,
        space95 = Dp.Unspecified,
        space96 = Dp.Unspecified,
        space98 = Dp.Unspecified,
        space100 = Dp.Unspecified,
        space116 = Dp.Unspecified,
        space120 = Dp.Unspecified,
        space200 = Dp.Unspecified,
        space240 = Dp.Unspecified,
        space250 = Dp.Unspecified,
        space290 = Dp.Unspecified,
        space375 = Dp.Unspecified,
        space660 = Dp.Unspecified,
    )
}

/**
 * The DesignSystem is available on any composable using any of context from the arguments using a DT appropriate CompositionLocal
 * @param colorsBuilder [DSColorsBuilder] The DSColorsBuilder that this theme will be generated from
 * @param typography [DesignTypography] containing the different Text Style values used for the [ComposeDesignTheme], the default one when null
 * @param spacing [DesignSpacing] containing all available spacing, padding and sizes in the app, the default one when null
 */
@Composable
fun ComposeDesignTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colorsBuilder: DSColorsBuilder,
    typography: DesignTypography? = null,
    spacing: DesignSpacing? = null,
    // If you need to provide extra composition locals
    providedValues: (() -> Array<ProvidedValue<*>>)? = null,
    content: @Composable () -> Unit,
) {
    // A null argument selects the shared default. A non-null argument replaces the whole
    // typography set rather than individual styles; spacing on the next line works the same way.
    val designTypography = typography ?: defaultDesignTypography
    val designSpacing = spacing ?: defaultSpacing
    // There are two branches. With providedValues, the array from it() is appended after the three
    // design locals and passed to one provider, and MaterialTheme keeps its ambient colors.
    // Without it, only the design locals are provided, and MaterialTheme's primary is replaced by
    // the brand color of the built palette, so Material widgets follow the brand.
    providedValues?.let {
        // it() is invoked during composition, so the extra values are produced again each time
        // ComposeDesignTheme recomposes.
        CompositionLocalProvider(
            *(
                // Our values available
                    arrayOf<ProvidedValue<*>>(
                        LocalDesignColors provides colorsBuilder.build(darkTheme),
                        LocalDesignTypography provides designTypography,
                        LocalDesignSpacing provides designSpacing,
                    ) + it()
                    ),
            content = {
                // Just for UI components used from Compose Material
                MaterialTheme(
                    content = content
                )
            }
        )
    } ?: run {
        // Our values available
        CompositionLocalProvider(
            LocalDesignColors provides colorsBuilder.build(darkTheme),
            LocalDesignTypography provides designTypography,
            LocalDesignSpacing provides designSpacing,
            content = {
                // Just for UI components used from Compose Material
                MaterialTheme(
                    colors = MaterialTheme.colors.copy(
                        primary = colorsBuilder.build(darkTheme).brand
                    ),
                    content = content
                )
            }
        )
    }
}
