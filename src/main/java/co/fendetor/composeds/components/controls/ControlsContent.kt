/*
 * Builds a scrollable showcase screen that lays out the design-system controls in labelled
 * sections: full-size buttons, compact buttons, two rows of icon buttons, and two double-choice
 * pickers. ControlsContent keeps a CoroutineScope and a ScaffoldState only so it can pass both
 * unchanged to one action factory per interactive control. Each factory call returns that
 * control's click handler. The caller renders the screen by invoking an instance with the
 * PaddingValues supplied by its Scaffold.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import co.fendetor.composeds.R
import co.fendetor.composeds.molecules.DesignSpacerOrientation
import co.fendetor.composeds.molecules.UrbiSpacer
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

import kotlinx.coroutines.CoroutineScope

/**
 * The two constructor values are its only state. Every handler factory below receives this same
 * pair, so all controls act through one shared scope and scaffold state.
 */
class ControlsContent(
    private val scope: CoroutineScope,
    private val state: ScaffoldState
) {

    /**
     * The operator modifier lets an instance be called like a composable function, for example
     * ControlsContent(scope, state)(padding), inside a Scaffold's content lambda.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The column fills the width and scrolls vertically because the stacked sections can be
        // taller than the screen. rememberScrollState keeps the scroll offset across
        // recompositions; without remember, the list would jump back to the top each time.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every section begins with a Title label in the uma theme colour. Later sections
            // repeat the same pattern.
            Label.Title(text = "Button", color = DSTheme.colors.uma)
            // onClick receives the value returned by buttonPrimaryAction(scope, state), not a
            // lambda that calls it. The factory therefore runs during composition, again on every
            // recomposition, and only its result runs on a click.
            Button.ButtonPrimary(
                text = "Primary",
                enabled = true,
                onClick = buttonPrimaryAction(scope, state)
            )
            // A new vertical UrbiSpacer is created for each gap. The same Spacer4 step separates
            // every pair of stacked buttons.
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            Button.ButtonBrand(
                text = "Brand",
                enabled = true,
                onClick = buttonBrandAction(scope, state)
            )
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            Button.ButtonDefault(
                text = "Default",
                enabled = true,
                onClick = buttonDefaultAction(scope, state)
            )
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            Button.ButtonSecondary(
                text = "Secondary",
                enabled = true,
                onClick = buttonSecondaryAction(scope, state)
            )
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            // This button shows the disabled look by passing enabled = false, yet it still
            // receives a handler from its own factory.
            Button.ButtonDefault(
                text = "Disabled",
                enabled = false,
                onClick = buttonDisabledAction(scope, state)
            )
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            // Here enabled stays true while isLoading is true, so the button shows its loading
            // form rather than its disabled form.
            Button.ButtonBrand(
                text = "Brand",
                enabled = true,
                isLoading = true,
                onClick = buttonBrandDisabledAction(scope, state)
            )
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            Label.Title(text = "ButtonCompact", color = DSTheme.colors.uma)
            // The compact section repeats the full-size sequence with the Compact variants:
            // primary, brand, default, secondary, disabled, then loading.
            Button.ButtonCompactPrimary(
                text = "Primary",
                enabled = true,
                onClick = buttonCompactPrimaryAction(scope, state)
            )
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            Button.ButtonCompactBrand(
                text = "Brand",
                enabled = true,
                onClick = buttonCompactBrandAction(scope, state)
            )
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            Button.ButtonCompactDefault(
                text = "Default",
                enabled = true,
                onClick = buttonCompactDefaultAction(scope, state)
            )
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            Button.ButtonCompactSecondary(
                text = "Secondary",
                enabled = true,
                onClick = buttonCompactSecondaryAction(scope, state)
            )
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            Button.ButtonCompactDefault(
                text = "Disabled",
                enabled = false,
                onClick = buttonCompactDisabledAction(scope, state)
            )
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            // This one pairs a Disabled label with enabled = true and isLoading = true, the same
            // combination the full-size loading button uses.
            Button.ButtonCompactBrand(
                text = "Disabled",
                enabled = true,
                isLoading = true,
                onClick = buttonCompactBrandDisabledAction(scope, state)
            )
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer4()
            Label.Title(text = "IconButtonCompact", color = DSTheme.colors.uma)
            // Icon buttons sit side by side in a start-aligned row. Spacing comes from
            // DSTheme.spacing.space4 padding on every button, not from spacers, so each neighbour
            // pair is separated by twice that padding.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Button.IconButtonDSCompactPrimary(
                    icon = R.drawable.ds_ic_location,
                    modifier = Modifier.padding(DSTheme.spacing.space4),
                    onClick = iconCompactPrimaryAction(scope, state)
                )
                Button.IconButtonDSCompactBrand(
                    icon = R.drawable.ds_ic_location,
                    modifier = Modifier.padding(DSTheme.spacing.space4),
                    onClick = iconCompactBrandAction(scope, state)
                )
                Button.IconButtonDSCompactDefault(
                    icon = R.drawable.ds_ic_location,
                    modifier = Modifier.padding(DSTheme.spacing.space4),
                    onClick = iconCompactDefaultAction(scope, state)
                )
                Button.IconButtonDSCompactSecondary(
                    icon = R.drawable.ds_ic_location,
                    modifier = Modifier.padding(DSTheme.spacing.space4),
                    onClick = iconCompactSecondaryAction(scope, state)
                )
                // The last icon in the row is disabled and is passed no onClick, unlike the four
                // enabled icons before it.
                Button.IconButtonDSCompactBrand(
                    icon = R.drawable.ds_ic_location,
                    modifier = Modifier.padding(DSTheme.spacing.space4),
                    enabled = false
                )
            }
            // The full-size icon row mirrors the compact row directly above it, with the same
            // icon, padding and trailing disabled brand button.
            Label.Title(text = "IconButton", color = DSTheme.colors.uma)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Button.IconButtonDSPrimary(
                    icon = R.drawable.ds_ic_location,
                    modifier = Modifier.padding(DSTheme.spacing.space4),
                    onClick = iconPrimaryAction(scope, state)
                )
                Button.IconButtonDSBrand(
                    icon = R.drawable.ds_ic_location,
                    modifier = Modifier.padding(DSTheme.spacing.space4),
                    onClick = iconBrandAction(scope, state)
                )
                Button.IconButtonDSDefault(
                    icon = R.drawable.ds_ic_location,
                    modifier = Modifier.padding(DSTheme.spacing.space4),
                    onClick = iconDefaultAction(scope, state)
                )
                Button.IconButtonDSSecondary(
                    icon = R.drawable.ds_ic_location,
                    modifier = Modifier.padding(DSTheme.spacing.space4),
                    onClick = iconSecondaryAction(scope, state)
                )
                Button.IconButtonDSBrand(
                    icon = R.drawable.ds_ic_location,
                    modifier = Modifier.padding(DSTheme.spacing.space4),
                    enabled = false
                )
            }
            // Spacer20 leaves a wider gap than the Spacer4 separators, setting the double-choice
            // pickers apart from the button sections.
            UrbiSpacer(DesignSpacerOrientation.VERTICAL).Spacer20()
            // DoubleChoice takes a separate handler for each side. Both come from their own
            // factories, fed with the shared scope and state.
            DoubleChoice.DoubleChoice(
                title = "Titolo1",
                description = "titolo2",
                onLeftClick = doubleChoiceLeftAction(scope, state),
                onRightClick = doubleChoiceRightAction(scope, state),
            )
            // The compact picker sets a title, colour and drawable for each side on its own. Both
            // sides use the primary colour but show different drawables.
            DoubleChoice.DoubleChoiceCompact(
                leftTitle = "Titolo1",
                leftColor = DSTheme.colors.primary,
                leftDrawable = R.drawable.ds_ic_location,
                rightTitle = "titolo2",
                rightColor = DSTheme.colors.primary,
                rightDrawable = R.drawable.ds_ic_disclosure,
                onLeftClick = compactLeftAction(scope, state),
                onRightClick = compactRightAction(scope, state)
            )
        }
    }
}
