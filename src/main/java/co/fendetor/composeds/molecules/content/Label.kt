/*
 * Renders text in the design system's typography styles through a set of presets that each pick a
 * style from DSTheme and hand off to one shared Label composable, which wraps a Text in a Column.
 * Most presets pass the caller's modifier, text, color, line limit and alignment through
 * unchanged. Micro and Button upper-case the text first, Button also fixes one line and centered
 * alignment, and Body and BodyBold can add a text decoration to the theme style.
 */
package co.fendetor.composeds.molecules.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import co.fendetor.composeds.theme.DSTheme
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.Alignment

/**
 * Inside this object the Label(...) calls resolve to the top-level function at the end of the
 * file. The presets default textAlign to null and pass it explicitly, which replaces Label's own
 * TextAlign.Start default, so Text gets null unless the caller sets an alignment.
 */
object Label {
    @Composable
    fun Title1(
        modifier: Modifier = Modifier,
        text: String,
        color: Color,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: TextAlign? = null
    ) {
        Label(
            modifier = modifier,
            text = text,
            textColor = color,
            style = DSTheme.typography.title1,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }

    @Composable
    fun Title1Bold(
        modifier: Modifier = Modifier,
        text: String,
        color: Color,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: TextAlign? = null
    ) {
        Label(
            modifier = modifier,
            text = text,
            textColor = color,
            style = DSTheme.typography.title1Bold,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }

    @Composable
    fun Title(
        modifier: Modifier = Modifier,
        text: String,
        color: Color,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: TextAlign? = null
    ) {
        Label(
            modifier = modifier,
            text = text,
            textColor = color,
            style = DSTheme.typography.title,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }

    @Composable
    fun Body(
        modifier: Modifier = Modifier,
        text: String,
        color: Color,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: TextAlign? = null,
        textDecoration: TextDecoration? = null,
    ) {
        Label(
            modifier = modifier,
            text = text,
            textColor = color,
            style = if (textDecoration != null) {
                // merge keeps every field of the theme body style and replaces only the ones set
                // in the given TextStyle, here just the decoration. When the decoration is null,
                // the theme style is used as it is.
                DSTheme.typography.body.merge(
                    TextStyle(
                        textDecoration = textDecoration
                    )
                )
            } else {
                DSTheme.typography.body
            },
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }

    @Composable
    fun BodyBold(
        modifier: Modifier = Modifier,
        text: String,
        color: Color,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: TextAlign? = null,
        textDecoration: TextDecoration? = null,
    ) {
        Label(
            modifier = modifier,
            text = text,
            textColor = color,
            style = if (textDecoration != null) {
                // Works the same as Body: only the decoration is layered over bodyBold, and null
                // leaves the theme style untouched.
                DSTheme.typography.bodyBold.merge(
                    TextStyle(
                        textDecoration = textDecoration
                    )
                )
            } else {
                DSTheme.typography.bodyBold
            },
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }

    @Composable
    fun TitleBold(
        modifier: Modifier = Modifier,
        text: String,
        color: Color,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: TextAlign? = null
    ) {
        Label(
            modifier = modifier,
            text = text,
            textColor = color,
            style = DSTheme.typography.titleBold,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }

    @Composable
    fun Micro(
        modifier: Modifier = Modifier,
        text: String,
        color: Color,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: TextAlign? = null
    ) {
        // Upper-casing uses the device's default locale, so the output can vary by region. Under a
        // Turkish locale, for example, "i" becomes a dotted capital I.
        Label(
            modifier = modifier,
            text = text.uppercase(Locale.getDefault()),
            textColor = color,
            style = DSTheme.typography.micro,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }

    @Composable
    fun Small(
        modifier: Modifier = Modifier,
        text: String,
        color: Color,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: TextAlign? = null
    ) {
        Label(
            modifier = modifier,
            text = text,
            textColor = color,
            style = DSTheme.typography.small,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }

    @Composable
    fun Button(
        modifier: Modifier = Modifier,
        text: String,
        color: Color
    ) {
        // The line limit and centering are fixed and can't be overridden. TextAlign.Center also
        // makes Label center the Text horizontally inside its column.
        Label(
            modifier = modifier,
            text = text.uppercase(Locale.getDefault()),
            textColor = color,
            style = DSTheme.typography.button,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    fun Hero(
        modifier: Modifier = Modifier,
        text: String,
        color: Color,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: TextAlign? = null
    ) {
        Label(
            modifier = modifier,
            text = text,
            textColor = color,
            style = DSTheme.typography.hero,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }
}

/**
 * Shared renderer for every preset: one Text inside a Column, styled by the given TextStyle. The
 * same alignment value both positions the Text in the column and aligns the lines inside it.
 */
@Composable
fun Label(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = TextAlign.Start,
) {
    // Vertical centering only shows when the modifier makes the column taller than the text.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = when (textAlign) {
            TextAlign.Center -> Alignment.CenterHorizontally
            else -> Alignment.Start
        }
    ) {

        // Long text is cut after maxLines lines. Int.MAX_VALUE means no limit in practice.
        Text(
            text = text,
            color = textColor,
            style = style,
            textAlign = textAlign,
            maxLines = maxLines
        )
    }
}
