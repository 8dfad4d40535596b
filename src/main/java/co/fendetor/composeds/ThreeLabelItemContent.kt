package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import co.fendetor.composeds.molecules.IconThreeLabel
import co.fendetor.composeds.theme.DSTheme

/**
 * Draws the item content inside a Box; it reads the shared step state, so the top label recomposes
 * whenever the stepper writes a new value.
 */
private class ThreeLabelItemContent(private val currentStep: MutableState<Int>) :
    @Composable
    BoxScope.() -> Unit {
    @Composable
    override operator fun invoke(boxScope: BoxScope) {
        // The top label shows the live step, so an update of 3 reads "Current stepper value: 3".
        IconThreeLabel.IconDoubleLabelAndChip(
            labelTop = "Current stepper value: ${currentStep.value}",
            labelMiddle = "Body",
            labelBottom = "Status",
            labelColorTop = DSTheme.colors.uma,
            labelColorMiddle = DSTheme.colors.uma,
            iconRes = R.drawable.ic_fav_train
        )
    }
}
