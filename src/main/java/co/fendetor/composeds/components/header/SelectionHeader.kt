package co.fendetor.composeds.components.header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import co.fendetor.composeds.R
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl
import co.fendetor.composeds.theme.defaultUrbiPalette
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * Composable function to display a selection header with an optional image and logo.
 *
 * @param modifier The modifier to be applied to the header.
 * @param image The resource ID of the image to be displayed.
 * @param logo The resource ID of the logo to be displayed.
 * @param imageUrl The URL of the image to be displayed.
 * @param imageContentDescription The content description for the image.
 * @param logoContentDescription The content description for the logo.
 * @param selectionContent A composable content that can be used to add additional elements to the header.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun SelectionHeader(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int? = null,
    @DrawableRes logo: Int? = null,
    imageUrl: String? = null,
    imageContentDescription: String? = "design_content",
    logoContentDescription: String? = "design_content",
    selectionContent: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The caller's modifier is applied only to the outer Box, so the caller's padding or size
        // affects one layer.
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // logoRef is created even when no logo is shown. A ref with no constrained child does
            // not affect the layout.
            val (boxRef, imageRef, logoRef) = createRefs()
            // Linking the top and bottom to the parent centres the selection content vertically
            // within the header. The height of the header comes from the tallest child.
            Box(
                modifier =
                    Modifier
                        .constrainAs(boxRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                        },
                contentAlignment = Alignment.TopStart,
            ) {
                selectionContent()
            }
            // Glide is used only when a URL or a drawable is given. When both are given, the URL
            // is the model and the drawable serves only as the loading placeholder.
            if (imageUrl != null || image != null) {
                GlideImage(
                    model = imageUrl ?: image,
                    contentDescription = imageContentDescription,
                    modifier =
                        Modifier
                            .height(DSTheme.spacing.space60)
                            .width(DSTheme.spacing.space100)
                            .padding(top = DSTheme.spacing.space6)
                            .constrainAs(imageRef) {
                                // The image is pinned to the top-end corner, while the selection
                                // content sits at the start.
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            },
                    contentScale = ContentScale.Inside,
                    loading = image?.let { placeholder(it) },
                )
            }
            // The logo is anchored to the same top-end corner as the image. When both are present,
            // the logo is drawn later and so overlaps the image.
            if (logo != null) {
                Image(
                    painter = painterResource(id = logo),
                    contentDescription = logoContentDescription,
                    modifier =
                        Modifier.constrainAs(logoRef) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}

@Previews.ComponentPreview
@Composable
fun SelectionHeaderPreview() {
    // The preview passes a null content description, so the image is treated as decorative.
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        SelectionHeader(
            image = R.drawable.ic_location,
            imageContentDescription = null,
            selectionContent = {
                CONTENT_PREVIEW.invoke()
            },
        )
    }
}
