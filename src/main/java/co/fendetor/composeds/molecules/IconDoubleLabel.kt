/*
 * Builds horizontal rows that pair one icon with a title and body text, in four combinations of
 * icon size (big or small) and text order (title first or body first). Each function lays out a
 * Row, draws the icon, adds a fixed spacer from UrbiSpacers, then passes the texts, colors and
 * line limit to a DoubleLabel composable. The caller's modifier goes to the Row, while the
 * background color is applied only to the text block. No state is kept between calls.
 */
package co.fendetor.composeds.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import co.fendetor.composeds.molecules.content.DoubleLabel
import co.fendetor.composeds.theme.DSTheme

object IconDoubleLabel {
  @Composable
  fun BigIconTitleBody(
    modifier: Modifier = Modifier,
    textTitle: String,
    textBody: String,
    textColorTitle: Color,
    textColorBody: Color,
    maxLines: Int = 2,
    icon: Int,
    iconColor: Color? = null,
    contentDescription: String? = "design_content",
    background: Color = DSTheme.colors.transparent
  ) {
    // The caller's modifier sizes and places the whole row. Vertical centering keeps the icon
    // level with the middle of the text block, whatever the text's height.
    Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // iconColor, which defaults to null, and contentDescription, which defaults to a fixed
      // literal, are forwarded unchanged.
      Icon.BigIcon(icon = icon, color = iconColor, contentDescription = contentDescription)
      UrbiSpacers.horizontal.Spacer8()
      // Row measures its unweighted children in order, so fillMaxWidth here takes only the width
      // left after the icon and spacer. The background therefore fills the rest of the row, not
      // just the text.
      DoubleLabel.TitleBody(
        modifier = Modifier
          .fillMaxWidth()
          .background(background),
        textTitle = textTitle,
        textBody = textBody,
        textColorTitle = textColorTitle,
        textColorBody = textColorBody,
        maxLines = maxLines
      )
    }
  }

  /**
   * Same layout as BigIconTitleBody but uses Icon.SmallIcon. Parameters and defaults match, so
   * callers switch icon size by changing only the function name.
   */
  @Composable
  fun SmallIconTitleBody(
    modifier: Modifier = Modifier,
    textTitle: String,
    textBody: String,
    textColorTitle: Color,
    textColorBody: Color,
    maxLines: Int = 2,
    icon: Int,
    iconColor: Color? = null,
    contentDescription: String? = "design_content",
    background: Color = DSTheme.colors.transparent
  ) {
    Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon.SmallIcon(icon = icon, color = iconColor, contentDescription = contentDescription)
      UrbiSpacers.horizontal.Spacer8()
      DoubleLabel.TitleBody(
        modifier = Modifier
          .fillMaxWidth()
          .background(background),
        textTitle = textTitle,
        textBody = textBody,
        textColorTitle = textColorTitle,
        textColorBody = textColorBody,
        maxLines = maxLines
      )
    }
  }

  /**
   * Same as BigIconTitleBody except for the text order. Callers still pass the title and body
   * under the same parameter names.
   */
  @Composable
  fun BigIconBodyTitle(
    modifier: Modifier = Modifier,
    textTitle: String,
    textBody: String,
    textColorTitle: Color,
    textColorBody: Color,
    maxLines: Int = 2,
    icon: Int,
    iconColor: Color? = null,
    contentDescription: String? = "design_content",
    background: Color = DSTheme.colors.transparent
  ) {
    Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon.BigIcon(icon = icon, color = iconColor, contentDescription = contentDescription)
      // The BodyTitle call below passes texts, colors and maxLines by position after the named
      // modifier, so they must stay in the order BodyTitle declares. Swapping textBody and
      // textTitle would still compile and silently swap the strings.
      UrbiSpacers.horizontal.Spacer8()
      // Body comes first, then title
      DoubleLabel.BodyTitle(
        modifier = Modifier
          .fillMaxWidth()
          .background(background),
        textBody,
        textTitle,
        textColorBody,
        textColorTitle,
        maxLines
      )
    }
  }

  /**
   * Small-icon variant of BigIconBodyTitle. It makes the same positional call to
   * DoubleLabel.BodyTitle.
   */
  @Composable
  fun SmallIconBodyTitle(
    modifier: Modifier = Modifier,
    textTitle: String,
    textBody: String,
    textColorTitle: Color,
    textColorBody: Color,
    maxLines: Int = 2,
    icon: Int,
    iconColor: Color? = null,
    contentDescription: String? = "design_content",
    background: Color = DSTheme.colors.transparent
  ) {
    Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon.SmallIcon(icon = icon, color = iconColor, contentDescription = contentDescription)
      UrbiSpacers.horizontal.Spacer8()
      // Body comes first, then title
      DoubleLabel.BodyTitle(
        modifier = Modifier
          .fillMaxWidth()
          .background(background),
        textBody,
        textTitle,
        textColorBody,
        textColorTitle,
        maxLines
      )
    }
  }
}
