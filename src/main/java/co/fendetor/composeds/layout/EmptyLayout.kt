/*
 * Shows a centred empty-state block: an illustration sized from the theme spacing, a centred body
 * message, and a compact primary button only when a retry callback is given. It reads all sizes
 * and colours from DSTheme, so it must run inside ComposeDesignTheme, as the preview does.
 */
package co.fendetor.composeds.layout

import co.fendetor.composeds.theme.uma_0d7
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import co.fendetor.composeds.R
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

@Composable
fun EmptyLayout(
    modifier: Modifier = Modifier,
    image: Int,
    message: String,
    buttonString: String = "",
    onRetry: (() -> Unit)? = null
) {
    // Full width is applied first and the caller's modifier is chained after it, so callers can
    // add padding or other constraints but always get a full-width column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // image must be a drawable resource id. ContentScale.Fit scales it to fit the square
        // without cropping.
        Image(
            painter = painterResource(image),
            contentDescription = "design_content",
            modifier = Modifier.size(DSTheme.spacing.space90),
            contentScale = ContentScale.Fit
        )

        // The message has no bottom padding, so the button's top padding sets the gap below it.
        Label.Body(
            modifier = Modifier.padding(
                start = DSTheme.spacing.space24,
                top = DSTheme.spacing.space20,
                end = DSTheme.spacing.space24
            ),
            text = message,
            color = DSTheme.colors.uma_0d7,
            textAlign = TextAlign.Center
        )
        // The retry button is shown only when a retry action is provided
        onRetry?.let {
            // buttonString is used only here, so it matters only when onRetry is set.
            Button.ButtonCompactPrimaryLight(
                text = buttonString,
                onClick = onRetry,
                modifier = Modifier.padding(
                    top = DSTheme.spacing.space32
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun EmptyLayoutPrev() {
    // No onRetry is passed, so this preview shows only the image and the message.
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        EmptyLayout(
            image = R.drawable.composeds_illustration_loading,
            message = "loading"
        )
    }
}
