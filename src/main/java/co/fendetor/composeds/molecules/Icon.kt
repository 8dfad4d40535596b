/*
 * Draws a drawable resource as a fixed-size square image, optionally tinted. The two functions
 * have the same body and differ only in the theme spacing value used for the size.
 */
package co.fendetor.composeds.molecules

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import co.fendetor.composeds.theme.DSTheme

object Icon {

    /**
     * The image is sized to DSTheme.spacing.space40. A null color leaves the drawable's own
     * colours untouched, and a null contentDescription marks the image as decorative for
     * accessibility.
     */
    @Composable
    fun BigIcon(
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int,
        color: Color? = null,
        contentDescription: String? = "design_content"
    ) {
        // FillBounds stretches the drawable to fill the square, so a non-square resource is
        // distorted rather than letterboxed.
        Image(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            modifier = modifier.size(DSTheme.spacing.space40),
            contentScale = ContentScale.FillBounds,
            colorFilter = if (color != null) ColorFilter.tint(color) else null
        )
    }

    @Composable
    fun SmallIcon(
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int,
        color: Color? = null,
        contentDescription: String? = "design_content"
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            modifier = modifier.size(DSTheme.spacing.space20),
            contentScale = ContentScale.FillBounds,
            colorFilter = if (color != null) ColorFilter.tint(color) else null
        )
    }
}
