/*
 * Lays out one full-screen onboarding page, with an illustration, a title and a body text stacked
 * at the top and a primary button at the bottom; the click goes straight to the caller's
 * buttonOnClick.
 */
package co.fendetor.composeds.components.onboarding

import co.fendetor.composeds.theme.uma_0d7
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

/**
 * illustrationId goes to painterResource, so it must be the id of a drawable resource the painter
 * can load.
 */
@Composable
fun OnBoardingSinglePage(
    titleText: String,
    subtitleText: String,
    buttonText: String,
    illustrationId: Int,
    buttonOnClick: () -> Unit
) {
    // The outer column fills the screen and has two children, so SpaceBetween pins the text block
    // to the top and the button to the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = DSTheme.spacing.space40),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The height is fixed at space250 and FillHeight scales the image to that height, so
            // its width follows its aspect ratio; the content description is the same string for
            // every illustration.
            Image(
                painter = painterResource(id = illustrationId),
                contentDescription = "design_content",
                modifier = Modifier.height(DSTheme.spacing.space250),
                contentScale = ContentScale.FillHeight
            )
            UrbiSpacers.vertical.Spacer40()
            Label.Title1(
                text = titleText,
                color = DSTheme.colors.uma_0d7
            )
            UrbiSpacers.vertical.Spacer14()
            // Only the body text sets TextAlign.Center; the title keeps whatever alignment
            // Label.Title1 applies.
            Label.Body(
                text = subtitleText,
                color = DSTheme.colors.uma_0d7,
                textAlign = TextAlign.Center
            )
        }
        // The button sits outside the inner column, so it takes its own padding rather than that
        // column's space40 horizontal padding.
        Button.ButtonPrimary(
            text = buttonText,
            modifier = Modifier.padding(
                horizontal = DSTheme.spacing.space20,
                vertical = DSTheme.spacing.space40,
            ),
            onClick = buttonOnClick,
        )
    }
}
