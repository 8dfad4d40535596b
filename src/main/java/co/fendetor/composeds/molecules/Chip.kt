package co.fendetor.composeds.molecules

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme

object Chip {

    enum class TypeChip {
        Success, Error, Tertiary, Ulisse
    }

    @Composable
    fun createChipByType(text: String, typeChip: TypeChip) {
        // The when is exhaustive over TypeChip, so adding an enum constant makes this fail to
        // compile until it is mapped to a chip here.
        when (typeChip) {
            TypeChip.Success -> Success(text)
            TypeChip.Error -> Error(text)
            TypeChip.Tertiary -> Tertiary(text)
            TypeChip.Ulisse -> Ulisse(text)
        }
    }

    @Composable
    fun createChip(
        modifier: Modifier = Modifier,
        color: Color,
        text: String,
        textColor: Color = DSTheme.colors.ulisse
    ) {
        Chip(modifier, color, text, textColor)
    }

    @Composable
    fun createChipLarge(
        modifier: Modifier = Modifier, color: Color,
        text: String,
        textColor: Color = DSTheme.colors.ulisse,
        @DrawableRes icon: Int
    ) {
        // The large variant always sets micro typography, so callers cannot choose the text style
        // here.
        ChipLarge(modifier, icon, color, text, textColor, styleText = DSTheme.typography.micro)
    }

    @Composable
    fun Success(text: String) {
        Chip(color = DSTheme.colors.success, text = text)
    }

    @Composable
    fun Error(text: String) {
        Chip(
            color = DSTheme.colors.error,
            text = text
        )
    }

    @Composable
    fun Tertiary(text: String) {
        Chip(
            color = DSTheme.colors.tertiary,
            text = text
        )
    }

    @Composable
    fun Ulisse(text: String) {
        // Ulisse is the one preset that swaps colours: the background uses the ulisse colour, so
        // the text switches to blackUrbi, which keeps it readable.
        Chip(color = DSTheme.colors.ulisse, text = text, textColor = DSTheme.colors.blackUrbi)
    }

    @Composable
    fun Custom(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color = DSTheme.colors.ulisse,
        bgColor: Color = DSTheme.colors.primary
    ) {
        // The parameter order differs from createChip, so bgColor is passed in the colour
        // position.
        Chip(modifier, bgColor, text, textColor)
    }

}
