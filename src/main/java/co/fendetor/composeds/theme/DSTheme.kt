package co.fendetor.composeds.theme

import androidx.compose.runtime.Composable

/**
 * ComposeDS provides design system values using CompositionLocals
 * these can be read from within any Composable reading the values from DSTheme
 */
object DSTheme {
    /**
     * Each getter reads the nearest provided value and falls back to the Unspecified defaults
     * outside ComposeDesignTheme.
     */
    val colors: DesignColors
        @Composable
        get() = LocalDesignColors.current

    val typography: DesignTypography
        @Composable
        get() = LocalDesignTypography.current

    val spacing: DesignSpacing
        @Composable
        get() = LocalDesignSpacing.current
}
