/*
 * Stacks three composable slots in one full-size layout: the first is centered vertically and may
 * be taller than the layout, the second sits at the top, and the third is pinned to the bottom
 * edge. The bottom slot is measured first because its height caps the second slot's height, and
 * that height also reaches the first slot's lambda in dp through remembered state.
 */
package co.fendetor.composeds.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The order of the children in content fixes the measurables indexes: topSection is 0, topOverlay
 * is 1 and bottomSection is 2.
 */
@Composable
fun BlockLayout(
    bottomSection: @Composable () -> Unit,
    topSection: @Composable (Dp) -> Unit,
    topOverlay: @Composable () -> Unit) {
        Layout(
            modifier = Modifier.fillMaxSize(),
            measurePolicy = object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    // Filling the max size makes each minimum equal its maximum, so zeroing the
                    // minimums lets children keep their own size instead of being stretched.
                    val fixedConstraints = constraints.copy(minWidth = 0, minHeight = 0)

                    val bottomSheetPlaceable = measurables[2].measure(fixedConstraints)
                    // The division runs before the multiply, so a max height of 1000 gives 250 * 6
                    // = 1500, taller than the layout.
                    val mapPlaceableLayoutConstraint = fixedConstraints.copy(maxHeight = fixedConstraints.maxHeight / 4 * 6)
                    val mapPlaceable = measurables[0].measure(mapPlaceableLayoutConstraint)
                    // With a 1000 px layout and a 300 px bottom slot, the second child gets at
                    // most 700 px, so when placed at the top it ends above the bottom slot.
                    val searchAndStyleLayoutConstraint = fixedConstraints.copy(maxHeight = constraints.maxHeight - bottomSheetPlaceable.height)
                    val searchAndStylePlaceable = measurables[1].measure(searchAndStyleLayoutConstraint)

                    return layout(
                        width = fixedConstraints.maxWidth,
                        height = fixedConstraints.maxHeight
                    ) {
                        // The first child is centered vertically on the layout.
                        mapPlaceable.placeRelative(0, (fixedConstraints.maxHeight - mapPlaceable.height) / 2)
                        searchAndStylePlaceable.placeRelative(0, 0)
                        bottomSheetPlaceable.placeRelative(0, fixedConstraints.maxHeight - bottomSheetPlaceable.height)
                    }
                }
            },
            content = {
            val density = LocalDensity.current.density
            val searchBarHeight  = remember { mutableStateOf(0.dp) }
            Box(modifier = Modifier.wrapContentSize()) {
                topSection(searchBarHeight.value)
            }
            Box(modifier = Modifier.fillMaxSize()) {
                topOverlay()
            }
            Box(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned {
                // Pixels divided by density give dp, e.g. 600 px at density 2.0 is 300.dp; until
                // this runs topSection receives 0.dp, and writing the state recomposes it.
                searchBarHeight.value = (it.size.height / density).dp
            }) {
                bottomSection()
            }
        })
}
