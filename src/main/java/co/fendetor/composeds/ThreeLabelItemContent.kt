/*
 * Renders an item with an icon, two labels and a chip, whose title shows the current value of a
 * shared step state.
 */
package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import co.fendetor.composeds.molecules.IconThreeLabel
import co.fendetor.composeds.theme.DSTheme

internal class ThreeLabelItemContent(private val currentStep: MutableState<Int>) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Reading currentStep.value here ties this composition to that state, so the title
        // recomposes whenever the step changes, for example through StepperValueChange.
        IconThreeLabel.IconDoubleLabelAndChip(
            textTitle = "Current stepper value: ${currentStep.value}",
            textSecondLabel = "Body",
            textChip = "Status",
            textColorTitle = DSTheme.colors.uma,
            textColorSecondLabel = DSTheme.colors.uma,
            icon = R.drawable.ic_fav_train
        )
    }
}
