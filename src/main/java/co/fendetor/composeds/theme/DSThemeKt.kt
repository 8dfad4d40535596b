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
 * Static local: a new value recomposes the whole provided subtree, which suits theme values that
 * rarely change.
 */
val LocalDesignColors = staticCompositionLocalOf {
    // Unspecified colors are the fallback when no ComposeDesignTheme encloses the caller, so a
    // missing theme renders with unspecified colors rather than throwing.
    DesignColors(
        brand = Color.Unspecified,
        brandDark = Color.Unspecified,
        brandMedium = Color.Unspecified,
        brandLight = Color.Unspecified,
        brandDataViz = Color.Unspecified,
        brand50 = Color.Unspecified,
        brand100 = Color.Unspecified,
        brand200 = Color.Unspecified,
        brand300 = Color.Unspecified,
        brand400 = Color.Unspecified,
        brand500 = Color.Unspecified,
        primary = Color.Unspecified,
        primaryInverse = Color.Unspecified,
        secondary = Color.Unspecified,
        secondaryLightest = Color.Unspecified,
        icon = Color.Unspecified,
        background = Color.Unspecified,
        surface = Color.Unspecified,
        error = Color.Unspecified,
        success = Color.Unspecified,
        warning = Color.Unspecified,
        disabled = Color.Unspecified,
    )
}

/**
 * TextStyle.Default is the fallback for every style when no ComposeDesignTheme encloses the
 * caller.
 */
val LocalDesignTypography = staticCompositionLocalOf {
    DesignTypography(
        header1 = TextStyle.Default,
        header2 = TextStyle.Default,
        header3 = TextStyle.Default,
        header4 = TextStyle.Default,
        header5 = TextStyle.Default,
        header6 = TextStyle.Default,
        bodyBig = TextStyle.Default,
        bodyReg = TextStyle.Default,
        bodySmall = TextStyle.Default,
        detail = TextStyle.Default,
        highlightedDetail = TextStyle.Default,
        highlightedHeader5 = TextStyle.Default,
    )
}

/**
 * Dp.Unspecified is the fallback for every size when no ComposeDesignTheme encloses the caller, so
 * sizes read outside the theme carry no usable value.
 */
val LocalDesignSpacing = staticCompositionLocalOf {
    DesignSpacing(
        xxl = Dp.Unspecified,
        xl = Dp.Unspecified,
        lg = Dp.Unspecified,
        md = Dp.Unspecified,
        sm = Dp.Unspecified,
        xs = Dp.Unspecified,
        tiny = Dp.Unspecified,
        big = Dp.Unspecified,
        reg = Dp.Unspecified,
        small = Dp.Unspecified,
        micro = Dp.Unspecified,
        tinyPlus = Dp.Unspecified,
        bigMedium = Dp.Unspecified,
        sectionSeparation = Dp.Unspecified,
        bodyXs = Dp.Unspecified,
        marginBody = Dp.Unspecified,
        marginScreen = Dp.Unspecified,
        separationSection = Dp.Unspecified,
        marginLeft = Dp.Unspecified,
        regular = Dp.Unspecified,
        totalButtonHeight = Dp.Unspecified,
        bottomSheetTitleSpace = Dp.Unspecified,
        bodyMd = Dp.Unspecified,
        circleSmall = Dp.Unspecified,
        circleVeryBig = Dp.Unspecified,
        circleBig = Dp.Unspecified,
        circleMedium = Dp.Unspecified,
        circleTiny = Dp.Unspecified,
        roundedButtonHeight = Dp.Unspecified,
        rounded6PaddingTop = Dp.Unspecified,
        rounded6PaddingBottom = Dp.Unspecified,
        circleLarge = Dp.Unspecified,
        buttonHeight = Dp.Unspecified,
        iconSmall = Dp.Unspecified,
        iconMedium = Dp.Unspecified,
        iconBig = Dp.Unspecified,
        cardRadius = Dp.Unspecified,
        dividerHeight = Dp.Unspecified,
        rounded6PaddingHorizontal = Dp.Unspecified,
    )
}

/**
 * The DesignSystem is available on any composable using any of context from the arguments using a DT appropriate CompositionLocal
 * @param colorBuilder [DSColorsBuilder] The DSColorsBuilder that this theme will be generated from
 * @param typography [DesignTypography] containing the different Text Style values used for the [ComposeDesignTheme], the default one when null
 * @param spacing [DesignSpacing] containing all available spacing, padding and sizes in the app, the default one when null
 */
@Composable
fun ComposeDesignTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colorBuilder: DSColorsBuilder,
    typography: DesignTypography? = null,
    spacing: DesignSpacing? = null,
    // If you need to provide extra composition locals
    providedValues: (() -> Array<ProvidedValue<*>>)? = null,
    content: @Composable () -> Unit,
) {
    // A null argument selects the defaults, so callers only pass typography or spacing to override
    // them.
    val designTypography = typography ?: getDefaultDesignTypography()
    val designSpacing = spacing ?: getDefaultSpacing()
    // With extra locals, the three design values come first in the array and the caller's values
    // follow; providedValues is invoked on each recomposition of this function.
    providedValues?.let {
        // This branch keeps MaterialTheme's default colors, so Material components are not tinted
        // with brand.
        CompositionLocalProvider(
            *(
                // Our values available
                    arrayOf(
                        LocalDesignColors provides colorBuilder.build(darkTheme),
                        LocalDesignTypography provides designTypography,
                        LocalDesignSpacing provides designSpacing,
                    ) + providedValues()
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
            LocalDesignColors provides colorBuilder.build(darkTheme),
            LocalDesignTypography provides designTypography,
            LocalDesignSpacing provides designSpacing,
            content = {
                // Just for UI components used from Compose Material
                MaterialTheme(
                    colors = MaterialTheme.colors.copy(
                        primary = colorBuilder.build(darkTheme).brand
                    ),
                    content = content
                )
            }
        )
    }
}
