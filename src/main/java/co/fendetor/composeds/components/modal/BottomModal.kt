/*
 * Shows a modal bottom sheet over a screen's content, with a close icon, an optional image,
 * optional title, description and note texts, and a primary button. BottomModalLayout hands the
 * caller's ModalBottomSheetState to ModalBottomSheetLayout, which decides whether the sheet shows,
 * and fills the sheet from the modal state's fields. BottomModalContent turns resource IDs into
 * strings and reports taps through its two callbacks.
 */
package co.fendetor.composeds.components.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.molecules.Icon
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

/**
 * The sheet's shown or hidden state comes from state, while bottomModalState only supplies what
 * the sheet displays.
 */
@Composable
fun BottomModalLayout(
    modifier: Modifier = Modifier,
    state: ModalBottomSheetState,
    bottomModalState: UrbiModalBottomSheetStateInterface,
    content: @Composable () -> Unit,
) {
    // Only the top corners are rounded, since the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(
        topStart = DSTheme.spacing.space16,
        topEnd = DSTheme.spacing.space16
    )
    ModalBottomSheetLayout(
        sheetContent = {
            if (bottomModalState is BottomModalState) {
                // The body is built only when bottomModalState is a BottomModalState; any other
                // implementation leaves the sheet empty.
                BottomModalContent(
                    title = bottomModalState.title,
                    message = bottomModalState.message,
                    actionText = bottomModalState.actionText,
                    icon = bottomModalState.icon,
                    note = bottomModalState.note,
                    showHideAction = bottomModalState.showHideAction,
                    action = bottomModalState.action
                )
            }
        },
        content = content,
        modifier = modifier,
        sheetState = state,
        sheetShape = shape
    )
}

/**
 * Each Int is a resource ID; title, message and note appear only when they resolve to non-blank
 * text.
 */
@Composable
fun BottomModalContent(
    title: Int,
    message: Int,
    actionText: Int,
    icon: Int? = null,
    note: Int? = null,
    showHideAction: (Boolean) -> Unit,
    action: () -> Unit,
) {
    // An ID of zero or below skips the lookup, so title = 0 gives null and no title label is
    // drawn; a blank string also becomes null.
    val titleMessage = if (title > 0) stringResource(id = title).takeIf { it.isNotBlank() } else null
    val descriptionMessage =
        if (message > 0) {
            stringResource(id = message)
                .takeIf { it.isNotBlank() }
        } else {
            null
        }
    // Unlike the other texts, the button label falls back to an empty string, so the button is
    // drawn even without a label.
    val actionTextStr = if (actionText > 0) stringResource(id = actionText) else ""
    // The note ID is nullable, so both null and a non-positive ID leave the note out.
    val noteStr =
        if (note != null && note > 0) {
            stringResource(id = note)
                .takeIf { it.isNotBlank() }
        } else {
            null
        }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = DSTheme.colors.ulisse),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tapping the close icon calls showHideAction with false; hiding the sheet is left to
        // whoever owns the sheet state.
        Icon.SmallIcon(
            modifier = Modifier
                .align(Alignment.End)
                .padding(DSTheme.spacing.space14)
                .clickable {
                    showHideAction(false)
                },
            icon = co.fendetor.composeds.R.drawable.ds_ic_cancel_small,
            color = DSTheme.colors.primary
        )

        // The image is drawn only when an icon ID is given.
        if (icon != null) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "design_content",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = DSTheme.spacing.space16)
            )
        }

        // Title, description and note follow in that order, each only when its string was resolved
        // above, so missing ones take no space.
        titleMessage?.let {
            Label.Title1(
                text = titleMessage,
                modifier =
                Modifier.padding(
                    start = DSTheme.spacing.space16,
                    top = DSTheme.spacing.space4,
                    end = DSTheme.spacing.space16,
                    bottom = DSTheme.spacing.space4,
                ),
                color = DSTheme.colors.uma
            )
        }

        descriptionMessage?.let {
            Label.Title(
                text = descriptionMessage,
                modifier =
                Modifier.padding(
                    start = DSTheme.spacing.space16,
                    top = DSTheme.spacing.space4,
                    end = DSTheme.spacing.space16,
                    bottom = DSTheme.spacing.space12
                ),
                color = DSTheme.colors.uma
            )
        }

        // The note has side padding only, so it sits right under the description's bottom padding.
        noteStr?.let {
            Label.Micro(
                text = noteStr,
                modifier =
                Modifier.padding(
                    start = DSTheme.spacing.space16,
                    end = DSTheme.spacing.space16,

                    ),
                color = DSTheme.colors.ughina
            )
        }

        // The button runs action on click and changes no sheet state itself.
        Button.ButtonPrimary(
            text = actionTextStr,
            modifier =
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = DSTheme.spacing.space40,
                    top = DSTheme.spacing.space12,
                    end = DSTheme.spacing.space40,
                    bottom = DSTheme.spacing.space24,
                ),
            onClick = action
        )
    }
}

@Preview
@Composable
fun BottomModalPrev() {
    ComposeDesignTheme(
        colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)
    ) {
    }
}
