/*
 * Renders a bounded integer counter with a minus button, the current number and a plus button in
 * one fixed-size row. The value lives in state held inside Stepper itself. Each button click steps
 * it, clamps it to the range, then passes the new value to onValueChange. The preview shows a
 * caller mirroring that callback into its own state and label.
 */
package co.fendetor.composeds.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import co.fendetor.composeds.R
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

@Composable
fun Stepper(
    modifier: Modifier = Modifier,
    minValue: Int = 0,
    maxValue: Int = Int.MAX_VALUE,
    step: Int = 1,
    startValue: Int = minValue,
    onValueChange: (Int) -> Unit,
) {
    // The state is remembered without keys, so startValue is read only on first composition. Later
    // changes to it are ignored, and the caller learns the value only through onValueChange.
    val currentStep = remember {mutableStateOf(startValue)}
    Box(modifier = modifier
        .height(DSTheme.spacing.space40)
        .width(DSTheme.spacing.space95)
        ) {
        Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Center){
            // SpaceBetween pushes the minus button to the left edge and the plus button to the
            // right, with the number between them.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // Disabled once the value reaches minValue. The subtraction runs in Long so it
                // cannot wrap around, then clamps up: with minValue 0, step 5 and value 3, the
                // result is -2, which becomes 0 before the callback fires.
                Button.IconButtonDSCompactDefault(
                    icon = R.drawable.ic_minus,
                    enabled = currentStep.value > minValue,
                    modifier = Modifier.padding(horizontal = DSTheme.spacing.space4),
                    onClick = {
                        currentStep.value = (currentStep.value.toLong() - step).coerceAtLeast(minValue.toLong()).toInt()
                        onValueChange(currentStep.value)
                    }
                )
                Label.TitleBold(
                    text = currentStep.value.toString(),
                    color = DSTheme.colors.brand,
                )
                // Mirrors the minus button. With value Int.MAX_VALUE - 2 and step 5, the Long sum
                // exceeds the Int range and is clamped to maxValue before toInt.
                Button.IconButtonDSCompactDefault(
                    icon = R.drawable.ic_plus,
                    enabled = currentStep.value < maxValue,
                    modifier = Modifier.padding(horizontal = DSTheme.spacing.space4),
                    onClick = {
                        currentStep.value = (currentStep.value.toLong() + step).coerceAtMost(maxValue.toLong()).toInt()
                        onValueChange(currentStep.value)
                    })
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun StepperPreview() {
    var stepperValue: Int by remember {mutableStateOf(0)}
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        Column {
            // Uses the defaults: range 0 to Int.MAX_VALUE, step 1, starting at 0.
            Stepper(onValueChange = {stepperValue = it})
            UrbiSpacers.vertical.Spacer16()
            Label.Title1(text = "Current stepper value: $stepperValue", modifier = Modifier.padding(DSTheme.spacing.space8), color = DSTheme.colors.primary)
        }
    }
}
