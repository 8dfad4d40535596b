/*
 * Holds twelve named text styles as one immutable data class, so a whole type scale is passed,
 * compared or copied together.
 */
package co.fendetor.composeds.theme

import androidx.compose.ui.text.TextStyle

data class DesignTypography(
    val hero: TextStyle,
    val title2: TextStyle,
    val title1: TextStyle,
    val title1Bold: TextStyle,
    val titleBold: TextStyle,
    val title: TextStyle,
    val body: TextStyle,
    val bodyBold: TextStyle,
    val button: TextStyle,
    val small: TextStyle,
    val smallHeadLine: TextStyle,
    val micro: TextStyle
)
