/*
 * Renders a Stepper that writes its value changes into the shared step state.
 */
package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import co.fendetor.composeds.molecules.Stepper

internal class ThreeLabelStepperContent(private val currentStep: MutableState<Int>) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Keyed on currentStep, remember reuses the same callback across recompositions and
        // recreates it only when a different state object arrives.
        val onValueChange = remember(currentStep) {
            StepperValueChange(
                currentStep = currentStep
            )
        }
        Stepper(
            onValueChange = onValueChange
        )
    }
}
