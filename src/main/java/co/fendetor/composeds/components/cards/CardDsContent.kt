/*
 * Lays out a card body in a ConstraintLayout, with a box holding an optional picture and logo and
 * the header placed below that box. Text, color and chip arguments pass straight to CardHeader,
 * and the background color also serves as the header's pressed color. A null drawable id skips its
 * Image.
 */
package co.fendetor.composeds.components.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import co.fendetor.composeds.molecules.CardHeader
import co.fendetor.composeds.molecules.Chip
import co.fendetor.composeds.theme.DSTheme

/**
 * Content of the card: the header and a box with the optional [image] and [logo]
 *
 * @param titleColor color of [title]
 * @param topLabel Top label
 * @param bodyColor color of [body]
 */
@Composable
internal fun CardDsContent(
    backgroundColor: Color,
    title: String,
    titleColor: Color,
    titleLines: Int,
    bigLabel: String,
    littleLabel: String,
    bigLabelColor: Color,
    topLabel: String,
    typeChip: Chip.TypeChip,
    body: String,
    bodyColor: Color,
    @DrawableRes image: Int?,
    @DrawableRes logo: Int?
) {
    // Padding comes before background, so the 12 spacing margin stays outside the colored area.
    ConstraintLayout(
        modifier = Modifier
            .padding(DSTheme.spacing.space12)
            .background(backgroundColor)
    ) {
        // Both references must exist before either constrainAs block links to them.
        val (header, imageRef) = createRefs()

        CardHeader(
            title = title,
            titleColor = titleColor,
            titleLines = titleLines,
            topLabel = topLabel,
            typeChip = typeChip,
            body = body,
            bodyColor = bodyColor,
            bigLabel = bigLabel,
            littleLabel = littleLabel,
            bigLabelColor = bigLabelColor,
            backgroundColorOnPress = backgroundColor,
            modifier = Modifier
                .constrainAs(header) {
                    // The header's top is tied to the image box's bottom, so it sits below the
                    // box. The box's constraint block is empty, so the box stays at the layout's
                    // default top-start position.
                    top.linkTo(imageRef.bottom)
                }
        )

        // The box sizes to its widest and tallest child, so it has zero size when both image and
        // logo are null.
        Box(
            modifier = Modifier
                .constrainAs(imageRef) {
                },
            contentAlignment = Alignment.TopStart,
        ) {
            image?.let { imageId ->
                Image(
                    painter = painterResource(imageId),
                    contentDescription = "image",
                )
            }
            // Drawn after the image, the logo paints over it in the box's top-end corner at a
            // fixed 40 dp height.
            logo?.let { logoId ->
                Image(
                    painter = painterResource(logoId),
                    contentDescription = "logo",
                    modifier = Modifier.height(40.dp).align(Alignment.TopEnd)
                )
            }
        }
    }
}
