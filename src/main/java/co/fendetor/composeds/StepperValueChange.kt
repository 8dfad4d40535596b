/*
 * Forwards each stepper value into shared Compose state, overwriting the previous step without any
 * range check.
 */
package co.fendetor.composeds

import androidx.compose.runtime.MutableState

internal class StepperValueChange(private val currentStep: MutableState<Int>) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        currentStep.value = value
    }
}
