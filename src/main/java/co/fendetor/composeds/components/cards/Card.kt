package co.fendetor.composeds.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.molecules.Chip
import co.fendetor.composeds.theme.DSTheme

object Card {
    /**
     * The link action callback receives the code text, so the caller does not need to capture it
     * separately.
     */
    @Composable
    fun CardCode(
        modifier: Modifier,
        codeText: String,
        linkAction: String,
        actionEnabled: Boolean = true,
        description: String? = null,
        button: (@Composable () -> Unit)? = null,
        linkActionOnClick: (codeText: String) -> Unit
    ) {
        // Width is forced to fill the parent on top of whatever the caller's modifier sets, and
        // the card always has the rounded shape and small elevation.
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(DSTheme.spacing.space10),
            backgroundColor = DSTheme.colors.ulisse,
            elevation = DSTheme.spacing.space1
        ) {
            CardCodeContent(
                description = description,
                button = button,
                codeText = codeText,
                actionEnabled = actionEnabled,
                linkActionOnClick = linkActionOnClick,
                linkAction = linkAction
            )
        }
    }

    /**
     * A flat card switches to the theme's medium shape with no elevation; otherwise it uses the
     * rounded corners and a slightly higher elevation than the code card.
     */
    @Composable
    fun CardDs(
        modifier: Modifier = Modifier,
        title: String,
        titleColor: Color = DSTheme.colors.uma,
        titleLines: Int = 1,
        bigLabel: String,
        bigLabelColor: Color = DSTheme.colors.uma,
        littleLabel: String? = null,
        topLabel: String? = null,
        typeChip: Chip.TypeChip? = null,
        body: String? = null,
        bodyColor: Color = DSTheme.colors.uma,
        image: Int? = null,
        logo: Int? = null,
        backgroundColor: Color = DSTheme.colors.ulisse,
        isFlatCard: Boolean = false,
        noPadding: Boolean = false
    ) {
        // Start and end are always the same value; keeping them separate lets the padding call
        // name each side.
        val paddingStart = if (noPadding) DSTheme.spacing.space0 else DSTheme.spacing.space12
        val paddingEnd = if (noPadding) DSTheme.spacing.space0 else DSTheme.spacing.space12

        // The card's own fill width, side/bottom padding and wrap height come first and the
        // caller's modifier is chained after them, so a caller can add to this layout but cannot
        // remove the base padding; noPadding only zeroes start and end, the bottom gap always
        // stays.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = paddingStart,
                    end = paddingEnd,
                    bottom = DSTheme.spacing.space12
                ).wrapContentHeight()
            .then(modifier),
            shape = if (isFlatCard) MaterialTheme.shapes.medium else RoundedCornerShape(
            DSTheme.spacing.space10
        ),
            backgroundColor = backgroundColor,
            elevation = if (isFlatCard) DSTheme.spacing.space0 else DSTheme.spacing.space2,
        ) {
            CardDsContent(
                backgroundColor = backgroundColor,
                title = title,
                titleColor = titleColor,
                titleLines = titleLines,
                bigLabel = bigLabel,
                littleLabel = littleLabel,
                bigLabelColor = bigLabelColor,
                topLabel = topLabel,
                typeChip = typeChip,
                body = body,
                bodyColor = bodyColor,
                image = image,
                logo = logo
            )
        }
    }
}
