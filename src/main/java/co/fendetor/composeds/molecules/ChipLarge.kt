/*
 * Offers two preset chip variants that pass every caller argument unchanged to a ChipLarge call
 * and differ only in the DSTheme typography style they append as the last argument.
 */
package co.fendetor.composeds.molecules

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme

object ChipLarge {

    @Composable
    fun Micro(
        modifier: Modifier = Modifier,
        icon: Int? = null,
        color: Color = DSTheme.colors.brand,
        text: String,
        textColor: Color? = null,
        onDarkContent: Boolean = true,
    ) {
        // Arguments are positional, so their order must match the ChipLarge parameter list;
        // swapping any two would misroute values.
        ChipLarge(
            modifier,
            icon,
            color,
            text,
            textColor,
            onDarkContent,
            DSTheme.typography.micro,
        )
    }

    @Composable
    fun TitleBold(
        modifier: Modifier = Modifier,
        icon: Int? = null,
        color: Color = DSTheme.colors.brand,
        text: String,
        textColor: Color? = null,
        onDarkContent: Boolean = true,
    ) {
        // Same forwarding as Micro, but with the bold title style instead of micro.
        ChipLarge(
            modifier,
            icon,
            color,
            text,
            textColor,
            onDarkContent,
            DSTheme.typography.titleBold,
        )
    }
}
