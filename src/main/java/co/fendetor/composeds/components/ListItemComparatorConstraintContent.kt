/*
 * Lays out a comparator list item inside a ConstraintLayoutScope passed in by the caller. Invoking
 * the instance places two boxes, each constrained against the other: one holds the labels and legs
 * through Comparator.ContentComparator, the other holds the end title, chip, subtitle and icon
 * through Comparator.EndComparator. The scope's helpers hash is read before reset and checked
 * again after both boxes are placed.
 */
package co.fendetor.composeds.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutScope
import co.fendetor.composeds.theme.DSTheme

/**
 * Constraint layout content of a comparator list item: the comparator labels,
 * constrained against the end section, and the end section itself.
 */
class ListItemComparatorConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val topLabelOne: String,
    private val topLabelTwo: String,
    private val bottomLabelOne: String,
    private val bottomLabelTwo: String,
    private val legsList: List<Leg>,
    private val titleEnd: String,
    private val chip: String,
    private val colorChip: String,
    private val textColorChip: Color,
    private val extra: String,
    private val iconExtra: Int?,
    private val onClickExtra: () -> Unit
) {

    @Composable
    operator fun invoke() {
        with(scope) {
            // Read before reset() so the check at the end compares the scope's state from before
            // this pass with the state after it.
            val helpersHashCode = scope.helpersHashCode
            // Clears the scope before createRefs, so each recomposition starts from a new set of
            // references.
            reset()

            val (txtTop, txtBottom, end) = createRefs()
            val space8 = DSTheme.spacing.space8

            Box(
                modifier = Modifier.constrainAs(
                    txtTop,
                    remember(txtBottom, space8) {
                        // Remembered with txtBottom and space8 as keys, so the same constraint
                        // instance is reused until either of them changes.
                        ListItemComparatorTopConstraint(txtBottom, space8)
                    }
                ),
                contentAlignment = Alignment.TopStart
            ) {
                Comparator.ContentComparator(
                    topLabelOne = topLabelOne,
                    topLabelTwo = topLabelTwo,
                    bottomLabelOne = bottomLabelOne,
                    bottomLabelTwo = bottomLabelTwo,
                    legs = legsList
                )
            }

            Box(
                modifier = Modifier.constrainAs(
                    txtBottom,
                    remember(txtTop) {
                        // Remembered with txtTop as the key, so it is rebuilt only when the top
                        // reference changes.
                        ListItemComparatorBottomConstraint(txtTop)
                    }
                ),
                contentAlignment = Alignment.TopStart
            ) {
                Comparator.EndComparator(
                    title = titleEnd,
                    chip = chip,
                    colorChip = colorChip,
                    textColorChip = textColorChip,
                    subTitle = extra,
                    icon = iconExtra,
                    onClickIcon = onClickExtra
                )
            }

            // Runs onHelpersChanged only when the hash after this pass differs from the one read
            // at the start; when the two are equal, no callback is made.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }

}
