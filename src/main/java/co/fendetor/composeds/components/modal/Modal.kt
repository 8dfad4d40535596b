/*
 * Draws a rounded, elevated card that works as a dialog: an optional image, the title, an optional
 * centred message, and a row of two buttons. All sizes and colours come from DSTheme, and the
 * preview wraps the card in ComposeDesignTheme to supply them. The image, title and message sit in
 * an inner column with its own padding. The button row sits below it in the outer column, outside
 * that padding.
 */
package co.fendetor.composeds.components.modal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import co.fendetor.composeds.R
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.components.controls.DoubleChoice
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

/**
 * Only title and message are required, and message may still be passed as null; every other
 * parameter defaults to null, which hides the image and leaves the buttons without handlers.
 */
@Composable
fun Modal(
    title: String,
    message: String?,
    titleActionStart: String? = null,
    titleActionEnd: String? = null,
    @DrawableRes
    image: Int? = null,
    actionStart: (() -> Unit)? = null,
    actionEnd: (() -> Unit)? = null
  ) = Card(
    modifier = Modifier
      .fillMaxWidth()
      .width(DSTheme.spacing.space290)
      .wrapContentHeight(),
    shape = RoundedCornerShape(DSTheme.spacing.space10),
    backgroundColor = DSTheme.colors.ulisse,
    elevation = DSTheme.spacing.space4
  ) {

    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {

      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            start = DSTheme.spacing.space16,
            top = DSTheme.spacing.space20,
            end = DSTheme.spacing.space16,
            bottom = DSTheme.spacing.space20
          ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {

        // The lambda parameter holds the drawable resource id, not a painter; painterResource
        // turns it into one, and the image is skipped entirely when the id is null.
        image?.let { painter ->
          Image(
            painter = painterResource(painter),
            contentDescription = "design_content",
            modifier = Modifier.size(DSTheme.spacing.space116)
          )
        }

        // The title is always shown and is uppercased, so "Lorem ipsum" renders as "LOREM IPSUM".
        Label.BodyBold(
          modifier = Modifier
            .padding(DSTheme.spacing.space10),
          text = title.uppercase(),
          color = DSTheme.colors.uma
        )

        // A null message emits nothing and reserves no space, so the title is followed directly by
        // the button row.
        message?.let {
          Label.Body(
            modifier = Modifier
              .padding(
                start = DSTheme.spacing.space20,
                end = DSTheme.spacing.space20,
              ),
            text = message,
            color = DSTheme.colors.uma,
            textAlign = TextAlign.Center
          )
        }
      }

      // Missing click handlers are replaced with empty lambdas, so tapping such a button does
      // nothing; the start button uses the secondary style and the end button the default one.
      DoubleChoice.DoubleChoice(
        labelStart = titleActionStart,
        labelEnd = titleActionEnd,
        buttonStartStyle = Button.ButtonStyle.SECONDARY,
        buttonEndStyle = Button.ButtonStyle.DEFAULT,
        buttonStartClick = actionStart ?: {},
        buttonEndClick = actionEnd ?: {},
      )
    }
  }

@Preview(showBackground = true)
@Composable
fun ModalPrev() {
  // The preview supplies the theme from defaultUrbiPalette, which the DSTheme lookups need.
  ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
    Modal(
      title = "Lorem ipsum dolor sit",
      message = "Lorem ipsum dolor sit ame ollibud jdsa alkdj lorem i sdsdñl",
      image = R.drawable.design_ic_chevron_back,
      actionStart = {
      },
      actionEnd = {
      },
      titleActionStart = "Proceder",
      titleActionEnd = "Cancelar"
    )
  }
}
